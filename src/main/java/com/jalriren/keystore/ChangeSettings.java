/*
 * Settings menu with two image buttons. One opens ChangePassword, the other opens ChangeQuestion.
 * Both start the next screen on top of this one, which stays in the back stack.
 */
package com.jalriren.keystore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.startapp.android.publish.StartAppAd;

public class ChangeSettings extends Activity {
        private StartAppAd startAppAd = new StartAppAd(this);

	  ImageButton password,question;
	  @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_settings);
		startAppAd.showAd();
	    startAppAd.loadAd();
		password=(ImageButton)findViewById(R.id.changePassword);
		question=(ImageButton)findViewById(R.id.changeQuestion);
		password.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// No data is passed, because ChangePassword reads the current password from the
				// store table itself.
				Intent it=new Intent(ChangeSettings.this,ChangePassword.class);
				startActivity(it);
			}
		});
		question.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// No data is passed, because ChangeQuestion reads the password it checks from the
				// store table itself.
				Intent it=new Intent(ChangeSettings.this,ChangeQuestion.class);
				startActivity(it);
			}
		});
		
	}
	  
	

}
