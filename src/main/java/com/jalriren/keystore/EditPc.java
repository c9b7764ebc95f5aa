/*
 * Edits one computer record in the pc table: a machine name plus name and password pairs for a
 * user, application software, a hard drive and a folder. onCreate loads the row whose pcname
 * equals the "pcname" intent extra into nine fields. update() requires a machine name, rewrites
 * the row found by the original name and returns to the Pc screen.
 */
package com.jalriren.keystore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;

public class EditPc extends Activity {
	EditText pcname,username,userpass,appswname,appswpass,hddname,hddpass,foldername,folderpass;
    /**
     * oldPcName is the key from the intent; the other strings are filled from the form by
     * update().
     */
    String name,user,pass,swname,swpass,hdrivename,hdrivepass,dirname,dirpass,oldPcName;
    SQLiteDatabase mydb;
    ImageButton save;
    private StartAppAd startAppAd = new StartAppAd(this);
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_pc);
		   startAppAd.showAd();
	       startAppAd.loadAd();
	       oldPcName=getIntent().getStringExtra("pcname");
		   pcname=(EditText)findViewById(R.id.editSystemName);
			 username=(EditText)findViewById(R.id.editUserNames);
			 userpass=(EditText)findViewById(R.id.editUserPasswords); 
			 appswname=(EditText)findViewById(R.id.editAppSwNames);
			 appswpass=(EditText)findViewById(R.id.editAppSwPasswords);
			 hddname=(EditText)findViewById(R.id.editHddNames);
			 hddpass=(EditText)findViewById(R.id.editHddPasswords);
			 foldername=(EditText)findViewById(R.id.editDirNames);
			folderpass=(EditText)findViewById(R.id.editDirPasswords);
	       save=(ImageButton)findViewById(R.id.updatePc);
	       
	       
	       try{
			 mydb=openOrCreateDatabase("SASi", Context.MODE_PRIVATE, null);
			 Cursor cr=mydb.rawQuery("SELECT * FROM pc where pcname=?", new String[]{String.valueOf(oldPcName)});
			 if(cr!=null){
				 if(cr.moveToFirst()){
					 // Columns 0 to 8 are read by position in the same order as the UPDATE
					 // statement's SET list.
					 pcname.setText(cr.getString(0));
					 username.setText(cr.getString(1));
					 userpass.setText(cr.getString(2));
					appswname.setText(cr.getString(3));
					appswpass.setText(cr.getString(4));
					hddname.setText(cr.getString(5));
					hddpass.setText(cr.getString(6));
					 foldername.setText(cr.getString(7));
					 folderpass.setText(cr.getString(8));
				 }
				 cr.close();
				 mydb.close();
			 }
		 }catch(SQLException e){
			 
		 }
	       
	       save.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
			 update();
			}
		});
	}

    protected void update(){
    	    name=pcname.getText().toString();
		 	// Only the machine name is required; empty optional fields are stored as empty
		 	// strings.
		 	if(name.trim().equals("")){
		 		pcname.setError("Please fill this Field");
		 	}else{
			  user=username.getText().toString();
				 pass=userpass.getText().toString(); 
				 swname=appswname.getText().toString();
				 swpass=appswpass.getText().toString();
				 hdrivename=hddname.getText().toString();
				 hdrivepass=hddpass.getText().toString();
				 dirname=foldername.getText().toString();
				dirpass=folderpass.getText().toString();
			
				try{
				mydb=openOrCreateDatabase("SASi", Context.MODE_PRIVATE, null);
				 // The name is lowercased only when it is written, so the empty check sees the
				 // text as typed; the original name is bound last for WHERE.
				 mydb.execSQL("UPDATE pc SET pcname=?,username=?,password=?"+
						 ",appswname=?,appswpassword=?,hddname=?"+
						 ",hddpassword=?,dirname=?,dirpassword=? WHERE pcname=?",
						 new Object[]{name.toLowerCase(),user,pass,swname,swpass,hdrivename,
						 hdrivepass,dirname,dirpass,String.valueOf(oldPcName)});
				 mydb.close();
				Toast.makeText(getApplicationContext(), "Saved Successfully", Toast.LENGTH_LONG).show();
				Intent it=new Intent(EditPc.this,Pc.class);
				it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				finish();
				}catch(SQLException e){
					mydb.close();
					pcname.setError("PC or LAPTOP name already in use");
				}
		 	}
    }
    
    
	
}
