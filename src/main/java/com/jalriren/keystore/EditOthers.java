/*
 * Edits one free-text note, made of a title and its notes, in the others table. onCreate loads the
 * row whose title equals the "title" intent extra. The save handler requires a title, rewrites the
 * row found by the original title and returns to the Others screen.
 */
package com.jalriren.keystore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;

public class EditOthers extends Activity {
	EditText title,notes;
	ImageButton save;
	String tit,not,oldTitle;
	SQLiteDatabase mydb;
	private StartAppAd startAppAd = new StartAppAd(this);
	   protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_others);
		   startAppAd.showAd();
	       startAppAd.loadAd();
		oldTitle=getIntent().getStringExtra("title");
		title=(EditText)findViewById(R.id.editTitle);
		notes=(EditText)findViewById(R.id.editNotes);
		save=(ImageButton)findViewById(R.id.updateOthers);
		
		try{
			 mydb=openOrCreateDatabase("SASi", Context.MODE_PRIVATE, null);
			 Cursor cr=mydb.rawQuery("SELECT * FROM others WHERE title=?", new String[]{String.valueOf(oldTitle)});
			 if(cr!=null && cr.moveToFirst()){
					 title.setText(cr.getString(0));
					 notes.setText(cr.getString(1));
			 }
			 cr.close();
			 mydb.close();
		 }catch(SQLException e){
			 
		 }
		
		save.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {

				   // The title is lowercased before both the empty check and the write, so "Wifi"
				   // is stored as "wifi".
				   tit=title.getText().toString().toLowerCase();
				   not=notes.getText().toString();
				   
				   if(tit.trim().equals("")){
					   title.setError("Please fill this field");
				   }else{
					   try{
						   mydb=openOrCreateDatabase("SASi", Context.MODE_PRIVATE, null);
						   // Binding the original title in WHERE lets a renamed title update the
						   // same row; on an SQLException the database is closed and the title is
						   // flagged as a duplicate.
						   mydb.execSQL("UPDATE others SET title=?, notes=? WHERE title=?",
								   new Object[]{tit,not,String.valueOf(oldTitle)});
						   
						   mydb.close();
							Toast.makeText(getApplicationContext(), "Saved Successfully", Toast.LENGTH_LONG).show();
							Intent it=new Intent(EditOthers.this,Others.class);
							it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(it);
							finish();
				   }catch(SQLException e){
					   mydb.close();
					   title.setError("Title Name already in use");
				   	} 
				}
			}
		});

	}
	   

}
