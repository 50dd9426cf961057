/*
 * Robolectric tests of the login flow. App.launch() opens main at the phone-number page,
 * App.sendCode and App.enterCode fill in and submit the pages, and BankServer is read for the
 * codes it issued and for its request log. The tests cover the resend countdown, refusal of an
 * unknown number or a wrong code, resending a code, and the menu, accounts and total shown after
 * login.
 */
package com.jalnono.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bankserver.BankServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	@Test
	public void sendCodeShowsCodePageAndCountdown() throws Exception {
		main a = App.launch();
		App.sendCode(a, App.USER);
		assertTrue(a._login_msg.getText().contains(App.USER));
		assertTrue(a._code.getObject().isShown());
		// Advancing the main looper one second lets the timer tick once; from a two-minute
		// countdown that leaves 01:59.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("01:59", a._resendsms.getText());
		// Moving the static deadline _targettime 120,000 ms earlier puts it in the past, so the
		// next tick shows 00:00 rather than a negative time and disables _timer1 without waiting
		// two real minutes.
		main._targettime -= 120_000;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("00:00", a._resendsms.getText());
		assertFalse(a._timer1.getEnabled());
	}

	@Test
	public void unknownNumberShowsServerMessage() throws Exception {
		main a = App.launch();
		// A number the server does not know must give a non-empty dialog and leave the number page
		// usable, with its button enabled.
		App.sendCode(a, "09990000000");
		assertTrue(App.dialogMessage().length() > 0);
		assertTrue(a._input_btn.getEnabled());
		assertTrue(a._user.getObject().isShown());
	}

	@Test
	public void resendReplacesCodeAndChangeNumberGoesBack() throws Exception {
		main a = App.launch();
		App.sendCode(a, App.USER);
		String first = BankServer.loginCode(App.USER);
		int before = BankServer.log().size();
		a._resendsms.getObject().performClick();
		// Waiting for both a new log entry and a code keeps the test from reading the old code
		// before the resend request has been handled.
		App.idleUntil(() -> BankServer.log().size() > before && BankServer.loginCode(App.USER) != null);
		assertNotEquals(first, BankServer.loginCode(App.USER));
		// After a resend the first code must be refused with the same error prefix used for a
		// wrong code.
		App.enterCode(a, first);
		assertTrue(App.dialogMessage().startsWith("\u062e\u0637\u0627: "));
		a.findViewById(R.id.change_number).performClick();
		assertTrue(a._user.getObject().isShown() && a._input_btn.getObject().isShown());
	}

	@Test
	public void loginShowsMenuAccountsAndTotal() throws Exception {
		main a = App.login();
		assertEquals(5, a._wobblemenu1._currenttab);
		assertEquals("\uf015\n\u062e\u0627\u0646\u0647", a._wobblemenu1.tabs[4].getText().toString());
		// Each combo item is expected as the bracketed account number 1001, a text, a line break,
		// then the balance grouped as 15,000,000 followed by a unit text.
		assertEquals(2, a._account_list._cmbbox.getObject().getCount());
		assertEquals("[1001]\u0633\u067e\u0631\u062f\u0647 \u06a9\u0648\u062a\u0627\u0647 \u0645\u062f\u062a\n 15,000,000\u0631\u06cc\u0627\u0644",
				a._account_list._cmbbox.GetItem(0));
		assertEquals("65,000,000", a._total_amount.getText());
		assertTrue(a._total_amount.getObject().isShown());
		// The help label's x and width must keep it fully inside the layout width.
		android.widget.AbsoluteLayout.LayoutParams help = (android.widget.AbsoluteLayout.LayoutParams) a.findViewById(R.id.help_lbl).getLayoutParams();
		assertTrue(help.x >= 0 && help.x + help.width <= a.layout.getWidth());
	}

	@Test
	public void wrongCodeShowsMessageAndAllowsRetry() throws Exception {
		main a = App.launch();
		App.sendCode(a, App.USER);
		App.enterCode(a, "00000");
		assertTrue(App.dialogMessage().startsWith("\u062e\u0637\u0627: "));
		assertTrue(a._code.getObject().isShown());
		// Retrying with the code the server actually issued must complete login, shown by the
		// total reaching 65,000,000.
		App.enterCode(a, BankServer.loginCode(App.USER));
		assertEquals("65,000,000", a._total_amount.getText());
	}
}
