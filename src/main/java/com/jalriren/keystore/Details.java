/*
 * Shows one saved internet account, read from the internet table by the "account" extra, and
 * offers edit and delete from the options menu. Both actions ask for confirmation first. Edit
 * hands the same account name to EditInternet; delete removes the row and returns to the Internet
 * list. Both paths finish this screen so the stale details are not left behind.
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

public class Details extends Activity {
	/**
	 * Column values of the matched row, filled in onCreate. The account field is the key from the
	 * intent, and both menu actions reuse it.
	 */
	String account,ac,un,pass,ei,cel,qs,an;
	private StartAppAd startAppAd = new StartAppAd(this);
	SQLiteDatabase mydb;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);
		startAppAd.showAd();
		 startAppAd.loadAd();
		Intent it=getIntent();
		TextView acc=(TextView) findViewById(R.id.ac);
		TextView usrna=(TextView) findViewById(R.id.un);
		TextView passw=(TextView) findViewById(R.id.pass);
		TextView email=(TextView) findViewById(R.id.email);
		TextView cell=(TextView) findViewById(R.id.cell);
		TextView qus=(TextView) findViewById(R.id.qus);
		TextView ans=(TextView) findViewById(R.id.ans);
		account=it.getStringExtra("account");
		mydb=openOrCreateDatabase("SASi", MODE_PRIVATE, null);
		
		// The columns from SELECT * are read by position 0 through 6 below, so the table's column
		// order decides which view gets which value. Only the first matching row is used.
		Cursor cr=mydb.rawQuery("SELECT * FROM internet WHERE account =?",new String[]{account});
		if(cr!=null && cr.moveToFirst()){
			ac=cr.getString(0);
			 un=cr.getString(1);
			 pass=cr.getString(2);
			 ei=cr.getString(3);
			 cel=cr.getString(4);
			 qs=cr.getString(5);
			 an=cr.getString(6);
		}
		cr.close();
		mydb.close();			

		// The account name is shown in upper case, but lookups and the delete use the value
		// exactly as passed in.
		acc.setText(ac.toUpperCase());
		usrna.setText(un);
		passw.setText(pass);
		email.setText(ei);
		cell.setText(cel);
		qus.setText(qs);
		ans.setText(an);
	} 

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.details, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		
		case R.id.internet_edit:
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle("Edit");
			alert.setMessage("Do you want to edit "+account.toUpperCase()+" details...???");
			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){

				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}}
					);
			alert.setPositiveButton("Edit", new DialogInterface.OnClickListener(){

				@Override
				public void onClick(DialogInterface dialog, int which) {
			
			Intent it=new Intent(Details.this,EditInternet.class);
			it.putExtra("account", account);
			// With CLEAR_TOP, if EditInternet is already in this task, the screens above it are
			// closed rather than a second copy being stacked.
			it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(it);
			finish();
				}});
			alert.show();
			break;
		case R.id.internet_remove:
			AlertDialog.Builder alert1 = new AlertDialog.Builder(this);
			alert1.setTitle("Delete");
			alert1.setMessage("Do you want to "+account.toUpperCase()+"...???");
			alert1.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){

				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}}
					);
			alert1.setPositiveButton("Delete", new DialogInterface.OnClickListener(){

				@Override
				public void onClick(DialogInterface dialog, int which) {
					try{
						mydb=openOrCreateDatabase("SASi", MODE_PRIVATE, null);
						// The delete matches the account string exactly as received, with no case
						// change.
						mydb.execSQL("DELETE FROM internet WHERE account=?",new Object[]{account});
						Toast.makeText(getApplicationContext(), "Deleted Successfully", Toast.LENGTH_LONG).show();
						mydb.close();
						Intent it=new Intent(Details.this,Internet.class);
						// The same flag lets the return to the list reuse an Internet screen that
						// is already in the task.
						it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(it);
						finish();
					}
					catch(SQLException e){
						Toast.makeText(getApplicationContext(), "Failed", Toast.LENGTH_LONG).show();
					}
				}});
			alert1.show();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		// Returning true marks both handled items as consumed; other ids go to the superclass
		// above.
		return true;
	}


}
