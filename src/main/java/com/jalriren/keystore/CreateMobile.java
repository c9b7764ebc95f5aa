/*
 * Collects a phone's model, key, SIM, memory-card and lock entries from a form and stores them as
 * one row in the mobile table of the private SASi database. When the model field loses focus, a
 * lookup flags a model that is already stored. The save button checks for an empty model, inserts
 * the row, and rebuilds the screen on success. Each handler opens the database itself and closes
 * it before the event ends.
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

public class CreateMobile extends Activity {
	String model;
	String key;
	String sim;
	String mmc;
	String phone;
	EditText phoneModel;
	EditText phoneKey;
	EditText phoneSim;
	EditText phoneSd;
	EditText phoneLock;
	SQLiteDatabase mydb;
	ImageButton save;
    private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_mobile);
        startAppAd.showAd();
        startAppAd.loadAd();
        
        phoneModel=(EditText) findViewById(R.id.model);
        phoneKey=(EditText) findViewById(R.id.key);
        phoneSim=(EditText) findViewById(R.id.sim);
        phoneSd=(EditText) findViewById(R.id.mmc);
        phoneLock=(EditText) findViewById(R.id.phone);
        save=(ImageButton)findViewById(R.id.saveMobile);
	
        phoneModel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				// The lookup runs only when focus leaves the field. The text is lowercased to
				// match how the save handler stores models, so "Galaxy" finds a stored "galaxy".
				if(hasFocus==false){
					try{
						mydb= openOrCreateDatabase("SASi", MODE_PRIVATE, null);
						Cursor cr= mydb.rawQuery("SELECT model FROM mobile WHERE model=?",new String[]{phoneModel.getText().toString().toLowerCase()});
						if(cr!=null && cr.moveToFirst()){
								phoneModel.setError("Phone model already in use");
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
				model=phoneModel.getText().toString().toLowerCase();
				// A blank or whitespace-only model is refused here, and nothing is written.
				if(model.trim().equals("")){
					phoneModel.setError("Please fill this Field");
				}
				else{
				key=phoneKey.getText().toString();
				sim=phoneSim.getText().toString();
				mmc=phoneSd.getText().toString();
				phone=phoneLock.getText().toString();
				try{
					mydb=openOrCreateDatabase("SASi", MODE_PRIVATE, null);
					mydb.execSQL("INSERT INTO mobile(model,key,sim,mmc,phone) VALUES(?,?,?,?,?)",new Object[]{model,key,sim,mmc,phone});
					Toast.makeText(getApplicationContext(), "Successfully Saved", Toast.LENGTH_LONG).show();
			    	// Calling onCreate again re-inflates the layout and rebinds every field and
			    	// listener, which clears the form for the next entry.
			    	onCreate(null);
		        	
				}
				catch(SQLException e){
					// Any SQLException from opening or inserting is reported on the model field as
					// a name clash.
					phoneModel.setError("Model Name already in use");
					}
				mydb.close();
						}
			}
		});
        
	}

	
}
