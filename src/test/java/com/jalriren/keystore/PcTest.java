/*
 * Tests the computer screens: CreatePC adds rows to table pc, Pc lists system names, DetailsPc
 * shows one entry, EditPc changes it and the details menu deletes it. Several columns hold
 * comma-separated lists, which are stored and edited as typed but split one entry a line on the
 * details screen.
 */
package com.jalriren.keystore;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class PcTest extends AppTest {

	/** Pc creates its table; a row is stored as CreatePC stores it. */
	private static void storeRow() {
		start(Pc.class);
		// There are nine columns in the order of EditPc's fields: system name, then user, AppSw,
		// Hdd and Dir names, each followed by its passwords.
		sql("INSERT INTO pc VALUES(?,?,?,?,?,?,?,?,?)", "dell", "ram,sam", "p1,p2", "word", "wp", "c", "cp", "docs", "dp");
	}

	private static DetailsPc details(String name) {
		Pc pc = start(Pc.class);
		tap(pc, R.id.pcList, name);
		return follow(pc, DetailsPc.class);
	}

	@Test
	public void addStoresRowAndListsIt() {
		Pc pc = start(Pc.class);
		click(pc, R.id.createPc);
		CreatePC create = follow(pc, CreatePC.class);
		type(create, R.id.systemName, "Dell");
		type(create, R.id.userNames, "ram,sam");
		type(create, R.id.userPasswords, "p1,p2");
		click(create, R.id.savePc);
		assertEquals(Arrays.asList("dell|ram,sam|p1,p2"), rows("SELECT pcname,username,password FROM pc"));
		assertEquals(Arrays.asList("dell"), listed(start(Pc.class), R.id.pcList));
	}

	@Test
	public void addRefusesEmptyAndUsedName() {
		storeRow();
		CreatePC create = start(CreatePC.class);
		click(create, R.id.savePc);
		assertEquals("Please fill this Field", error(create, R.id.systemName));
		type(create, R.id.systemName, "DELL");
		click(create, R.id.savePc);
		// DELL matches the stored dell regardless of case and is refused.
		assertEquals("PC or LAPTOP name already in use", error(create, R.id.systemName));
		assertEquals(Arrays.asList("dell|ram,sam"), rows("SELECT pcname,username FROM pc"));
	}

	@Test
	public void lookUpListsNamesAndShowsOneEntryALine() {
		assertEquals("No Data Available", text(start(Pc.class), R.id.pcDetails));
		storeRow();
		// Names split at commas and join with line breaks, so ram,sam becomes ram and sam on two
		// lines. Each password gets a dash and five spaces in front, so p1,p2 shows as two such
		// lines, and a single value like wp still gets the prefix.
		assertEquals(Arrays.asList("DELL", "ram\nsam", "-     p1\n-     p2", "word", "-     wp", "c", "-     cp", "docs", "-     dp"),
				texts(details("dell"), R.id.pcName, R.id.users, R.id.userpasses, R.id.swusers, R.id.swpasses, R.id.hddusers,
						R.id.hddpasses, R.id.dirusers, R.id.dirpasses));
	}

	@Test
	public void editShowsStoredValuesAndSavesChanges() {
		storeRow();
		DetailsPc details = details("dell");
		menu(details, R.id.pc_edit);
		EditPc edit = follow(details, EditPc.class);
		// The edit form shows the raw comma-separated text.
		assertEquals(Arrays.asList("dell", "ram,sam", "p1,p2", "word", "wp", "c", "cp", "docs", "dp"), texts(edit,
				R.id.editSystemName, R.id.editUserNames, R.id.editUserPasswords, R.id.editAppSwNames, R.id.editAppSwPasswords,
				R.id.editHddNames, R.id.editHddPasswords, R.id.editDirNames, R.id.editDirPasswords));
		type(edit, R.id.editSystemName, "HP");
		type(edit, R.id.editUserPasswords, "p3,p4");
		click(edit, R.id.updatePc);
		assertEquals(Arrays.asList("hp|ram,sam|p3,p4"), rows("SELECT pcname,username,password FROM pc"));
		assertEquals(Arrays.asList("hp"), listed(follow(edit, Pc.class), R.id.pcList));
	}

	@Test
	public void deleteRemovesRow() {
		storeRow();
		DetailsPc details = details("dell");
		menu(details, R.id.pc_remove);
		assertEquals(Collections.emptyList(), rows("SELECT pcname FROM pc"));
		assertEquals(Collections.emptyList(), listed(follow(details, Pc.class), R.id.pcList));
	}
}
