/*
 * Drives the bank screens end to end under Robolectric: adding through CreateBank, listing in
 * Bank, viewing in BankDetails, editing in EditBank and deleting from the details menu. Tests seed
 * a row with storeRow, then check both table bank, through rows, and what the list shows, through
 * listed. The expectations pin the case rules: the branch is stored lower-cased, shown upper-cased
 * on the details screen and shown lower-cased in the edit form.
 */
package com.jalriren.keystore;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

public class BankTest extends AppTest {
	/**
	 * BankDetails views in table column order; month and year share R.id.valid, so 15 ids cover 16
	 * columns.
	 */
	private static final int[] DETAILS = {R.id.bank, R.id.location, R.id.name, R.id.num, R.id.card, R.id.cardNum,
			R.id.cardName, R.id.valid, R.id.cvv, R.id.pin, R.id.user, R.id.pass, R.id.prof, R.id.mobUser, R.id.mobPassw};
	/**
	 * EditBank fields in column order, leaving out the card type, which is a spinner and is
	 * checked on its own.
	 */
	private static final int[] EDIT = {R.id.editBankName, R.id.editLoc, R.id.editHolderName, R.id.editAccountNum,
			R.id.editDebitNum, R.id.editNameOnDebit, R.id.editValidMM, R.id.editValidYY, R.id.editCvvNum, R.id.editAtmPin,
			R.id.editInternetUserName, R.id.editInternetPassword, R.id.editInternetProfilePassword, R.id.editMobileUser,
			R.id.editMobilePassword};

	/** Bank creates its table; a row is stored as CreateBank stores it. */
	private static void storeRow() {
		// Starting Bank first creates table bank, so the raw insert has a table to go to.
		start(Bank.class);
		sql("INSERT INTO bank VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", "sbi main", "Pune", "Ram", "1234", "Visa",
				"4111", "RAM K", "12", "27", "123", "9999", "ramnet", "np", "pp", "ramm", "mp");
	}

	private static BankDetails details(String branch) {
		// A fresh Bank is started so that its list reads the table as it is now.
		Bank bank = start(Bank.class);
		tap(bank, R.id.bankList, branch);
		return follow(bank, BankDetails.class);
	}

	@Test
	public void addStoresRowAndListsIt() {
		Bank bank = start(Bank.class);
		click(bank, R.id.bankCreate);
		CreateBank create = follow(bank, CreateBank.class);
		type(create, R.id.bankName, "SBI Main");
		type(create, R.id.holderName, "Ram");
		type(create, R.id.accountNum, "1234");
		type(create, R.id.validMM, "12");
		type(create, R.id.validYY, "27");
		((Spinner) create.findViewById(R.id.debitCardType)).setSelection(2);
		// Idling lets the spinner's selection settle before saving; position 2 is expected to be
		// stored as Master.
		idle();
		click(create, R.id.saveBank);
		assertEquals(Arrays.asList("sbi main|Ram|1234|Master|12|27"), rows("SELECT branch,name,acnum,cardtype,mm,yy FROM bank"));
		// A new Bank is started because the first one filled its list before the save.
		assertEquals(Arrays.asList("sbi main"), listed(start(Bank.class), R.id.bankList));
	}

	@Test
	public void addRefusesMissingFieldsBadMonthAndUsedBranch() {
		storeRow();
		CreateBank create = start(CreateBank.class);
		click(create, R.id.saveBank);
		assertEquals("Please Fill this field", error(create, R.id.bankName));
		type(create, R.id.bankName, "hdfc");
		click(create, R.id.saveBank);
		assertEquals("Please Fill this field", error(create, R.id.holderName));
		type(create, R.id.holderName, "Ram");
		click(create, R.id.saveBank);
		assertEquals("Please Fill this field", error(create, R.id.accountNum));
		type(create, R.id.accountNum, "1");
		// Month 0 and then 13 are both refused with a toast, so valid months run from 1 to 12 and
		// the count below is 2.
		type(create, R.id.validMM, "0");
		click(create, R.id.saveBank);
		type(create, R.id.validMM, "13");
		click(create, R.id.saveBank);
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("Invalid Month Number", ShadowToast.getTextOfLatestToast());
		type(create, R.id.validMM, "5");
		click(create, R.id.saveBank);
		assertEquals("Please Fill This Field", error(create, R.id.validYY));
		// With month and year both empty no date check applies, so the save reaches the branch
		// check, which matches SBI Main to the stored sbi main regardless of case.
		type(create, R.id.validMM, "");
		type(create, R.id.bankName, "SBI Main");
		click(create, R.id.saveBank);
		assertEquals("Bank and Branch name already in use", error(create, R.id.bankName));
		assertEquals(Arrays.asList("sbi main"), rows("SELECT branch FROM bank"));
	}

	@Test
	public void lookUpListsBranchesAndShowsEveryValue() {
		assertEquals("No Data Available", text(start(Bank.class), R.id.bankdata));
		storeRow();
		BankDetails details = details("sbi main");
		assertEquals(Arrays.asList("SBI MAIN", "Pune", "Ram", "1234", "Visa", "4111", "RAM K", "12 / 27", "123", "9999",
				"ramnet", "np", "pp", "ramm", "mp"), texts(details, DETAILS));
	}

	@Test
	public void editShowsStoredValuesAndKeepsUntouchedCardType() {
		storeRow();
		BankDetails details = details("sbi main");
		menu(details, R.id.bank_edit);
		EditBank edit = follow(details, EditBank.class);
		assertEquals(Arrays.asList("sbi main", "Pune", "Ram", "1234", "4111", "RAM K", "12", "27", "123", "9999",
				"ramnet", "np", "pp", "ramm", "mp"), texts(edit, EDIT));
		// The spinner starts on the stored card type, so saving without touching it keeps Visa.
		assertEquals("Visa", ((Spinner) edit.findViewById(R.id.editDebitCardType)).getSelectedItem());
		type(edit, R.id.editBankName, "SBI West");
		type(edit, R.id.editLoc, "Mumbai");
		click(edit, R.id.updateBank);
		assertEquals(Arrays.asList("sbi west|Mumbai|Visa"), rows("SELECT branch,location,cardtype FROM bank"));
		assertEquals(Arrays.asList("sbi west"), listed(follow(edit, Bank.class), R.id.bankList));
	}

	@Test
	public void deleteRemovesRow() {
		storeRow();
		BankDetails details = details("sbi main");
		menu(details, R.id.bank_remove);
		assertEquals(Collections.emptyList(), rows("SELECT branch FROM bank"));
		assertEquals(Collections.emptyList(), listed(follow(details, Bank.class), R.id.bankList));
	}
}
