/*
 * Lists the titles stored in the others table of SASi. onCreate creates the table if needed, reads
 * each row's first column into the list, and sets the heading by whether rows exist. Tapping a row
 * sends its text under the "title" extra to OthersDetails, and the create button opens
 * CreateOthers. onRestart runs onCreate again so the list matches the table when the user comes
 * back.
 */
package com.jalriren.keystore;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

public class Others extends Activity 
{
	ImageButton create;
	TextView tv;
	ListView lv;
	SQLiteDatabase mydb;	
	ArrayAdapter<String> adapter;
	ArrayList<String> data;
	
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_others);

		startAppAd.showAd();
		startAppAd.loadAd();

		create=(ImageButton) findViewById(R.id.othersCreate);
		tv=(TextView) findViewById(R.id.othersData);
		lv=(ListView) findViewById(R.id.othersList);
		
		data=new ArrayList<String>();
		try
		{
			mydb=openOrCreateDatabase("SASi",MODE_PRIVATE, null);
			// title is column 0 and the primary key, so each listed title is distinct and names
			// exactly one row.
			mydb.execSQL("CREATE TABLE IF NOT EXISTS others(title text PRIMARY KEY,notes text)");
			Cursor cr=mydb.rawQuery("SELECT * FROM others", null);
			if(cr!=null)
			{
				// An empty table selects "No Data Available" and leaves the list empty.
				if(cr.moveToFirst())
				{
					tv.setText("Your Account Details");
					do
					{	
						data.add(cr.getString(0));						
					}
					while(cr.moveToNext());
				}
				else
					tv.setText("No Data Available");
				
				cr.close();
			}
			
			// Runs whether or not a cursor came back, so the database opened above is closed
			// before the list is shown.
			mydb.close();
		}
		catch(SQLException sq)
		{}
		
		// Built even if the query threw, from the titles gathered before the failure.
		adapter = new ArrayAdapter<String>(this, R.layout.display, data);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
			{
				String str=((TextView)view).getText().toString();
				Intent i=new Intent(Others.this,OthersDetails.class);
				// OthersDetails reads this "title" key to pick the row it shows.
				i.putExtra("title", str);
				startActivity(i);				
			}
		});
		create.setOnClickListener(new View.OnClickListener() 
		{			
			@Override
			public void onClick(View v)
			{
				Intent it=new Intent(Others.this,CreateOthers.class);
				startActivity(it);				
			}
		});	
	}
	
	@Override
	protected void onRestart() 
	{
	super.onRestart();
	// Inflates the layout again and reloads the titles from a fresh query.
	onCreate(null);
	}
}
