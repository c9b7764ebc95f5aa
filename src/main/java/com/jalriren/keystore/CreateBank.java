/*
 * Collects a new bank record and inserts it as one row of the bank table. When the branch field
 * loses focus, its lowercased text is checked against existing keys. The card-type spinner writes
 * its choice into debitCard. The save button requires branch, account holder and account number.
 * If a month is given, it must be between 1 and 12 and a year is also required. store() then
 * inserts all sixteen values and either resets the form or reports a duplicate key.
 */
package com.jalriren.keystore;

import android.app.Activity;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;
import java.util.List;

public class CreateBank extends Activity {
    private StartAppAd startAppAd = new StartAppAd(this);

	  EditText bankBranchName,location,acHolderName,acNumber,debitCardNumber,nameOnDbitCard,validMm,validYy,cvvNumber,atmPin,netUserName,netPassword,netProfilePassword,mobileUser,mobilePass;
	  String branchName,acHoldName,loc,acNum,debitCard,debitNum,nameOnCard,mm,yy,cvv,pin,user,pass,prof,mobUser,mobPass;
	  ImageButton save;
	  Spinner debitType;
	  SQLiteDatabase mydb;
	  @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_bank);
		startAppAd.showAd();
	    startAppAd.loadAd();
		bankBranchName=(EditText)findViewById(R.id.bankName);
		location=(EditText)findViewById(R.id.loc);
		acHolderName=(EditText)findViewById(R.id.holderName);
		acNumber=(EditText)findViewById(R.id.accountNum);
		debitCardNumber=(EditText)findViewById(R.id.debitNum);
		nameOnDbitCard=(EditText)findViewById(R.id.nameOnDebit);
		validMm=(EditText)findViewById(R.id.validMM);
		validYy=(EditText)findViewById(R.id.validYY);
		cvvNumber=(EditText)findViewById(R.id.cvvNum);
		atmPin=(EditText)findViewById(R.id.atmPin);
		netUserName=(EditText)findViewById(R.id.internetUserName);
		netPassword=(EditText)findViewById(R.id.internetPassword);
		netProfilePassword=(EditText)findViewById(R.id.internetProfilePassword);
		mobileUser=(EditText)findViewById(R.id.mobileUser);
		mobilePass=(EditText)findViewById(R.id.mobilePassword);
		debitType=(Spinner)findViewById(R.id.debitCardType);
		List<String> debitCardtype = new ArrayList<String>();
 	    // The blank first entry makes no card type the initial choice, so a record can be saved
 	    // without one.
 	    debitCardtype.add("");
 	    debitCardtype.add("Meastro");
 	    debitCardtype.add("Master");
 	    debitCardtype.add("Visa");
 	    // Creating adapter for spinner
   ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, debitCardtype);
   // Drop down layout style - list view with radio button
   adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
   // attaching data adapter to spinner
   debitType.setAdapter(adapter);
 	  // This check only warns. Saving is still possible afterwards, and a duplicate is then
 	  // rejected by the primary key inside store().
 	  bankBranchName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus)
				{
					String str=bankBranchName.getText().toString();
					try
					{
					mydb=openOrCreateDatabase("SASi", MODE_PRIVATE, null);
					// The text is lowercased to match how store() saves the key. For example,
					// "North Branch" and "north branch" count as the same name.
					Cursor cr=mydb.rawQuery("SELECT branch FROM bank WHERE branch=?", new String[]{str.toLowerCase()});
					if(cr!=null)
					if(cr.moveToFirst())
					{
						bankBranchName.setError("Bank and Branch name already in use");
							
					}
					cr.close();
					mydb.close();
					}
					catch(SQLException e)
					{}
				}	
			}
		});
 	    debitType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

 	    	@Override
 	    	public void onItemSelected(AdapterView<?> parent, View view, int pos,
 	    			long id) {
 	    		// debitCard is set only here, so it holds whatever the spinner last reported,
 	    		// including the blank entry.
 	    		debitCard=String.valueOf(debitType.getSelectedItem());
 	    	}

 	    	@Override
 	    	public void onNothingSelected(AdapterView<?> parent) {
 	    	}
 	    });
 	    save=(ImageButton)findViewById(R.id.saveBank);
 	    save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				branchName=bankBranchName.getText().toString();
				acHoldName=acHolderName.getText().toString();
				loc=location.getText().toString();
				acNum=acNumber.getText().toString();
				debitNum=debitCardNumber.getText().toString();
				nameOnCard=nameOnDbitCard.getText().toString();
				mm=validMm.getText().toString();
				yy=validYy.getText().toString();
				cvv=cvvNumber.getText().toString();
				pin=atmPin.getText().toString();
				user=netUserName.getText().toString();
				pass=netPassword.getText().toString();
				prof=netProfilePassword.getText().toString();
				mobUser=mobileUser.getText().toString();
				mobPass=mobilePass.getText().toString();
				// Only these three fields are mandatory. The first blank one gets the error, and
				// no other check runs on that click.
				if(branchName.trim().equals(""))
					bankBranchName.setError("Please Fill this field");
				else if (acHoldName.trim().equals(""))
					acHolderName.setError("Please Fill this field");
				else if(acNum.trim().equals(""))
					acNumber.setError("Please Fill this field");
				
				else
				{if(mm.trim().length()>0)
				{
				// The month text is parsed as an int. For example, "07" gives 7 and is accepted,
				// while "0" or "13" shows the toast and nothing is saved.
				int month=Integer.parseInt(mm);
					if ( month==0 || month>12)
					{
						Toast.makeText(getApplicationContext(), "Invalid Month Number",Toast.LENGTH_SHORT).show(); 
					}
					else
					{
						
					// A year is required only when a month was entered. With no month, the record
					// is saved with whatever the year field holds.
					if(yy.trim().equals(""))
						validYy.setError("Please Fill This Field");
						else
						store();
					}
				}
				else
					store();
				

			}
		}});
				 
	}
	/**
	 * store() inserts the values collected by the save handler; the order of the values array must
	 * match the column list in the INSERT.
	 */
	private void store() {
		try
		{
		mydb=openOrCreateDatabase("SASi", MODE_PRIVATE, null);
		// The branch key is stored lowercased, which is why the focus check and Bank's list see
		// lowercase names.
		mydb.execSQL("INSERT INTO bank(branch,location,name,acnum,cardtype,cardnum,nameoncard,mm,yy,cvv,pin,user,pass,pforile,mobuser,mobpass) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
				new Object[]{branchName.toLowerCase(),loc,acHoldName,acNum,debitCard,debitNum,nameOnCard,mm,yy,cvv,pin,user,pass,prof,mobUser,mobPass});
		mydb.close();
		// Reloading the layout through onCreate clears every input, so the form is ready for the
		// next record.
		onCreate(null);
		Toast.makeText(getApplicationContext(), "Saved Successfully ",Toast.LENGTH_SHORT).show();
		}
		catch(SQLException e)
		{
			// The only failure expected here is the primary-key clash on branch, so any
			// SQLException is reported as a duplicate name.
			mydb.close();
			bankBranchName.setError("Bank and Branch name already in use");
		}
		
	}
	  

}
