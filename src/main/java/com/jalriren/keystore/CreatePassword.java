/*
 * Sets up the app's master password. It checks the password and its confirmation, then a security
 * question and answer, stores all three in the store table, and moves to the Choose screen.
 * Validation is a chain in which the first failing step sets an error on its field and stops, so
 * each tap shows one problem at most. The ad and search libraries are initialised before any ad is
 * shown.
 */
package com.jalriren.keystore;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.searchboxsdk.android.StartAppSearch;
import com.startapp.android.publish.StartAppAd;

public class CreatePassword extends Activity {
SQLiteDatabase mydb;
    private StartAppAd startAppAd = new StartAppAd(this);
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_password);
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		StartAppSearch.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
        startAppAd.showAd();
        startAppAd.loadAd();
        
        final EditText password=(EditText) findViewById(R.id.pswrd);
		final EditText confirm=(EditText) findViewById(R.id.cnfr);
		final EditText question=(EditText) findViewById(R.id.sq);
		final EditText answer=(EditText) findViewById(R.id.qa);
		
		
		ImageButton submit = (ImageButton) findViewById(R.id.create);
		submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String pswrd=password.getText().toString();
				if(pswrd.trim().equals("")){
					password.setError("Please Enter Password");
				}
				else if(pswrd.trim().length()<4){
					password.setError("Password minimum of 4 characters ");
				}
				
				else{
					String cnfrpswd=confirm.getText().toString();
				if(cnfrpswd.trim().equals("")){
					confirm.setError("Please Confirm Your Password");
				}
				else if(cnfrpswd.trim().length()<4){
					confirm.setError("Password minimum of 4 characters ");
				}
				else if(pswrd.equals(cnfrpswd)){
					String security=question.getText().toString();
				if(security.trim().equals("")){
					question.setError("Plaese enter secrity question");
				}
				else{
					String securityans=answer.getText().toString();
					if(securityans.trim().equals("")){
						answer.setError("Please enter answer");
					}
					
					else{
						
						try{
					mydb=openOrCreateDatabase("SASi", MODE_PRIVATE, null);
						// The row is positional (password, question, answer), so the store table
						// must have exactly three columns.
						mydb.execSQL("INSERT INTO store VALUES(?,?,?)",new Object[]{pswrd,security,securityans});
						Toast.makeText(getApplicationContext(), "Successfully Created", Toast.LENGTH_SHORT).show();			
						Intent it=new Intent(CreatePassword.this,Choose.class);
						mydb.close();
						startActivity(it);
						// Finishing removes this screen from the back stack, so Back from Choose
						// does not return to password creation.
						finish();
					}catch(Exception e){
						Toast.makeText(getApplicationContext(), "Password does not Contains single or double quotes", Toast.LENGTH_SHORT).show();
					}
					}
				}
				
				}
				else{
					confirm.setError("Passwords Missmatch");
				}
				}
			}
		});
	}

	
}
