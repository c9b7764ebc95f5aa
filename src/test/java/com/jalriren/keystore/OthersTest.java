/*
 * Tests the free-form note screens: CreateOthers adds a title and note to table others, Others
 * lists titles, OthersDetails shows one note, EditOthers changes it and the details menu deletes
 * it. Titles are stored lower-cased and shown upper-cased on the details screen, while note text
 * is kept as typed.
 */
package com.jalriren.keystore;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class OthersTest extends AppTest {

	/** Others creates its table; a note is stored as CreateOthers stores it. */
	private static void storeRow() {
		start(Others.class);
		// There are two columns: the title, stored lower-cased, and the note.
		sql("INSERT INTO others VALUES(?,?)", "wifi", "key: abc123");
	}

	private static OthersDetails details(String title) {
		Others others = start(Others.class);
		tap(others, R.id.othersList, title);
		return follow(others, OthersDetails.class);
	}

	@Test
	public void addStoresNoteAndListsIt() {
		Others others = start(Others.class);
		click(others, R.id.othersCreate);
		CreateOthers create = follow(others, CreateOthers.class);
		type(create, R.id.title, "WiFi");
		type(create, R.id.notes, "key: abc123");
		click(create, R.id.saveOthers);
		assertEquals(Arrays.asList("wifi|key: abc123"), rows("SELECT * FROM others"));
		assertEquals(Arrays.asList("wifi"), listed(start(Others.class), R.id.othersList));
	}

	@Test
	public void addRefusesEmptyAndUsedTitle() {
		storeRow();
		CreateOthers create = start(CreateOthers.class);
		click(create, R.id.saveOthers);
		assertEquals("Please fill this field", error(create, R.id.title));
		type(create, R.id.title, "WIFI");
		type(create, R.id.notes, "other");
		click(create, R.id.saveOthers);
		// WIFI matches the stored wifi regardless of case, and the stored note is untouched.
		assertEquals("Title Name already in use", error(create, R.id.title));
		assertEquals(Arrays.asList("wifi|key: abc123"), rows("SELECT * FROM others"));
	}

	@Test
	public void lookUpListsTitlesAndShowsNote() {
		// This check runs before storeRow, while the table is still empty.
		assertEquals("No Data Available", text(start(Others.class), R.id.othersData));
		storeRow();
		assertEquals(Arrays.asList("WIFI", "key: abc123"), texts(details("wifi"), R.id.titleDet, R.id.notesDet));
	}

	@Test
	public void editShowsStoredValuesAndSavesChanges() {
		storeRow();
		OthersDetails details = details("wifi");
		menu(details, R.id.other_edit);
		EditOthers edit = follow(details, EditOthers.class);
		// The edit form shows the title as stored, in lower case.
		assertEquals(Arrays.asList("wifi", "key: abc123"), texts(edit, R.id.editTitle, R.id.editNotes));
		type(edit, R.id.editTitle, "Home WiFi");
		type(edit, R.id.editNotes, "key: xyz");
		click(edit, R.id.updateOthers);
		// Home WiFi is lower-cased to home wifi with its space kept, and the note keeps its case.
		assertEquals(Arrays.asList("home wifi|key: xyz"), rows("SELECT * FROM others"));
		assertEquals(Arrays.asList("home wifi"), listed(follow(edit, Others.class), R.id.othersList));
	}

	@Test
	public void deleteRemovesNote() {
		storeRow();
		OthersDetails details = details("wifi");
		menu(details, R.id.other_remove);
		assertEquals(Collections.emptyList(), rows("SELECT title FROM others"));
		// Deleting returns to Others, whose list is now empty.
		assertEquals(Collections.emptyList(), listed(follow(details, Others.class), R.id.othersList));
	}
}
