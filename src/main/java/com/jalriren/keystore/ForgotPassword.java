/*
 * Shows the saved security question and, when the typed answer matches the stored one, shows the
 * stored password in a toast. onCreate reads the question from the first row of the store table.
 * The button handler reads the same row again for the password and the answer, then compares.
 */
package com.jalriren.keystore;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;

public class ForgotPassword extends Activity {
   SQLiteDatabase mydb;
   ImageButton bt;
   EditText reset;
   TextView tv;
   String storedAnswer,enteredAnswer,pass;
   private StartAppAd startAppAd = new StartAppAd(this);
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgot_password);
		   startAppAd.showAd();
	       startAppAd.loadAd();
		
		  tv=(TextView)findViewById(R.id.forQus);
		  reset=(EditText)findViewById(R.id.resetAns);
		  bt=(ImageButton)findViewById(R.id.imageButton1);
	
		 try{
			mydb=openOrCreateDatabase("SASi",Context.MODE_PRIVATE,null);
			Cursor cr=mydb.rawQuery("SELECT * FROM store", null);
			if(cr!=null && cr.moveToFirst()){
					// Column 1 of the first store row holds the question, which is shown in
					// uppercase.
					tv.setText(cr.getString(1).toUpperCase());	
			}
			cr.close();
			mydb.close();
		}catch(SQLException e){
			
		}
		 
		 
		bt.setOnClickListener(new View.OnClickListener() {
			
		
			public void onClick(View v) {
				enteredAnswer=reset.getText().toString();
				if(enteredAnswer.trim().equals("")){
					reset.setError("Please answer");
					
				}else{
					try{
						mydb=openOrCreateDatabase("SASi",Context.MODE_PRIVATE,null);
						Cursor cr=mydb.rawQuery("SELECT * FROM store", null);
						if(cr!=null){
							if(cr.moveToFirst()){
								// Column 0 is the password and column 2 the answer.
								pass=cr.getString(0);
								storedAnswer=cr.getString(2);
							}
						}
						cr.close();
						mydb.close();
					}catch(SQLException e){
						
					}
					// The comparison is exact and case-sensitive, with no trimming, so "Blue" does
					// not match "blue"; if no row was read, storedAnswer stays null and the
					// incorrect-answer message appears.
					if(enteredAnswer.equals(storedAnswer)){
						Toast.makeText(getApplicationContext(), pass , Toast.LENGTH_LONG).show();
					}else{
						Toast.makeText(getApplicationContext(), "you have enered an in-correct Answer", Toast.LENGTH_LONG).show();
					}
				}
			}
		});

	}
	
	

}
