/*
 * Lists the model names stored in the mobile table of SASi. onCreate creates the table if needed,
 * fills the list from each row's first column, and sets the heading by whether rows exist. Tapping
 * a row sends its text under the "modle" extra to MobileDetails, and the create button opens
 * CreateMobile. onRestart runs onCreate again so changes made on those screens show on return.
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

public class Mobile extends Activity 
{
	ImageButton create;
	TextView tv;
	ListView list;
	SQLiteDatabase mydb;
	ArrayList<String> data;
	
	
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobile);

		startAppAd.showAd();
		startAppAd.loadAd();
		
		create=(ImageButton) findViewById(R.id.mobileCreate);
		tv=(TextView) findViewById(R.id.mobileData);
		list=(ListView) findViewById(R.id.mobileList);
		
		data=new ArrayList<String>();
		
		try
		{
			mydb = openOrCreateDatabase("SASi",MODE_PRIVATE, null);
			// model is column 0 and the primary key, so the names read below are distinct.
			mydb.execSQL("CREATE TABLE IF NOT EXISTS mobile(model text PRIMARY KEY,key text,sim text,mmc text,phone text)");			
			Cursor cr=mydb.rawQuery("SELECT * FROM mobile", null);			
			if(cr!=null)
			{
				// An empty table makes moveToFirst false and selects "No Data Available" with an
				// empty list.
				if(cr.moveToFirst())
				{
					tv.setText("Your Mobile Account Details");
					do
					{
					   data.add(cr.getString(0));							
					}
					while(cr.moveToNext());
				}
				else
					tv.setText("No Data Available");
			}
				cr.close();
				mydb.close();				
			}
			catch(SQLException sq)
			{}
		
		// Built even after an SQLException, from whatever names were read before it.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.display, data);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
			{
				String str=((TextView)view).getText().toString();
				Intent it=new Intent(Mobile.this,MobileDetails.class);
				// The key is spelled "modle", and MobileDetails reads the same spelling.
				it.putExtra("modle", str);
				startActivity(it);				
			}
		});
		  create.setOnClickListener(new View.OnClickListener() 
		  {
			@Override
			public void onClick(View v) 
			{
				Intent it=new Intent(Mobile.this,CreateMobile.class);
				startActivity(it);				
			}
		});	
	}
	@Override
	protected void onRestart() 
	{
	super.onRestart();
	// Inflates the layout again and reloads the list from a fresh query.
	onCreate(null);
	}
}
