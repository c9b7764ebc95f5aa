/*
 * Checks where the app goes at start and from the Choose hub. MainActivity opens CreatePassword
 * when no master password is stored and PasswordActivity when one is, and each Choose button and
 * the settings menu item opens its own screen.
 */
package com.jalriren.keystore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class StartTest extends AppTest {

	/** MainActivity decides after about 2 s, on its own thread. */
	private static String opened(MainActivity main) throws InterruptedException {
		// Polls every 100 ms for up to 10 s, since the choice is made on another thread that
		// idling the main looper does not wait for.
		long deadline = System.currentTimeMillis() + 10000;
		Intent it;
		while ((it = shadowOf(main).getNextStartedActivity()) == null && System.currentTimeMillis() < deadline)
			Thread.sleep(100);
		assertNotNull("MainActivity opened nothing", it);
		return it.getComponent().getClassName();
	}

	@Test
	public void firstUseOpensCreatePassword() throws Exception {
		assertEquals(CreatePassword.class.getName(), opened(start(MainActivity.class)));
	}

	@Test
	public void storedPasswordOpensLogin() throws Exception {
		master("1234", "pet", "rex");
		assertEquals(PasswordActivity.class.getName(), opened(start(MainActivity.class)));
	}

	@Test
	public void chooseOpensEachKindAndSettings() {
		Choose choose = start(Choose.class);
		// The same Choose is reused throughout; each follow consumes the intent that the last
		// click started.
		click(choose, R.id.bank);
		follow(choose, Bank.class);
		click(choose, R.id.internet);
		follow(choose, Internet.class);
		click(choose, R.id.pc);
		follow(choose, Pc.class);
		click(choose, R.id.mobile);
		follow(choose, Mobile.class);
		click(choose, R.id.others);
		follow(choose, Others.class);
		shadowOf(choose).clickMenuItem(R.id.action_settings);
		follow(choose, ChangeSettings.class);
	}
}
