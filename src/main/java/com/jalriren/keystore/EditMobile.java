/*
 * Edits one phone record in the mobile table. onCreate loads the row whose model equals the
 * "model" intent extra into five fields. update() rewrites that row, found by the original model,
 * and then returns to the Mobile screen.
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

public class EditMobile extends Activity {
   EditText phoneModel,phoneKey,phoneSim,phoneSd,phoneLock;
   ImageButton save;
   String model,key,sim,mmc,phone,oldModel;
   SQLiteDatabase mydb;
   private StartAppAd startAppAd = new StartAppAd(this);
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_mobile);
		   startAppAd.showAd();
	       startAppAd.loadAd();
		oldModel=getIntent().getStringExtra("model");
		  phoneModel=(EditText)findViewById(R.id.editModel);
		 phoneKey=(EditText)findViewById(R.id.editKey);
		 phoneSim=(EditText)findViewById(R.id.editSim);
		  phoneSd=(EditText)findViewById(R.id.editMmc);
		 phoneLock=(EditText)findViewById(R.id.editPhone);
		
		   save=(ImageButton)findViewById(R.id.updateMobile);
		   
		   try{
				 mydb=openOrCreateDatabase("SASi", Context.MODE_PRIVATE, null);
				 Cursor cr=mydb.rawQuery("SELECT * FROM mobile WHERE model=?", new String[]{String.valueOf(oldModel)});
				 if(cr!=null){
					 if(cr.moveToFirst()){
						 // The model is shown in uppercase but update() stores it lowercased, so
						 // "galaxy" appears as "GALAXY" and is saved back as "galaxy".
						 phoneModel.setText(cr.getString(0).toUpperCase());
						 phoneKey.setText(cr.getString(1));
						 phoneSim.setText(cr.getString(2));
						 phoneSd.setText(cr.getString(3));
						 phoneLock.setText(cr.getString(4));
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
	   // Lowercasing happens before the empty check, and this same value is written as the new
	   // key.
	   model=phoneModel.getText().toString().toLowerCase();
	   if(model.trim().equals("")){
		   phoneModel.setError("Please fill this Field");
	   }else{
		   key=phoneKey.getText().toString();
		   sim=phoneSim.getText().toString();
		   mmc=phoneSd.getText().toString();
		   phone=phoneLock.getText().toString();
		   try{
				mydb=openOrCreateDatabase("SASi", Context.MODE_PRIVATE, null);
				 // The new values come first and the original model is bound last for WHERE; on an
				 // SQLException the model field is flagged as already used, and the database is
				 // closed on both paths.
				 mydb.execSQL("UPDATE mobile SET model=?,key=?,sim=?,mmc=?"+
						",phone=? WHERE model=?",
						new Object[]{model,key,sim,mmc,phone,String.valueOf(oldModel)});
				Toast.makeText(getApplicationContext(), "Successfully Saved", Toast.LENGTH_LONG).show();
				Intent it=new Intent(this,Mobile.class);
				it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				finish();
				
			}catch(SQLException e){
				phoneModel.setError("Model Name already in use");;
			}
			mydb.close();
	   }
        	   
   }
   
   
}
