/*
 * Edits one saved internet-account record in the internet table. onCreate loads the row whose
 * account equals the "account" intent extra into seven fields. The save button calls update(),
 * which checks the required fields, rewrites the row found by the original account value and
 * returns to the Internet screen. The secondary-email field is checked separately when it loses
 * focus.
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

public class EditInternet extends Activity {
  EditText account,user,password,email,phone,question,answer;
  ImageButton save;
  /**
   * oldAccount holds the key from the intent, so the row is still found after the account field is
   * edited.
   */
  String ac,un,pswd,cell,qus,ans,em,oldAccount;
  SQLiteDatabase mydb;
  private StartAppAd startAppAd = new StartAppAd(this);
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_internet);
		   startAppAd.showAd();
	       startAppAd.loadAd();
	    oldAccount=getIntent().getStringExtra("account");
	        account=(EditText)findViewById(R.id.editAccountName);
	        user=(EditText)findViewById(R.id.editUserName);
	        password=(EditText)findViewById(R.id.editPassword);
	        email=(EditText)findViewById(R.id.editSecondaryEmail);
	        phone=(EditText)findViewById(R.id.editMobile);
	        question=(EditText)findViewById(R.id.editSecurityQuestion);
	        answer=(EditText)findViewById(R.id.editAnswer);	
	        save=(ImageButton)findViewById(R.id.updte);
	        try{
				 mydb=openOrCreateDatabase("SASi", Context.MODE_PRIVATE, null);
				 Cursor cr=mydb.rawQuery("SELECT * FROM internet WHERE account=?", new String[]{String.valueOf(oldAccount)});
				 if(cr!=null && cr.moveToFirst()){
						 // Columns 0 to 6 are read by position and match the order of the UPDATE
						 // statement's SET list.
						 account.setText(cr.getString(0));
				         user.setText(cr.getString(1));
				         password.setText(cr.getString(2));
				         email.setText(cr.getString(3));
				         phone.setText(cr.getString(4));
				         question.setText(cr.getString(5));
				         answer.setText(cr.getString(6));
				 }
				 cr.close();
				 mydb.close();
			 }catch(SQLException e){
				 
			 }
	        email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				
				
				public void onFocusChange(View v, boolean hasFocus) {
					// This check runs when the field is left and only sets an error mark; update()
					// saves the email whatever it holds. An empty field passes; any other text
					// needs both "@" and "." somewhere, so "a.b@c" passes.
					if(hasFocus==false){
						em=email.getText().toString();
						if(em.trim().length()>0){
							if(em.contains("@") && em.contains(".")){
							}else{
								email.setError("Invalid Email Address");
							}
						}	
					}
				}
			});
	
        save.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				update();
			}
		});
	}
	
	protected void update(){
		ac=account.getText().toString();
		un=user.getText().toString();
		pswd=password.getText().toString();
		cell=phone.getText().toString();
		qus=question.getText().toString();
		ans=answer.getText().toString();
		em=email.getText().toString();
		// Account, user name and password are required; the first empty one gets an error, and
		// nothing is written.
		if(ac.trim().equals("")){
			account.setError("Enter Account Name..!");
		}else if(un.trim().equals("")){
			user.setError("Enter User Name..!");
		}else if(pswd.trim().equals("")){
			password.setError("Enter password..!");
		}else{
			   try{
					mydb=openOrCreateDatabase("SASi", Context.MODE_PRIVATE, null);
					 // The account is stored lowercased; the original account is bound last to
					 // pick the row in WHERE.
					 mydb.execSQL("UPDATE internet SET account=?,username=?,password=?,secemail=?"+
							 ",mobile=?,question=?,answer=? WHERE account=?",
							 new Object[]{ac.toLowerCase(),un,pswd,em,cell,qus,ans,String.valueOf(oldAccount)});
					Toast.makeText(getApplicationContext(), "Saved Successfully", Toast.LENGTH_SHORT).show();
					Intent it=new Intent(EditInternet.this,Internet.class);
					it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);
					finish();
					
			    }catch(SQLException e){
					account.setError("Account name already in use");
				}
				mydb.close();
		
			
		}
		
	}
  
   
}
