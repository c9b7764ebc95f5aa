/*
 * Gates entry to the Choose screen behind a password kept in the STORE table of the private "SASi"
 * database. The submit listener checks the typed text, reads the first stored password and
 * compares it. A match shows an ad, opens Choose and finishes this activity; otherwise an error is
 * set on the field. The forgot button opens ForgotPassword and leaves this screen on the back
 * stack. The lifecycle callbacks forward resume, pause and back to the ad object.
 */
package com.jalriren.keystore;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.startapp.android.publish.StartAppAd;

public class PasswordActivity extends Activity {
	SQLiteDatabase mydb;
	/**
	 * Holds the password from the last query; it stays null when STORE has no rows, so every entry
	 * then fails the comparison.
	 */
	String sasi;
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password);
		startAppAd.showAd(); // show the ad
		startAppAd.loadAd(); // load the next ad
		final EditText pass =(EditText)findViewById(R.id.password);
		ImageButton submit=(ImageButton)findViewById(R.id.submit);
		ImageButton forgot=(ImageButton)findViewById(R.id.forgot);
		submit.setOnClickListener(new View.OnClickListener() {
			
			
			
			public void onClick(View v) {
				
				String pswrd=pass.getText().toString();
				
				// Only the blank check trims; the length check and the comparison use the
				// untrimmed text.
				if(pswrd.trim().equals(""))
				{
					pass.setError("Please Enter Password");
				}
				else if(pswrd.length()<4)
				{
					pass.setError("Password minimum of 4 characters");
					
				}
				else
				{
					mydb=openOrCreateDatabase("SASi", MODE_PRIVATE, null);
					 Cursor cr =mydb.rawQuery("SELECT password FROM STORE", null);
					 	 
					 if (cr != null ) {
						 
				            // Only the first row is read, so any further rows in STORE are
				            // ignored.
				            if  (cr.moveToFirst()) {
				                 sasi= cr.getString(0);
				               
				                 
				            }
				           
				        }
					 cr.close();
					 mydb.close();
					 // The comparison is exact and case-sensitive, and since pswrd is never null,
					 // a null sasi simply gives false.
					 if(pswrd.equals(sasi))
					 {
						 startAppAd.showAd(); // show the ad
							startAppAd.loadAd(); // load the next ad
						 Intent it=new Intent(PasswordActivity.this,Choose.class);
						 startActivity(it);
						 // Finishing removes the password screen, so Back from Choose does not
						 // return here.
						 finish();
						 
					 }
					 else
					 {
						 pass.setError("You have entered an Incorrect Password");
					 }
					 
				}
				
			}
		});
		forgot.setOnClickListener(new View.OnClickListener() {
			
			
			
			public void onClick(View v) {
				startAppAd.showAd(); // show the ad
				startAppAd.loadAd(); // load the next ad
				Intent i=new Intent(PasswordActivity.this,ForgotPassword.class);
				startActivity(i);
				
				
			}
		});
	}
	
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

	
	public void onBackPressed() {
		startAppAd.onBackPressed();
		super.onBackPressed();
	}
	
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}


	

}
