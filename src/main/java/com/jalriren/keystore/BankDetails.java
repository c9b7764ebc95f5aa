/*
 * Shows every stored field of one bank row and offers to edit or delete it from the options menu.
 * onCreate takes the branch key from the "branchname" extra and selects the matching row. It
 * copies columns 1 to 15 into fields and then puts them on the labels. The same str field is
 * reused by the menu handlers. Edit forwards str to EditBank and finishes this screen, while
 * Delete removes the row and returns to Bank.
 */
package com.jalriren.keystore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;

public class BankDetails extends Activity {
    private StartAppAd startAppAd = new StartAppAd(this);


	SQLiteDatabase mydb;
	/**
	 * These fields hold the column values of the selected row. They stay null if no row matches
	 * the key or the query fails.
	 */
	String loc,acHoldName,acNum,debitCard,debitNum,nameOnCard,mm,yy,cvv,pin;
	String user,pass,prof,mobileUsr,mobilePaswrd,str;
  @Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_bank_details);
	startAppAd.showAd();
    startAppAd.loadAd();
	Intent i=getIntent();
    str=i.getStringExtra("branchname");
    TextView bank=(TextView)findViewById(R.id.bank);
    TextView location=(TextView)findViewById(R.id.location);
    TextView name=(TextView)findViewById(R.id.name);
    TextView num=(TextView)findViewById(R.id.num);
    TextView card=(TextView)findViewById(R.id.card);
    TextView cardNum=(TextView)findViewById(R.id.cardNum);
    TextView cardName=(TextView)findViewById(R.id.cardName);
    TextView valid=(TextView)findViewById(R.id.valid);
    TextView cvvNum=(TextView)findViewById(R.id.cvv);
    TextView atmPin=(TextView)findViewById(R.id.pin);
    TextView iUser=(TextView)findViewById(R.id.user);
    TextView iPass=(TextView)findViewById(R.id.pass);
    TextView iProf=(TextView)findViewById(R.id.prof);
    TextView mUser=(TextView)findViewById(R.id.mobUser);
    TextView mPass=(TextView)findViewById(R.id.mobPassw);
    try
    {
    	mydb=openOrCreateDatabase("SASi",MODE_PRIVATE,null);
    	// The key is bound as a parameter. Because branch is the primary key, at most one row
    	// matches and the loop body runs at most once.
    	Cursor cr=mydb.rawQuery("SELECT *FROM bank WHERE branch=?", new String[]{str});
    	if(cr!=null)
    		if(cr.moveToFirst())
    			do
    			{
    				// Column indexes follow the CREATE TABLE order in Bank: 1 is location, 2 is
    				// name and so on up to 15, mobpass.
    				loc=cr.getString(1);
    				acHoldName=cr.getString(2);
    				acNum=cr.getString(3);
    				debitCard=cr.getString(4);
    				debitNum=cr.getString(5);
    				nameOnCard=cr.getString(6);
    				mm=cr.getString(7);
    				yy=cr.getString(8);
    				cvv=cr.getString(9);
    				pin=cr.getString(10);
    				user=cr.getString(11);
    				pass=cr.getString(12);
    				prof=cr.getString(13);
    				mobileUsr=cr.getString(14);
    				mobilePaswrd=cr.getString(15);
    				
    				
    			}while(cr.moveToNext());
    	cr.close();
    	mydb.close();
    	}
    	catch(SQLException e)
    {
    	
    }
    // Upper-casing affects only the display. The key stays as stored, lowercase when it was saved
    // through CreateBank.
    bank.setText(str.toUpperCase());
    location.setText(loc);
    name.setText(acHoldName);
    num.setText(acNum);
    card.setText(debitCard);
    cardNum.setText(debitNum);
    cardName.setText(nameOnCard);
    // Month and year are joined into one label. For example, mm "07" and yy "25" produce "07 /
    // 25", and a null part appears as the text "null".
    valid.setText(""+mm+" / "+yy);
    cvvNum.setText(cvv);
    atmPin.setText(pin);
    iUser.setText(user);
    iPass.setText(pass);
    iProf.setText(prof);
    mUser.setText(mobileUsr);
    mPass.setText(mobilePaswrd);  
	
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
	// Inflate the menu; this adds items to the action bar if it is present.
	getMenuInflater().inflate(R.menu.bank_details, menu);
	return true;
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
	// The result stays true for the two items handled here, so the menu event is consumed.
	boolean result = true;
	int id = item.getItemId();
	
	if (id == R.id.bank_edit) {
		AlertDialog.Builder alert=new AlertDialog.Builder(BankDetails.this);
		alert.setTitle("Edit");
	        alert.setMessage("Do you want to edit "+str.toUpperCase()+" details...???");
		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		
		alert.setPositiveButton("Edit", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent it=new Intent(BankDetails.this,EditBank.class);
				it.putExtra("branchname", str);
				// FLAG_ACTIVITY_CLEAR_TOP removes any screens above an existing EditBank in the
				// back stack. Finishing this screen keeps Back from returning to values the edit
				// may change.
				it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				BankDetails.this.finish();
			}
		});
		alert.show();
		}
	else if(id==R.id.bank_remove)
	{
		AlertDialog.Builder alert=new AlertDialog.Builder(BankDetails.this);
		alert.setTitle("Delete");
	        alert.setMessage("Do you want to "+str.toUpperCase()+"...???");
		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		alert.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try
				{
					mydb=openOrCreateDatabase("SASi",MODE_PRIVATE,null);
					// The delete uses the same key used to load the row. Deleting a key that no
					// longer exists changes nothing and raises no error.
					mydb.execSQL("DELETE FROM bank WHERE branch=?", new Object[]{str});
                Toast.makeText(getApplicationContext(), "Deleted Successfully",Toast.LENGTH_LONG).show(); 
                mydb.close(); 
				Intent it=new Intent(BankDetails.this,Bank.class);
				// Going back to Bank with FLAG_ACTIVITY_CLEAR_TOP and finishing here means the
				// list is rebuilt without the deleted branch.
				it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				BankDetails.this.finish();
				}
				catch(SQLException e)
				{
					// On failure the dialog closes and this screen stays open with its old values.
					Toast.makeText(getApplicationContext(), "Failed",Toast.LENGTH_LONG).show(); 
				}
			}
		});
		alert.show();
	}
	else
	{
		// Items other than edit and remove fall through to the default Activity handling.
		result = super.onOptionsItemSelected(item);
	}
	return result;
}


	

}
