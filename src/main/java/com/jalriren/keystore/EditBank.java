/*
 * Lets the user edit one saved bank record. onCreate finds the bank row whose branch equals the
 * "branchname" intent extra and copies its values into fifteen text fields and a card-type
 * spinner. The save button checks the form and calls update(). update() rewrites the row that
 * still has the original branch value, then returns to the Bank screen. The spinner listener and
 * the click handler store their values in shared String fields, so update() writes whatever those
 * handlers last put there.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;
import java.util.List;

public class EditBank extends Activity{
	ImageButton save;
	EditText bankBranchName,location,acHolderName,acNumber,debitCardNumber,nameOnDbitCard,validMm,validYy,
	cvvNumber,atmPin,netUserName,netPassword,netProfilePassword,mobileUser,mobilePass;
	Spinner debitType;
	/**
	 * oldBranch is the original key used in the WHERE clause; the other strings are copies of the
	 * form taken when save is clicked, plus debitCard, which the spinner sets.
	 */
	String oldBranch,branchName,acHoldName,loc,acNum,debitNum,debitCard,nameOnCard,mm,yy,cvv,pin,user,pass,prof,mobUser,mobPass;
SQLiteDatabase mydb;
	   private StartAppAd startAppAd = new StartAppAd(this);
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_bank);
		   startAppAd.showAd();
	       startAppAd.loadAd();
		 // The original branch is kept apart from the editable field so the row can still be found
		 // after the user renames it.
		 oldBranch=getIntent().getStringExtra("branchname");
	     bankBranchName=(EditText)findViewById(R.id.editBankName); 
	     location=(EditText)findViewById(R.id.editLoc);
	     acHolderName=(EditText)findViewById(R.id.editHolderName);
	   	 acNumber=(EditText)findViewById(R.id.editAccountNum);
	   	 debitCardNumber=(EditText)findViewById(R.id.editDebitNum);
	   	 nameOnDbitCard=(EditText)findViewById(R.id.editNameOnDebit);
	   	 validMm=(EditText)findViewById(R.id.editValidMM);
	   	 validYy=(EditText)findViewById(R.id.editValidYY);
	   	 cvvNumber=(EditText)findViewById(R.id.editCvvNum);
	   	 atmPin=(EditText)findViewById(R.id.editAtmPin);
	   	 netUserName=(EditText)findViewById(R.id.editInternetUserName);
	   	 netPassword=(EditText)findViewById(R.id.editInternetPassword);
	   	 netProfilePassword=(EditText)findViewById(R.id.editInternetProfilePassword);
	   	 mobileUser=(EditText)findViewById(R.id.editMobileUser);
	   	 mobilePass=(EditText)findViewById(R.id.editMobilePassword);
	   	 
	   	 debitType=(Spinner)findViewById(R.id.editDebitCardType);
	   		List<String> debitCardtype=new ArrayList<String>();
	   		// The stored card type is matched against these exact strings, so the stored text must
	   		// use the same spelling and case; the empty first entry stands for no type.
	   		debitCardtype.add("");
	   		debitCardtype.add("Meastro");
	   		debitCardtype.add("Master");
	   		debitCardtype.add("Visa");
	   		
	   		ArrayAdapter<String> adapter=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, debitCardtype);
	   		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	   		debitType.setAdapter(adapter);
	   		
	   		try{
				 mydb=openOrCreateDatabase("SASi", Context.MODE_PRIVATE, null);
				 // String.valueOf turns a missing extra into the text "null", so the lookup then
				 // finds only a row with that literal branch.
				 Cursor cr = mydb.rawQuery("SELECT * FROM bank WHERE branch=?", new String[]{String.valueOf(oldBranch)});
				 if(cr!=null && cr.moveToFirst()){
						    // Columns are read by position, so indexes 0 to 15 must follow the
						    // bank table's column order; they fill the fields in the same order as
						    // the UPDATE statement's SET list.
						    bankBranchName.setText(cr.getString(0));
					           location.setText(cr.getString(1));
					           acHolderName.setText(cr.getString(2));
					      	   acNumber.setText(cr.getString(3));
					      	   // indexOf maps the stored type back to its spinner position; for
					      	   // example, "Visa" gives 3.
					      	   debitType.setSelection(debitCardtype.indexOf(cr.getString(4)));
					      	   debitCardNumber.setText(cr.getString(5));
					      	   nameOnDbitCard.setText(cr.getString(6));
					      	   validMm.setText(cr.getString(7));
					      	   validYy.setText(cr.getString(8));
					      	   cvvNumber.setText(cr.getString(9));
					      	   atmPin.setText(cr.getString(10));
					      	   netUserName.setText(cr.getString(11));
					      	   netPassword.setText(cr.getString(12));
					      	   netProfilePassword.setText(cr.getString(13));
					      	   mobileUser.setText(cr.getString(14));
					      	   mobilePass.setText(cr.getString(15));
				 }
				 cr.close();
				 mydb.close();
			 }catch(SQLException e){
				 
			 }
		
		
		
		debitType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The chosen type is stored here rather than in the click handler, so update()
				// saves the most recent selection.
				debitCard=String.valueOf(debitType.getSelectedItem());
			}


			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		
		
		save=(ImageButton)findViewById(R.id.updateBank);
		save.setOnClickListener(new View.OnClickListener() {
			
		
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
			
				
				// Checks run in order and stop at the first failure, so one click shows one error
				// and writes nothing.
				if(branchName.trim().equals("")){
					bankBranchName.setError("Please Fill this field");
				}else if(acHoldName.trim().equals("")){
					acHolderName.setError("Please Fill this field");
				}else if(acNum.trim().equals("")){
					acNumber.setError("Please Fill this field");
				} else if(mm.trim().length()>0){
					int month=Integer.parseInt(mm);
					if(month==0 || month>12){
						Toast.makeText(getApplicationContext(), "Invalid Month Number", Toast.LENGTH_SHORT).show();
					}else if(yy.trim().equals("")){
						validYy.setError("Please Fill This Field");
					}else{
						 update();
					}
				}else{
						 // With no month entered, the year is not checked at all.
						 update();
				}
			
			}
		});
		
		

	}
	
	private void update(){
		try{
		mydb=openOrCreateDatabase("SASi", Context.MODE_PRIVATE, null);
		 // Sixteen new values are bound, and oldBranch is bound last for WHERE, so the key column
		 // itself can change; the branch is lowercased, so "Main St" is stored as "main st".
		 mydb.execSQL("UPDATE bank SET branch=?,location=?,name=?,acnum=?"
		   		+",cardtype=?,cardnum=?,nameoncard=?,mm=?,yy=?"
		   		+",cvv=?,pin=?,user=?,pass=?,pforile=?,mobuser=?"
		   		+",mobpass=? WHERE branch=?",
		   		new Object[]{branchName.toLowerCase(),loc,acHoldName,acNum,debitCard,debitNum,nameOnCard,mm,yy,
		   		cvv,pin,user,pass,prof,mobUser,mobPass,String.valueOf(oldBranch)});
					mydb.close();
					onCreate(null);
			Toast.makeText(getApplicationContext(), "Saved Successfully ", Toast.LENGTH_SHORT).show();
			Intent it=new Intent(this,Bank.class);
			// CLEAR_TOP brings back an existing Bank activity by removing the activities above it
			// in the stack.
			it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(it);
			finish();
		}catch(SQLException e){
			mydb.close();
			bankBranchName.setError("Bank and Branch name already in use");
		}
		
	}
}
