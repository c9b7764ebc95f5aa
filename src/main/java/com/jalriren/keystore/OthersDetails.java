/*
 * Shows one row of the others table, chosen by the title passed under "title", with edit and
 * delete in the options menu. onCreate shows the title in upper case and the notes as stored. Edit
 * asks for confirmation, then opens EditOthers with the same title. Delete asks for confirmation,
 * removes the row by title, and returns to Others. Both confirmed actions finish this screen.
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

public class OthersDetails extends Activity 
{
	TextView titDet,notDet;
	String str;
	SQLiteDatabase mydb;
	
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_others_details);

		startAppAd.showAd();
		startAppAd.loadAd();
		
		str=getIntent().getStringExtra("title");
		titDet=(TextView) findViewById(R.id.titleDet);
		notDet=(TextView) findViewById(R.id.notesDet);
		
		try
		{
			mydb=openOrCreateDatabase("SASi",MODE_PRIVATE, null);
			
			// String.valueOf turns a missing extra into the text "null", so no row matches and the
			// fields keep their layout text.
			Cursor cr=mydb.rawQuery("Select * FROM others WHERE title=?", new String[]{String.valueOf(str)});
			if(cr!=null)
			{
				if(cr.moveToFirst())
				{
					
						// Indices follow the table order set in Others: title, then notes.
						titDet.setText(cr.getString(0).toUpperCase());
						notDet.setText(cr.getString(1));	
				}
				cr.close();
				mydb.close();
			}	
		}
		catch(SQLException sq)
		{}
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		getMenuInflater().inflate(R.menu.others_details, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch (item.getItemId()) 
		{
		case R.id.other_edit:
			AlertDialog.Builder alert=new AlertDialog.Builder(this);
			alert.setTitle("Edit");
			alert.setMessage("Do you want to edit "+str.toUpperCase()+" details...???");
			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
			{
				
				@Override
				public void onClick(DialogInterface dialog, int which) 
				{						
				}
			});
			alert.setPositiveButton("Edit", new DialogInterface.OnClickListener()
			{
				
				@Override
				public void onClick(DialogInterface dialog, int which) 
				{
					Intent it=new Intent(OthersDetails.this,EditOthers.class);
					// Passes the same "title" key this screen received.
					it.putExtra("title", str);
					it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);
					finish();
				}
			});
			alert.show();
		
			break;
		case R.id.other_remove:
			AlertDialog.Builder alert1=new AlertDialog.Builder(this);
			alert1.setTitle("Delete");
			alert1.setMessage("Do you want to "+str.toUpperCase()+"...???");
			alert1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
			{
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});
			alert1.setPositiveButton("Delete", new DialogInterface.OnClickListener()
			{

				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					try
					{
						mydb = openOrCreateDatabase("SASi",MODE_PRIVATE, null);
						// title is the primary key, so an exact match removes at most one row.
						mydb.execSQL("DELETE FROM others WHERE title=?", new Object[]{str});
						Toast.makeText(getApplicationContext(), "Deleted Successfully", Toast.LENGTH_LONG).show();
						
						mydb.close();
						Intent it=new Intent(OthersDetails.this,Others.class);
						// CLEAR_TOP reuses an Others already in the back stack and drops the
						// screens above it, including this one.
						it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(it);
						finish();						
					} 
					catch(SQLException sq)
					{
						// On failure the screen stays open on the current record.
						Toast.makeText(getApplicationContext(), "Failed", Toast.LENGTH_LONG).show();
					}
					
				}
			});
			alert1.show();
		
			
			break;
		default:
			// Unhandled items go to the framework; handled ones return true below to consume the
			// selection.
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
