/*
 * Lists the stored bank records by their branch key and routes to the screens that show or add
 * one. onCreate opens the private SQLite database, creating it if needed, and makes sure the
 * sixteen-column bank table exists. It then reads the first column of every row into the list
 * behind the ListView. Tapping a row passes that row's text to BankDetails as the "branchname"
 * extra, and the image button opens CreateBank. onRestart reruns onCreate, so the list picks up
 * rows that were added, edited or deleted while another screen was in front.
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

public class Bank extends Activity {
    private StartAppAd startAppAd = new StartAppAd(this);

	ArrayAdapter<String> adapter;
	TextView tv;
	ListView lv;
	ArrayList<String> branch;
	SQLiteDatabase mydb;
	  @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank);
    	startAppAd.showAd();
	    startAppAd.loadAd();
		ImageButton bankCre=(ImageButton)findViewById(R.id.bankCreate);
		tv=(TextView)findViewById(R.id.bankdata);
		lv=(ListView)findViewById(R.id.bankList);
		branch=new ArrayList<String>();
		 try
		  {
		  mydb =openOrCreateDatabase("SASi", MODE_PRIVATE, null);
		  // branch is the PRIMARY KEY, so each stored branch appears once. An INSERT that repeats
		  // a branch fails, and CreateBank.store reports that failure as a name already in use.
		  mydb.execSQL("CREATE TABLE IF NOT EXISTS bank(branch text PRIMARY KEY,location text,name text,acnum text,cardtype text,cardnum text,nameoncard text,mm varchar(3),yy varchar(3),cvv varchar(4),pin varchar(5),user text,pass text,pforile text,mobuser text,mobpass text)");
		  Cursor cr=mydb.rawQuery("SELECT * FROM bank", null);
		  if(cr!=null)
		  { if(cr.moveToFirst())
		   { tv.setText("Your Bank Account Details");
		    do
		 {
		        // Column 0 is branch, the key that BankDetails later looks up, so each list entry
		        // identifies exactly one row.
		        branch.add(cr.getString(0));
		   }while(cr.moveToNext());
		   }
		else
		  	  {
		  	   tv.setText("No Data Available");
		  	 
		  	     }
		    cr.close();
		  }
		  }
		 catch(SQLException e)
			  {
		}
		mydb.close();
		 adapter=new ArrayAdapter<String>(this,R.layout.display,branch);
		 lv.setAdapter(adapter);
		 lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		 {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
					int pos, long arg3) 
			{
				// The clicked row view is cast to TextView, so R.layout.display must be a bare
				// TextView for this to work; its text is the branch key as stored.
				String str=((TextView)view).getText().toString();
				Intent i=new Intent(Bank.this,BankDetails.class);
				i.putExtra("branchname", str);
				startActivity(i);
			}
			 
		 });
		 	bankCre.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent it=new Intent(Bank.this,CreateBank.class);
				startActivity(it);
			}
		});
		
		
	}
	  @Override
	protected void onRestart() {
		super.onRestart();
		 // Rebuilds the whole screen (layout, ad, list and listeners) so the list matches the
		 // current table contents.
		 onCreate(null);
		
	}

}
