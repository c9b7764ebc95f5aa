/*
 * Replaces the app password in the store table once the current password has been confirmed. The
 * click handler checks, in order, that the old password is not blank, that the new one is not
 * blank, and that it equals the confirmation. It then reads column 0 of the first store row as the
 * current password. On a match it writes the new value, shows a toast and calls onCreate again,
 * which reloads the layout and empties the inputs.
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

public class ChangePassword extends Activity {
    private StartAppAd startAppAd = new StartAppAd(this);

	EditText old,newPass,cnfrmPass;
  String oldP,newP,cnfrmP,pass;
  ImageButton save;
  SQLiteDatabase mydb;
	  @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		startAppAd.showAd();
	    startAppAd.loadAd();
		old=(EditText)findViewById(R.id.oldPass);
		newPass=(EditText)findViewById(R.id.newPass);
		cnfrmPass=(EditText)findViewById(R.id.cnfrmNewPass);
		save=(ImageButton)findViewById(R.id.updatePassword);
		save.setOnClickListener(new View.OnClickListener() {
			
		         @Override
			public void onClick(View v) {
		        	 oldP=old.getText().toString();
		        	 newP=newPass.getText().toString();
		        	 cnfrmP=cnfrmPass.getText().toString();
		        	 // trim is used only for the emptiness test. Later comparisons use the raw
		        	 // text, so "abc " and "abc" differ.
		        	 if(oldP.trim().equals(""))
		        		 old.setError("Plaese fill this field");
		        	 
		        	else if(newP.trim().equals(""))
		        		 newPass.setError("Plaese fill this field");
		        	  else if (newP.equals(cnfrmP))
		        	  {
		        		  try
		        		  {
		        			  mydb=openOrCreateDatabase("SASi", MODE_PRIVATE, null);
		        			  Cursor cr=mydb.rawQuery("SELECT * FROM store", null);
		        			  if(cr!=null)
		        				  if(cr.moveToFirst())
		        				  {
		        					  pass=cr.getString(0);  
		        				  }
		        			  // If the store table is empty, pass keeps its earlier value (null on
		        			  // the first click), so the comparison fails and the
		        			  // incorrect-password toast is shown.
		        			  if(oldP.equals(pass))
		        			  {
		        				  // The UPDATE has no WHERE clause, so it sets PASSWORD on every
		        				  // row of store.
		        				  mydb.execSQL("UPDATE store SET PASSWORD=?", new Object[]{newP});
		        				  Toast.makeText(getApplicationContext(), "Password Changed Successfully", Toast.LENGTH_LONG).show();
		        				  // onCreate(null) reloads the layout and attaches a fresh
		        				  // listener, which clears the three inputs after a successful
		        				  // change.
		        				  onCreate(null);
		        			  }  
		        			  else
		        				  Toast.makeText(getApplicationContext(), "You have entered an incorrect Password", Toast.LENGTH_LONG).show();
		        			  cr.close();
		        			  mydb.close();
		        			  }
		        			  catch(SQLException e)
		        			  {
		        				  
		        			  }
		        		  }
		        		  else
		        			  cnfrmPass.setError("Password Missmatch");
				
			}
		});
		
		  
	}
	  
	

}
