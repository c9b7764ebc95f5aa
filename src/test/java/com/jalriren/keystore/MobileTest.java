/*
 * Tests the phone screens: CreateMobile adds rows to table mobile, Mobile lists model names,
 * MobileDetails shows one entry, EditMobile changes it and the details menu deletes it. Models are
 * stored lower-cased and shown upper-cased, both on the details screen and in the edit form.
 */
package com.jalriren.keystore;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class MobileTest extends AppTest {

	/** Mobile creates its table; a row is stored as CreateMobile stores it. */
	private static void storeRow() {
		start(Mobile.class);
		// The values go model, key, sim, the one shown in cellSD and editMmc, and phone.
		sql("INSERT INTO mobile VALUES(?,?,?,?,?)", "nokia", "1379", "0000", "sd1", "lock1");
	}

	private static MobileDetails details(String model) {
		Mobile mobile = start(Mobile.class);
		tap(mobile, R.id.mobileList, model);
		return follow(mobile, MobileDetails.class);
	}

	@Test
	public void addStoresRowAndListsIt() {
		Mobile mobile = start(Mobile.class);
		click(mobile, R.id.mobileCreate);
		CreateMobile create = follow(mobile, CreateMobile.class);
		type(create, R.id.model, "Nokia");
		type(create, R.id.key, "1379");
		type(create, R.id.phone, "lock1");
		click(create, R.id.saveMobile);
		// The untyped sim field is stored as an empty string, which rows shows as nothing between
		// two bars rather than as the text null.
		assertEquals(Arrays.asList("nokia|1379||lock1"), rows("SELECT model,key,sim,phone FROM mobile"));
		assertEquals(Arrays.asList("nokia"), listed(start(Mobile.class), R.id.mobileList));
	}

	@Test
	public void addRefusesEmptyAndUsedModel() {
		storeRow();
		CreateMobile create = start(CreateMobile.class);
		click(create, R.id.saveMobile);
		assertEquals("Please fill this Field", error(create, R.id.model));
		type(create, R.id.model, "NOKIA");
		type(create, R.id.key, "2468");
		click(create, R.id.saveMobile);
		// NOKIA matches the stored nokia regardless of case, so it is refused and the table keeps
		// the first key.
		assertEquals("Model Name already in use", error(create, R.id.model));
		assertEquals(Arrays.asList("nokia|1379"), rows("SELECT model,key FROM mobile"));
	}

	@Test
	public void lookUpListsModelsAndShowsEveryValue() {
		assertEquals("No Data Available", text(start(Mobile.class), R.id.mobileData));
		storeRow();
		assertEquals(Arrays.asList("NOKIA", "1379", "0000", "sd1", "lock1"), texts(details("nokia"),
				R.id.cellModel, R.id.cellKey, R.id.cellSim, R.id.cellSD, R.id.cellLock));
	}

	@Test
	public void editShowsStoredValuesAndSavesChanges() {
		storeRow();
		MobileDetails details = details("nokia");
		menu(details, R.id.mobile_edit);
		EditMobile edit = follow(details, EditMobile.class);
		// The edit form shows the model upper-cased, as the details screen does; saving
		// lower-cases it again, so Moto becomes moto.
		assertEquals(Arrays.asList("NOKIA", "1379", "0000", "sd1", "lock1"), texts(edit,
				R.id.editModel, R.id.editKey, R.id.editSim, R.id.editMmc, R.id.editPhone));
		type(edit, R.id.editModel, "Moto");
		type(edit, R.id.editSim, "4321");
		click(edit, R.id.updateMobile);
		assertEquals(Arrays.asList("moto|1379|4321"), rows("SELECT model,key,sim FROM mobile"));
		assertEquals(Arrays.asList("moto"), listed(follow(edit, Mobile.class), R.id.mobileList));
	}

	@Test
	public void deleteRemovesRow() {
		storeRow();
		MobileDetails details = details("nokia");
		menu(details, R.id.mobile_remove);
		assertEquals(Collections.emptyList(), rows("SELECT model FROM mobile"));
		assertEquals(Collections.emptyList(), listed(follow(details, Mobile.class), R.id.mobileList));
	}
}
