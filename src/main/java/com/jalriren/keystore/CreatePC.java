/*
 * Records a PC or laptop name with user, application, hard-disk and folder name/password entries
 * as one row in the pc table of the SASi database. The name field checks for an existing row when
 * it loses focus. The save button validates the name, inserts all nine values and resets the form.
 * Both handlers open and close their own connection for each event.
 */
package com.jalriren.keystore;

import android.app.Activity;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;

public class CreatePC extends Activity {

	/**
	 * Copies of the field texts, filled only when save is pressed with a non-blank name.
	 */
	String name;
	String user;
	String pass;
	String swname;
	String swpass;
	String hdrivename;
	String hdrivepass;
	String dirname;
	String dirpass;
	SQLiteDatabase mydb;
	EditText pcname;
	EditText username;
	EditText userpass;
	EditText appswname;
	EditText appswpass;
	EditText hddname;
	EditText hddpass;
	EditText foldername;
	EditText folderpass;
	ImageButton save;
    private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_create_pc);
        startAppAd.showAd();
        startAppAd.loadAd();
        
		pcname=(EditText) findViewById(R.id.systemName);
		username=(EditText) findViewById(R.id.userNames);
		userpass=(EditText) findViewById(R.id.userPasswords);
		appswname=(EditText) findViewById(R.id.appSwNames);
		appswpass=(EditText) findViewById(R.id.appSwPasswords);
		hddname=(EditText) findViewById(R.id.hddNames);
		hddpass=(EditText) findViewById(R.id.hddPasswords);
		foldername=(EditText) findViewById(R.id.dirNames);
		folderpass=(EditText) findViewById(R.id.dirPasswords);
		
		save=(ImageButton) findViewById(R.id.savePc);
		pcname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if(hasFocus==false){
					try{
						// Lowercased before the query because the save path stores names in
						// lowercase, so "Office-PC" finds a stored "office-pc".
						String pcText= pcname.getText().toString();
						mydb=openOrCreateDatabase("SASi", MODE_PRIVATE, null);
						Cursor cr= mydb.rawQuery("SELECT pcname FROM pc WHERE pcname=?",new String[]{pcText.toLowerCase()});
						if(cr!=null && cr.moveToFirst()){
								pcname.setError("PC or LAPTOP name already in use");
						}
						cr.close();
						mydb.close();
					}catch(SQLException e){
						
					}	
				}
			}
		});
		
		save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				name=pcname.getText().toString();
				// The name keeps its typed case here and is lowercased only inside the insert
				// arguments below.
				if(name.trim().equals("")){
					pcname.setError("Please fill this Field");
				}
				else{
				user=username.getText().toString();
				pass=userpass.getText().toString();
				swname=appswname.getText().toString();
				swpass=appswpass.getText().toString();
				hdrivename=hddname.getText().toString();
				hdrivepass=hddpass.getText().toString();
				dirname=foldername.getText().toString();
				dirpass=folderpass.getText().toString();
				try{
					
					mydb= openOrCreateDatabase("SASi", MODE_PRIVATE, null);
					// Only the name is lowercased; the other eight values go in exactly as typed,
					// and their order must match the column list.
					mydb.execSQL("INSERT INTO pc(pcname,username,password,appswname,appswpassword,hddname,hddpassword,dirname,dirpassword) VALUES(?,?,?,?,?,?,?,?,?)",new Object[]{name.toLowerCase(),user,pass,swname,swpass,hdrivename,hdrivepass,dirname,dirpass});
					mydb.close();
					
					Toast.makeText(getApplicationContext(), "Saved Successfully", Toast.LENGTH_LONG).show();
			    	onCreate(null);
				}
				catch(SQLException e){
					// The connection is closed on both branches, so a failed insert does not leave
					// it open. Every SQLException is shown as a name clash.
					mydb.close();
					pcname.setError("PC or LAPTOP name already in use");
				}
					
				
				}
			}
		});


	}

	
	
	

}
