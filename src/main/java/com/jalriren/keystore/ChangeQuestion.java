/*
 * Replaces the security question and its answer in the store table after the entered password is
 * checked against column 0 of the first store row. The three fields are required in order:
 * question, answer, password. The first blank one gets an inline error. On a match both columns
 * are updated and onCreate reruns to clear the form.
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

public class ChangeQuestion extends Activity {
    private StartAppAd startAppAd = new StartAppAd(this);

	EditText qus,ans,pass;
	String newQus,newAns,enPass,oldpass;
	ImageButton save;
	SQLiteDatabase mydb;
	  @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_question);
		startAppAd.showAd();
	    startAppAd.loadAd();
	    qus=(EditText)findViewById(R.id.newQus);
	    ans=(EditText)findViewById(R.id.newAns);
	    pass=(EditText)findViewById(R.id.qsPassword);
	    save=(ImageButton)findViewById(R.id.updateQus);
	    save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				newQus=qus.getText().toString();
				newAns=ans.getText().toString();
				enPass=pass.getText().toString();
				// trim only decides whether a field counts as blank. The question and answer are
				// saved untrimmed.
				if(newQus.trim().equals(""))
					qus.setError("Please fill this field");
				else if(newAns.trim().equals(""))
					ans.setError("Please fill this field");
				else if(enPass.trim().equals(""))
					pass.setError("Please fill this field");
				else
				{
					try
					{
					mydb=openOrCreateDatabase("SASi", MODE_PRIVATE, null);
					Cursor cr=mydb.rawQuery("SELECT * FROM store", null);
					if(cr!=null)
					if(cr.moveToFirst())
					 oldpass=cr.getString(0);
					// oldpass stays null when store has no rows, so any entered password fails
					// here.
					if(enPass.equals(oldpass))
					{ 
						// There is no WHERE clause, so passhint and hintans change on every row of
						// store.
						mydb.execSQL("UPDATE store SET passhint=?,hintans=? ", new Object[]{newQus, newAns});
						Toast.makeText(getApplicationContext(), "Security Question Changed Successfully",Toast.LENGTH_LONG).show();
					onCreate(null);
					}
					else
					{
						// A wrong password is shown as an error on the password field, not as a
						// toast, and nothing is written.
						pass.setError("You have entered an Incorrect Password");
					}
					cr.close();
					mydb.close();
					}
					catch(SQLException e)
					{}
				}
			}
		});
		
	}

}
