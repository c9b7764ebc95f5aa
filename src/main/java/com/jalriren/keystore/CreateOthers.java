/*
 * Saves a note as a lowercased title plus its text into the others table of the SASi database. It
 * refuses a blank title and shows any insert failure as a title clash.
 */
package com.jalriren.keystore;

import android.app.Activity;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;

public class CreateOthers extends Activity {
	String tit;
	String not;
	ImageButton save;
	EditText title;
	EditText notes;
	SQLiteDatabase mydb;	
    private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_others);
        startAppAd.showAd();
        startAppAd.loadAd();
        
		title=(EditText) findViewById(R.id.title);
		notes=(EditText) findViewById(R.id.notes);
		save=(ImageButton) findViewById(R.id.saveOthers);
		
		
		save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				tit=title.getText().toString().toLowerCase();
				not=notes.getText().toString();
				if(tit.trim().equals("")){
					title.setError("Please fill this field");}
				else{
				try{
					mydb=openOrCreateDatabase("SASi", MODE_PRIVATE, null);
					// The statement lists no columns, so it relies on the others table having
					// exactly two, with the title first.
					mydb.execSQL("INSERT INTO others VALUES(?,?)",new Object[]{tit,not});
					Toast.makeText(getApplicationContext(), "Saved Successfully", Toast.LENGTH_LONG).show();
					// Re-running onCreate re-inflates the layout, which empties both fields after
					// a successful save.
					onCreate(null);
				}
				catch(SQLException e){
					title.setError("Title Name already in use");
				}
				mydb.close();

			}
		}});
		
	
	}

}
