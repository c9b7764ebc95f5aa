/*
 * Serves as the hub screen. Each of five image buttons opens the screen for one kind of stored
 * entry (Bank, Internet, Pc, Mobile or Others) with an explicit intent, and the settings item in
 * the options menu opens ChangeSettings. All wiring happens once in onCreate, and the listeners
 * share nothing but the activity itself.
 */
package com.jalriren.keystore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import com.startapp.android.publish.StartAppAd;

public class Choose extends Activity {
	private StartAppAd startAppAd = new StartAppAd(this);

	ImageButton bank,internet,pc,mobile,others;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below; otherwise they return null
		// and the setOnClickListener calls throw.
		setContentView(R.layout.activity_choose);
		startAppAd.showAd();
		startAppAd.loadAd();
		bank=(ImageButton)findViewById(R.id.bank);
		internet=(ImageButton)findViewById(R.id.internet);
		pc=(ImageButton)findViewById(R.id.pc);
		mobile=(ImageButton)findViewById(R.id.mobile);
		others=(ImageButton)findViewById(R.id.others);
		bank.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Choose.this is needed because, inside the anonymous listener, plain this is the
				// listener and not a Context.
				Intent it=new Intent(Choose.this,Bank.class);
				startActivity(it);
			}
		});
		internet.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it=new Intent(Choose.this,Internet.class);
				startActivity(it);
			}
		});
		pc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it=new Intent(Choose.this,Pc.class);
				startActivity(it);
			}
		});
		mobile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it=new Intent(Choose.this,Mobile.class);
				startActivity(it);
			}
		});
		others.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it=new Intent(Choose.this,Others.class);
				startActivity(it);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.choose, menu);
		// Returning true makes the inflated menu show.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_settings) {
			Intent it=new Intent(Choose.this,ChangeSettings.class);
			startActivity(it);
			return true;
		}
		// Items other than settings go to the default handling; returning true above marks the
		// settings click as consumed.
		return super.onOptionsItemSelected(item);
	}
}
