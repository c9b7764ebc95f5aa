/*
 * Lists saved PC/laptop account names from the pc table of "SASi" and routes to the detail and
 * creation screens. onCreate creates the table if it is missing, collects the first column of
 * every row and sets a heading that depends on whether any rows exist. Tapping a row passes its
 * text as the "pcname" extra to DetailsPc, and the create button opens CreatePC. onRestart reruns
 * onCreate, so coming back rebuilds the list with any entries added meanwhile.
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

public class Pc extends Activity {
	SQLiteDatabase mydb;
	ImageButton create;
	ArrayList<String> pc;
	ListView list;
	TextView tv;
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pc);
		startAppAd.showAd(); // show the ad
		startAppAd.loadAd(); // load the next ad
		create=(ImageButton)findViewById(R.id.createPc);
		tv=(TextView)findViewById(R.id.pcDetails);
		list=(ListView)findViewById(R.id.pcList);
		pc=new ArrayList<String>();
		try
		{
			mydb=openOrCreateDatabase("SASi", MODE_PRIVATE, null);
			// pcname is the primary key, so each listed name is unique and can identify its row in
			// DetailsPc.
			mydb.execSQL("CREATE TABLE IF NOT EXISTS pc (pcname text PRIMARY KEY,username text,password text,appswname text,appswpassword text,hddname text,hddpassword text,dirname text,dirpassword text)");
			 Cursor cr =mydb.rawQuery("SELECT * FROM pc", null);  
			
			 if (cr != null ) {
				 
		            if  (cr.moveToFirst()) {
		            	tv.setText("Your Pc/Laptop Account Details");
		            	do
		            	{
		            		
		                 // Column 0 of SELECT * is pcname, the first column in the table
		                 // definition.
		                 pc.add(cr.getString(0));//cr is cursor
		                 
		            	}while(cr.moveToNext());
		                 
		            }
		            
		            else
		            {
		            	tv.setText("No Data Available");
		            }
		           
		        }
			 cr.close();
			 mydb.close();
			 
		}catch(SQLException se)
		{
			// On an SQLException the list keeps whatever names were read so far and the adapter is
			// still attached.
			;
		}
		ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,R.layout.display,pc);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		

			public void onItemClick(AdapterView<?> arg0, View view, int arg2,
					long arg3) {

				

				// The row view can be cast because the ArrayAdapter constructor used here needs
				// R.layout.display to be a TextView.
				String str=((TextView)view).getText().toString();
				Intent it=new Intent(Pc.this,DetailsPc.class);
				it.putExtra("pcname", str);
				startActivity(it);
				
			}
		});
		create.setOnClickListener(new View.OnClickListener() {
			
		
			
			@Override
			public void onClick(View v) {
				Intent it=new Intent(Pc.this,CreatePC.class);
				startActivity(it);
				
			}
		});
	}
	protected void onRestart()
	{
		super.onRestart();
		// This reloads the layout, the list and the ad, replacing the views that were built
		// before.
		onCreate(null);
	}

	

}
