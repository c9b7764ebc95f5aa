/*
 * Launch screen that picks the next screen after a short pause. It creates the store table in SASi
 * if missing. A background thread then waits two seconds and checks whether store holds any row,
 * opening PasswordActivity if it does and CreatePassword if not, and finishing this screen in both
 * cases.
 */
package com.jalriren.keystore;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

public class MainActivity extends Activity 
{
     SQLiteDatabase mydb;
	 /**
	  * Written only by the background thread; becomes true once the query finds at least one row.
	  */
	 Boolean status=false;
	 /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_main);
    
 
          mydb = openOrCreateDatabase("SASi",MODE_PRIVATE, null);
          mydb.execSQL("CREATE TABLE IF NOT EXISTS store(password varchar(10),passhint varchar(50),hintans varchar(50))");
         
          new Thread(new Runnable() {
		
		@Override
		public void run() {
    	  while(true){
    		  
    		  try {
				// Any exception, including an interrupted sleep or a failed query, skips to
				// another two-second wait, so only a completed query reaches the branch below.
				Thread.sleep(2000);
				
				Cursor cr=mydb.rawQuery("SELECT * FROM store", null);   
			     if(cr!=null && cr.moveToFirst())
			     {
			    	 status=true;
			     }
				cr.close();
			} catch (Exception e) {
				// retry after the next delay
				continue;
			}
    		  if(status)
    		  {
    			  Intent dis=new Intent(MainActivity.this, PasswordActivity.class);
    			  mydb.close();
    			  startActivity(dis);
    			  finish();    	    			
    		  }
    		  else
    		  {
    			  Intent dis=new Intent(MainActivity.this, CreatePassword.class);
    			  mydb.close();
    			  startActivity(dis);
    			  finish();    	   			
    		  }
    		  // Ends the loop after the first completed check, since each branch has already
    		  // started the next screen.
    		  break;   		  
    	  }
    	 
		
	}
}).start();         
    }
}
