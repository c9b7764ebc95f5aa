/*
 * Form that adds one row to the internet table. Focus-loss listeners check each field as the user
 * leaves it: the account name must be non-blank and not already stored (compared in lowercase),
 * user name and password must be non-blank, and an email, if given, must contain "@" and ".". Save
 * repeats the three required checks in order and inserts all seven fields with the account
 * lowercased. On success it calls onCreate to reset the form; a failed insert is reported on the
 * account field.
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

public class InternetCreate extends Activity 
{
	EditText account,user,password,email,phone,question,answer;
	ImageButton save;
	/**
	 * Text snapshots taken when a field loses focus and taken again from every field on save.
	 */
	String ac,un,em,cell,qus,ans,pswd;
	SQLiteDatabase mydb;
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_internet_create);
		startAppAd.showAd();
		startAppAd.loadAd();
		account=(EditText) findViewById(R.id.accountName);
		user=(EditText) findViewById(R.id.userName);
		password=(EditText) findViewById(R.id.password);
		email=(EditText) findViewById(R.id.secondaryEmail);
		phone=(EditText) findViewById(R.id.mobile);
		question=(EditText) findViewById(R.id.securityQuestion);
		answer=(EditText) findViewById(R.id.answer);
		save=(ImageButton) findViewById(R.id.save);
		
		account.setOnFocusChangeListener(new View.OnFocusChangeListener() 
		{
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) 
			{
				if(!hasFocus)
				{
					ac=account.getText().toString();
					
					// trim makes a name made only of spaces count as empty.
					if(ac.trim().equals(""))
			  		{				
						account.setError("Enter Account Name..!");						 
					}
					
					else
					{
					
					try
					{
						
						mydb = openOrCreateDatabase("SASi",MODE_PRIVATE, null);
						// Lowercasing matches how save stores the key, so "Gmail" typed here finds
						// an existing "gmail"; an SQLException here is caught and ignored, so no
						// duplicate warning appears.
						Cursor cr = mydb.rawQuery("SELECT account FROM internet WHERE account=?", new String[]{ac.toLowerCase()});
						
						if(cr!=null)
						{
							if(cr.moveToFirst())
							account.setError("Account name already in use");
						}
						cr.close();
						mydb.close();
					}
					catch(SQLException ex)
					{
							
					}
				   }
			  }
		}
	});
		
		user.setOnFocusChangeListener(new View.OnFocusChangeListener() 
		{
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) 
			{
				if(!hasFocus)
				{
					un=user.getText().toString();
					if (un.trim().equals(""))
					{
						user.setError("Please Enter User Name");
					}					
				}				
			}
		});
		password.setOnFocusChangeListener(new View.OnFocusChangeListener() 
		{			
			@Override
			public void onFocusChange(View v, boolean hasFocus) 
			{
			  if(!hasFocus)
			   {
				   pswd=password.getText().toString();
				   if (pswd.trim().equals(""))
				   {
					   password.setError("Please Enter Password");				   
				   }			   
			   }		
		}
		});
		
		email.setOnFocusChangeListener(new View.OnFocusChangeListener() 
		{
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) 
			{
				if(!hasFocus)
				{
					em=email.getText().toString();
					if(em.trim().length()>0 && (!em.contains("@")||!em.contains(".")))
					{
					   email.setError("Invalid Email Address");
					}				
				}						
			}
		});
		save.setOnClickListener(new View.OnClickListener() 
		{			
			@Override
			public void onClick(View v) 
			{
				ac=account.getText().toString();
				un=user.getText().toString();
				pswd=password.getText().toString();
				cell=phone.getText().toString();
				qus=question.getText().toString();
				ans=answer.getText().toString();
				em=email.getText().toString();
				
				// Only the first failing required field gets an error per tap: with both account
				// and user blank, only the account field is marked.
				if(ac.trim().equals(""))
		  		{				
					account.setError("Enter Account Name..!");						 
				}
				else if(un.trim().equals(""))
		  		{				
					user.setError("Enter User Name..!");						 
				}
				else if(pswd.trim().equals(""))
		  		{				
					password.setError("Enter password..!");						 
				}
				
				else
				{
				
				try
				{
					mydb = openOrCreateDatabase("SASi",MODE_PRIVATE, null);
					// Bound arguments keep quote characters typed by the user from changing the
					// SQL; optional fields are stored as typed, including empty strings.
					mydb.execSQL("INSERT INTO internet(account,username,password,secemail,mobile,question,answer) VALUES(?,?,?,?,?,?,?)", new Object[]{ac.toLowerCase(),un,pswd,em,cell,qus,ans});					
				    // Calling onCreate inflates the layout again, so every field appears empty for
				    // the next entry and the listeners are attached to the new views.
				    onCreate(null);
				    Toast.makeText(getApplicationContext(), "Saved Successfully", Toast.LENGTH_SHORT).show(); 
				}
				catch(SQLException sq)
				{			
					// Any SQLException from the insert shows this message; a primary-key clash on
					// the lowercased account is one such case.
					account.setError("Account name already in use");
				}
				// Runs after both success and failure, so the handle opened for the insert is
				// closed either way.
				mydb.close();
			  }
		   }	
		});
		
	}	
}
