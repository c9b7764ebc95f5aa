/*
 * Lists the account names stored in the internet table of the private SASi database and routes the
 * user onward from that list. onCreate creates the table if needed, reads every row's first column
 * into the list behind the ListView, and sets the heading by whether any rows were found. Tapping
 * a row passes its text as the "account" extra to Details, and the create button opens
 * InternetCreate. onRestart runs onCreate again so rows added or removed on other screens appear
 * on return.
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
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

public class Internet extends Activity 
{
	/**
	 * Account names from column 0, the primary key, in query order; this list backs the adapter
	 * built after the query.
	 */
	ArrayList<String> account;
	SQLiteDatabase mydb;
	ListView ls;
	String ac;
	ArrayAdapter<String> adapter;
	
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_internet);
		
		startAppAd.showAd();
		startAppAd.loadAd();
		
		ImageButton create=(ImageButton) findViewById(R.id.create);
		TextView tv=(TextView) findViewById(R.id.urAc);
		ls=(ListView) findViewById(R.id.internetList);
		
		account=new ArrayList<String>();
		
		try
		{
			 mydb = openOrCreateDatabase("SASi",MODE_PRIVATE, null);

		          // The column order fixes what getString(0) reads below: index 0 is account, so
		          // the list shows account names.
		          mydb.execSQL("CREATE TABLE IF NOT EXISTS "+ "internet" +"(account text PRIMARY KEY,username text,password text,secemail text,mobile text,question text,answer text)");
		          Cursor cur=mydb.rawQuery("SELECT * FROM internet", null);
		          if(cur!=null)
		          {
		        	 
		        	  // moveToFirst returns false on an empty table, which selects the "No data
		        	  // Available" heading and leaves the list empty.
		        	  if(cur.moveToFirst())
		        	  {
		        		  tv.setText("Your Accounts Details");
		        	  do
		        	  {
		        		  account.add(cur.getString(0));  
		        	  }
		        	  while(cur.moveToNext());
		        	  }
		        	  else
		        	  {
		        		  tv.setText("No data Available");
		        	  }
		          }
		          else
		          {
		        	  Toast.makeText(getApplicationContext(), "Table Doesn't Exists", Toast.LENGTH_SHORT).show(); 
		          }
		          cur.close();
		          mydb.close();
		         
					}
		catch(SQLException sq)
		{
			// On an SQLException the rows added before the failure stay in the list, and the
			// adapter below is still built from them.
			Toast.makeText(getApplicationContext(), "SQL Exception", Toast.LENGTH_SHORT).show();
		}
		adapter = new ArrayAdapter<String>(this, R.layout.display, account);
		ls.setAdapter(adapter);
		
		ls.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int pos, long id) 
			{
				// The cast works because each row is inflated from R.layout.display; the text is
				// the stored account name, which InternetCreate saves in lowercase.
				ac=((TextView)view).getText().toString();
				Intent it=new Intent(Internet.this,Details.class);
			     it.putExtra("account", ac);
				startActivity(it);
			}
        });
		
		create.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				Intent it=new Intent(Internet.this, InternetCreate.class);
				startActivity(it);				
			}
		});
		
		
	}

	@Override
	protected void onRestart() 
	{
	super.onRestart();
	// A fresh onCreate inflates the layout again and builds a new list, adapter and listeners from
	// a new query, so the screen reflects the current table.
	onCreate(null);
	}
	
   
}
