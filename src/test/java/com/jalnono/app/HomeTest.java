/*
 * Robolectric tests of the home screen reached after login, each starting from App.login() and
 * then driving main's widgets directly. Statement rows sit as child panels of _scrollview's panel
 * and are read back as ordered text lists by row. When a check depends on work queued on the
 * looper, such as picking an account or a refused request, the test waits with App.idleUntil
 * before asserting. The charge and transfer-out tests take the Intent that main started, build
 * that activity with Robolectric themselves, and then check the layout sizes its views end up
 * with.
 */
package com.jalnono.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.objects.PanelWrapper;
import bankserver.BankServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * Returns the texts of the row panel at index i, collected by App.texts; i counts from 0 in
	 * child order, so row(a, 5) is the sixth and last of the six rows expected here.
	 */
	private static List<String> row(main a, int i) {
		return App.texts(a._scrollview.getPanel().GetView(i).getObject());
	}

	@Test
	public void statementShowsTransactionsWithPersianDates() throws Exception {
		main a = App.login();
		PanelWrapper rows = a._scrollview.getPanel();
		// Row 0 carries the later date (1403/02/13) and row 5 the earlier one (1403/01/01), so the
		// list is expected newest first.
		assertEquals(6, rows.getNumberOfViews());
		assertEquals(Arrays.asList("\uf042", "\u0627\u0635\u0644\u0627\u062d \u0645\u0648\u062c\u0648\u062f\u06cc", "1403/02/13 14:45",
				"2,800,000 \u0631\u064a\u0627\u0644 "), row(a, 0));
		assertEquals(Arrays.asList("\uf067", "\u0648\u0627\u0631\u06cc\u0632 \u0646\u0642\u062f\u06cc", "1403/01/01 10:15",
				"5,000,000 \u0631\u064a\u0627\u0644 "), row(a, 5));
		// The expected colour comes from the app's own _gettransactioncolor("withdraw"), so the
		// test follows any change of that colour instead of fixing a number.
		assertEquals(main._gettransactioncolor("withdraw"), ((android.widget.TextView) ((ViewGroup) rows.GetView(3).getObject()).getChildAt(0)).getCurrentTextColor());
		assertEquals("\uf19c", row(a, 4).get(0));
	}

	@Test
	public void pickingAnAccountWithoutTransactionsShowsEmptyLabel() throws Exception {
		main a = App.login();
		// Index 1 is the second of the two accounts; the test waits until the panel holds exactly
		// one view, the label shown for an empty list, rather than asserting right after
		// setSelection.
		a._account_list._cmbbox.getObject().setSelection(1);
		App.idleUntil(() -> a._scrollview.getPanel().getNumberOfViews() == 1);
		assertEquals(Arrays.asList("\u0647\u06cc\u0686 \u062a\u0631\u0627\u06a9\u0646\u0634\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"), row(a, 0));
	}

	@Test
	public void refusedStatementShowsServerMessage() throws Exception {
		main a = App.login();
		// Resetting the server after login makes the next statement request fail, and the dialog
		// is expected to start with the fixed prefix checked below.
		BankServer.reset();
		a._buttongetbill.getObject().performClick();
		App.idleUntil(() -> App.dialogMessage() != null);
		assertTrue(App.dialogMessage().startsWith("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0635\u0648\u0631\u062a\u062d\u0633\u0627\u0628: "));
	}

	@Test
	public void menuTabsShowProfileChooserAndHome() throws Exception {
		main a = App.login();
		// Clicking tabs[0] sets _currenttab to 1, so tab indexes count from 0 while _currenttab
		// counts from 1; tabs[4] matches the 5 seen right after login.
		a._wobblemenu1.tabs[0].performClick();
		assertEquals(1, a._wobblemenu1._currenttab);
		assertFalse(a._total_amount.getObject().isShown());
		a._wobblemenu1.tabs[3].performClick();
		assertTrue(a._transfertypepanel.getObject().isShown());
		// Clicking the transfer-type panel itself is expected to detach it, leaving getParent()
		// null.
		a._transfertypepanel.getObject().performClick();
		assertEquals(null, a._transfertypepanel.getObject().getParent());
		a._wobblemenu1.tabs[4].performClick();
		assertTrue(a._total_amount.getObject().isShown());
		// Going back to the home tab must show the same 65,000,000 total that login shows.
		assertEquals("65,000,000", a._total_amount.getText());
	}

	@Test
	public void chargeOpensChargeScreenPlacedByItsScript() throws Exception {
		main a = App.login();
		a.findViewById(R.id.charge).performClick();
		// Robolectric records the Intent passed to startActivity without starting anything, so the
		// test builds chargeaccount from that Intent itself.
		Intent in = shadowOf(a).getNextStartedActivity();
		assertEquals(chargeaccount.class.getName(), in.getComponent().getClassName());
		chargeaccount c = Robolectric.buildActivity(chargeaccount.class, in).setup().get();
		// The charge panel may not exist right after setup(), so the test idles until findViewById
		// finds it before reading sizes.
		App.idleUntil(() -> c.findViewById(R.id.charge_panel) != null);
		View panel = c.findViewById(R.id.charge_panel), card = c.findViewById(R.id.panel1);
		assertEquals(c.layout.getWidth(), panel.getLayoutParams().width);
		// The card is expected at 90% of the layout width, cut to an int: a 1080-pixel layout
		// gives 972.
		assertEquals((int) (c.layout.getWidth() * 0.9), card.getLayoutParams().width);
	}

	@Test
	public void transferOutOpensItsScreenPlacedByItsScript() throws Exception {
		main a = App.login();
		a._wobblemenu1.tabs[3].performClick();
		a.findViewById(R.id.transfermenu02).performClick();
		Intent in = shadowOf(a).getNextStartedActivity();
		transferout t = Robolectric.buildActivity(transferout.class, in).setup().get();
		App.idleUntil(() -> t.findViewById(R.id.back_btnout) != null);
		ViewGroup.LayoutParams title = t.findViewById(R.id.transfer_title_panel).getLayoutParams();
		ViewGroup.LayoutParams back = t.findViewById(R.id.back_btnout).getLayoutParams();
		assertEquals(t.layout.getWidth(), title.width);
		// The back button is square, its side equal to the title height, and its x puts its right
		// edge at the title's right edge: with a title 1080 wide and a back button 150 wide, x is
		// 930.
		assertEquals(title.height, back.width);
		assertEquals(title.width - back.width, ((android.widget.AbsoluteLayout.LayoutParams) back).x);
	}
}
