/*
 * Checks the internet-account screens: InternetCreate adds a row to table internet, Internet lists
 * account names, Details shows one account, EditInternet changes it and the details menu deletes
 * it. Each test seeds data through storeRow and reads results back from both the table and the
 * list. Account names are stored lower-cased and shown upper-cased on Details.
 */
package com.jalriren.keystore;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class InternetTest extends AppTest {

	/** Internet creates its table; a row is stored as InternetCreate stores it. */
	private static void storeRow() {
		start(Internet.class);
		// The seven values run account, user name, password and secondary email, then the mobile,
		// question and answer that the edit form shows.
		sql("INSERT INTO internet VALUES(?,?,?,?,?,?,?)", "gmail", "ram", "pw1", "r@x.com", "98450", "pet", "rex");
	}

	private static Details details(String account) {
		Internet internet = start(Internet.class);
		tap(internet, R.id.internetList, account);
		return follow(internet, Details.class);
	}

	@Test
	public void addStoresRowAndListsIt() {
		Internet internet = start(Internet.class);
		click(internet, R.id.create);
		InternetCreate create = follow(internet, InternetCreate.class);
		type(create, R.id.accountName, "GMail");
		type(create, R.id.userName, "ram");
		type(create, R.id.password, "pw1");
		type(create, R.id.secondaryEmail, "r@x.com");
		click(create, R.id.save);
		// The save succeeds even with mobile, question and answer left blank.
		assertEquals(Arrays.asList("gmail|ram|pw1|r@x.com"), rows("SELECT account,username,password,secemail FROM internet"));
		assertEquals(Arrays.asList("gmail"), listed(start(Internet.class), R.id.internetList));
	}

	@Test
	public void addRefusesMissingFieldsBadEmailAndUsedAccount() {
		storeRow();
		InternetCreate create = start(InternetCreate.class);
		click(create, R.id.save);
		assertEquals("Enter Account Name..!", error(create, R.id.accountName));
		type(create, R.id.accountName, "GMail");
		click(create, R.id.save);
		assertEquals("Enter User Name..!", error(create, R.id.userName));
		type(create, R.id.userName, "sam");
		click(create, R.id.save);
		assertEquals("Enter password..!", error(create, R.id.password));
		type(create, R.id.secondaryEmail, "sam.example.com");
		// The email is checked when its field loses focus, so focus is moved onto it and then away
		// to raise the error.
		create.findViewById(R.id.secondaryEmail).requestFocus();
		create.findViewById(R.id.password).requestFocus();
		assertEquals("Invalid Email Address", error(create, R.id.secondaryEmail));
		type(create, R.id.password, "pw2");
		click(create, R.id.save);
		// GMail is refused because it matches the stored gmail regardless of case, and the table
		// keeps only the first row.
		assertEquals("Account name already in use", error(create, R.id.accountName));
		assertEquals(Arrays.asList("gmail|ram"), rows("SELECT account,username FROM internet"));
	}

	@Test
	public void lookUpListsAccountsAndShowsEveryValue() {
		// This check runs before storeRow, while table internet is still empty.
		assertEquals("No data Available", text(start(Internet.class), R.id.urAc));
		storeRow();
		assertEquals(Arrays.asList("GMAIL", "ram", "pw1", "r@x.com", "98450", "pet", "rex"), texts(details("gmail"),
				R.id.ac, R.id.un, R.id.pass, R.id.email, R.id.cell, R.id.qus, R.id.ans));
	}

	@Test
	public void editShowsStoredValuesAndSavesChanges() {
		storeRow();
		Details details = details("gmail");
		menu(details, R.id.internet_edit);
		EditInternet edit = follow(details, EditInternet.class);
		// The edit form shows the account name as stored, in lower case.
		assertEquals(Arrays.asList("gmail", "ram", "pw1", "r@x.com", "98450", "pet", "rex"), texts(edit, R.id.editAccountName,
				R.id.editUserName, R.id.editPassword, R.id.editSecondaryEmail, R.id.editMobile, R.id.editSecurityQuestion, R.id.editAnswer));
		type(edit, R.id.editAccountName, "Yahoo");
		type(edit, R.id.editPassword, "pw9");
		click(edit, R.id.updte);
		assertEquals(Arrays.asList("yahoo|ram|pw9"), rows("SELECT account,username,password FROM internet"));
		// After the update, EditInternet opens Internet, whose list shows the renamed account.
		assertEquals(Arrays.asList("yahoo"), listed(follow(edit, Internet.class), R.id.internetList));
	}

	@Test
	public void deleteRemovesRow() {
		storeRow();
		Details details = details("gmail");
		menu(details, R.id.internet_remove);
		assertEquals(Collections.emptyList(), rows("SELECT account FROM internet"));
		assertEquals(Collections.emptyList(), listed(follow(details, Internet.class), R.id.internetList));
	}
}
