/*
 * Shows the credentials stored for one PC, found in the pc table by the "pcname" extra, and offers
 * confirmed edit and delete actions from the options menu. Comma-separated lists in each column
 * are split onto separate lines, and password lists get a dash prefix. Edit passes the same name
 * to EditPc; delete removes the row and returns to the Pc list. Both paths finish this screen.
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

public class DetailsPc extends Activity {
	/**
	 * The key passed in by the caller, used unchanged for the query, the dialogs and the delete.
	 */
	String pcName;
	SQLiteDatabase mydb;
	TextView pc;
	TextView users;
	TextView userpasses;
	TextView swusers;
	TextView swpasses;
	TextView hddusers;
	TextView hddpasses;
	TextView dirusers;
	TextView dirpasses;
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details_pc);
        startAppAd.showAd();
        startAppAd.loadAd();
        
		pc=(TextView) findViewById(R.id.pcName);
		users=(TextView) findViewById(R.id.users);
		userpasses=(TextView) findViewById(R.id.userpasses);
		swusers=(TextView) findViewById(R.id.swusers);
		swpasses=(TextView) findViewById(R.id.swpasses);
		hddusers=(TextView) findViewById(R.id.hddusers);
		hddpasses=(TextView) findViewById(R.id.hddpasses);
		dirusers=(TextView) findViewById(R.id.dirusers);
		dirpasses=(TextView) findViewById(R.id.dirpasses);
		pcName=getIntent().getStringExtra("pcname");
		// Any SQLException while opening or reading is caught here, and the views are left unset.
		try{
			mydb=openOrCreateDatabase("SASi", MODE_PRIVATE, null);
			Cursor cr=mydb.rawQuery("SELECT * FROM pc where pcname=?",new String[]{pcName});
		if(cr!=null && cr.moveToFirst()){
			// Each matching row overwrites the same views, so if several rows match, the last one
			// stays on screen.
			do{
				// Columns are read by position, so the table order must be the name followed by
				// the user, app, disk and folder name/password pairs.
				pc.setText(cr.getString(0).toUpperCase());
				// Commas split a list into lines, so "admin,guest" shows "admin" and "guest" on
				// separate lines.
				users.setText(cr.getString(1).replaceAll("[,]","\n"));
				// The dash prefix goes in front once and again after every comma, so "p1,p2" shows
				// "-     p1" on one line and "-     p2" on the next.
				userpasses.setText("-     "+cr.getString(2).replaceAll("[,]","\n-     "));
				swusers.setText(cr.getString(3).replaceAll("[,]","\n"));
				swpasses.setText("-     "+cr.getString(4).replaceAll("[,]","\n-     "));
				hddusers.setText(cr.getString(5).replaceAll("[,]","\n"));
				hddpasses.setText("-     "+cr.getString(6).replaceAll("[,]","\n-     "));
				dirusers.setText(cr.getString(7).replaceAll("[,]","\n"));
				dirpasses.setText("-     "+cr.getString(8).replaceAll("[,]","\n-    "));
			}while(cr.moveToNext());
		}
		cr.close();
		mydb.close();
		}catch(SQLException e){
			
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.details_pc, menu);
		return true;
	}
 
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		
		case R.id.pc_edit:
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle("Edit");
			alert.setMessage("Do you want to edit "+pcName.toUpperCase()+" details...???");
			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){

				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}}
					);
			alert.setPositiveButton("Edit", new DialogInterface.OnClickListener(){

				@Override
				public void onClick(DialogInterface dialog, int which) {
			
			Intent it=new Intent(DetailsPc.this,EditPc.class);
			it.putExtra("pcname", pcName);
			// With CLEAR_TOP, an EditPc screen already in this task is reused rather than a second
			// one being stacked on top.
			it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(it);
			finish();
				}});
			alert.show();
			break;
		case R.id.pc_remove:
			AlertDialog.Builder alert1 = new AlertDialog.Builder(this);
			alert1.setTitle("Delete");
			alert1.setMessage("Do you want to "+pcName.toUpperCase()+"...???");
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
						// On success the Pc list opens and this screen finishes. On failure a
						// toast appears and the details stay in place.
						mydb.execSQL("DELETE FROM pc WHERE pcname=?",new Object[]{pcName});
						Toast.makeText(getApplicationContext(), "Deleted Successfully", Toast.LENGTH_LONG).show();
						mydb.close();
						Intent it=new Intent(DetailsPc.this,Pc.class);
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
		// Returning true marks both menu items as handled.
		return true;
	}
	

}
