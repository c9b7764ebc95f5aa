package com.jalriren.keystore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Drives the app's screens as a person would, and reads the database "SASi" they share. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static <T extends Activity> T start(Class<T> cls) {
		return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
	}

	static <T extends Activity> T start(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Opens the screen that the given one started last, checking that it is of the given class. */
	static <T extends Activity> T follow(Activity from, Class<T> cls) {
		Intent it = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", it);
		assertEquals(cls.getName(), it.getComponent().getClassName());
		return start(cls, it);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static List<String> texts(Activity a, int... ids) {
		List<String> texts = new ArrayList<String>();
		for (int id : ids)
			texts.add(text(a, id));
		return texts;
	}

	static String error(Activity a, int id) {
		CharSequence e = ((TextView) a.findViewById(id)).getError();
		return e == null ? null : e.toString();
	}

	/** Picks a menu item and confirms its dialog. */
	static void menu(Activity a, int item) {
		shadowOf(a).clickMenuItem(item);
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	static List<String> listed(Activity a, int listId) {
		ListView lv = (ListView) a.findViewById(listId);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
			names.add(String.valueOf(lv.getAdapter().getItem(i)));
		return names;
	}

	/** Taps the list row that shows the given name. */
	static void tap(Activity a, int listId, String name) {
		ListView lv = (ListView) a.findViewById(listId);
		int pos = listed(a, listId).indexOf(name);
		View row = lv.getAdapter().getView(pos, null, lv);
		lv.performItemClick(row, pos, pos);
	}

	static void sql(String sql, Object... args) {
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("SASi", Context.MODE_PRIVATE, null);
		db.execSQL(sql, args);
		db.close();
	}

	/** The rows of a query, each as its columns joined by "|". */
	static List<String> rows(String sql, String... args) {
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("SASi", Context.MODE_PRIVATE, null);
		Cursor cr = db.rawQuery(sql, args);
		List<String> rows = new ArrayList<String>();
		while (cr.moveToNext()) {
			StringBuilder row = new StringBuilder(cr.getString(0));
			for (int i = 1; i < cr.getColumnCount(); i++)
				row.append('|').append(cr.getString(i));
			rows.add(row.toString());
		}
		cr.close();
		db.close();
		return rows;
	}

	/** Creates table store as MainActivity does. */
	static void storeTable() {
		sql("CREATE TABLE IF NOT EXISTS store(password varchar(10),passhint varchar(50),hintans varchar(50))");
	}

	/** Stores a master password as CreatePassword does, in the table that MainActivity creates. */
	static void master(String password, String question, String answer) {
		storeTable();
		sql("INSERT INTO store VALUES(?,?,?)", password, question, answer);
	}
}
