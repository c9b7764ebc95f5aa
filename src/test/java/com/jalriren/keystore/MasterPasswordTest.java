/*
 * Exercises the master password, kept as one row of table store (password, question, answer). It
 * covers creating that row in CreatePassword, logging in through PasswordActivity, recovering the
 * password in ForgotPassword, and replacing the password or question through ChangeSettings. Tests
 * that need a stored password seed it with master; tests that start empty call storeTable, since
 * the screens use the table that MainActivity creates. Each refused input is read back as a field
 * error or a toast, and the table is checked to stay unchanged.
 */
package com.jalriren.keystore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

public class MasterPasswordTest extends AppTest {

	/**
	 * Fills and submits a fresh form and returns it, so the caller can read field errors or the
	 * screen it started.
	 */
	private static CreatePassword createForm(String pass, String confirm, String question, String answer) {
		CreatePassword create = start(CreatePassword.class);
		type(create, R.id.pswrd, pass);
		type(create, R.id.cnfr, confirm);
		type(create, R.id.sq, question);
		type(create, R.id.qa, answer);
		click(create, R.id.create);
		return create;
	}

	@Test
	public void createStoresPasswordAndOpensChoose() {
		storeTable();
		follow(createForm("secret", "secret", "first pet", "rex"), Choose.class);
		assertEquals(Arrays.asList("secret|first pet|rex"), rows("SELECT * FROM store"));
	}

	@Test
	public void createRefusesBadInput() {
		storeTable();
		// A single space counts as no password. The checks fire in the order of these lines:
		// empty, shorter than 4 (abc fails, abcd passes), mismatch, question, answer.
		assertEquals("Please Enter Password", error(createForm(" ", "", "q", "a"), R.id.pswrd));
		assertEquals("Password minimum of 4 characters ", error(createForm("abc", "abc", "q", "a"), R.id.pswrd));
		assertEquals("Passwords Missmatch", error(createForm("abcd", "abce", "q", "a"), R.id.cnfr));
		assertEquals("Plaese enter secrity question", error(createForm("abcd", "abcd", "", "a"), R.id.sq));
		CreatePassword noAnswer = createForm("abcd", "abcd", "q", "");
		assertEquals("Please enter answer", error(noAnswer, R.id.qa));
		// A refused form opens nothing, and none of the five attempts stored a row.
		assertNull(shadowOf(noAnswer).getNextStartedActivity());
		assertEquals(Collections.emptyList(), rows("SELECT * FROM store"));
	}

	private static PasswordActivity login(String pass) {
		PasswordActivity login = start(PasswordActivity.class);
		type(login, R.id.password, pass);
		click(login, R.id.submit);
		return login;
	}

	@Test
	public void loginWithStoredPasswordOpensChoose() {
		master("secret", "first pet", "rex");
		follow(login("secret"), Choose.class);
	}

	@Test
	public void loginRefusesEmptyShortOrWrongPasswordAndForgotOpensRecovery() {
		master("secret", "first pet", "rex");
		assertEquals("Please Enter Password", error(login(""), R.id.password));
		assertEquals("Password minimum of 4 characters", error(login("sec"), R.id.password));
		// secrets starts with the stored secret yet is refused, so the whole text must match.
		PasswordActivity wrong = login("secrets");
		assertEquals("You have entered an Incorrect Password", error(wrong, R.id.password));
		assertNull(shadowOf(wrong).getNextStartedActivity());
		click(wrong, R.id.forgot);
		follow(wrong, ForgotPassword.class);
	}

	@Test
	public void recoverShowsQuestionAndPasswordForRightAnswerOnly() {
		master("secret", "first pet", "rex");
		ForgotPassword forgot = start(ForgotPassword.class);
		// The stored question is shown upper-cased; the recovered password comes back as a toast.
		assertEquals("FIRST PET", text(forgot, R.id.forQus));
		type(forgot, R.id.resetAns, "max");
		click(forgot, R.id.imageButton1);
		assertEquals("you have enered an in-correct Answer", ShadowToast.getTextOfLatestToast());
		type(forgot, R.id.resetAns, "rex");
		click(forgot, R.id.imageButton1);
		assertEquals("secret", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void checksAgainstAnEmptyStoreRefuseInsteadOfCrashing() {
		// Table store exists but has no row, and each check below refuses instead of failing on
		// the missing row.
		storeTable();
		ForgotPassword forgot = start(ForgotPassword.class);
		type(forgot, R.id.resetAns, "rex");
		click(forgot, R.id.imageButton1);
		assertEquals("you have enered an in-correct Answer", ShadowToast.getTextOfLatestToast());
		assertEquals("You have entered an Incorrect Password", error(login("secret"), R.id.password));
		changePassword("secret", "newpass", "newpass");
		// This toast spells incorrect in lower case, unlike the login field error.
		assertEquals("You have entered an incorrect Password", ShadowToast.getTextOfLatestToast());
	}

	private static void changePassword(String old, String pass, String confirm) {
		ChangeSettings settings = start(ChangeSettings.class);
		click(settings, R.id.changePassword);
		ChangePassword change = follow(settings, ChangePassword.class);
		type(change, R.id.oldPass, old);
		type(change, R.id.newPass, pass);
		type(change, R.id.cnfrmNewPass, confirm);
		click(change, R.id.updatePassword);
	}

	@Test
	public void changePasswordNeedsOldPasswordAndMatchingPair() {
		master("secret", "first pet", "rex");
		changePassword("wrong", "newpass", "newpass");
		changePassword("secret", "newpass", "other");
		// Neither a wrong old password nor a mismatched pair changed the stored password.
		assertEquals(Arrays.asList("secret"), rows("SELECT password FROM store"));
		changePassword("secret", "newpass", "newpass");
		// Once the password is changed, the old one is refused and the new one opens Choose.
		assertEquals("You have entered an Incorrect Password", error(login("secret"), R.id.password));
		follow(login("newpass"), Choose.class);
	}

	private static ChangeQuestion changeQuestion(String question, String answer, String pass) {
		ChangeSettings settings = start(ChangeSettings.class);
		click(settings, R.id.changeQuestion);
		ChangeQuestion change = follow(settings, ChangeQuestion.class);
		type(change, R.id.newQus, question);
		type(change, R.id.newAns, answer);
		type(change, R.id.qsPassword, pass);
		click(change, R.id.updateQus);
		return change;
	}

	@Test
	public void changeQuestionNeedsPassword() {
		master("secret", "first pet", "rex");
		ChangeQuestion wrong = changeQuestion("home town", "york", "wrong");
		assertEquals("You have entered an Incorrect Password", error(wrong, R.id.qsPassword));
		// A wrong password leaves the whole row untouched.
		assertEquals(Arrays.asList("secret|first pet|rex"), rows("SELECT * FROM store"));
		changeQuestion("home town", "york", "secret");
		ForgotPassword forgot = start(ForgotPassword.class);
		// The accepted change replaced the question and answer but kept the password, which the
		// new answer now recovers.
		assertEquals("HOME TOWN", text(forgot, R.id.forQus));
		type(forgot, R.id.resetAns, "york");
		click(forgot, R.id.imageButton1);
		assertEquals("secret", ShadowToast.getTextOfLatestToast());
	}
}
