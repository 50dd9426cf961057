/*
 * Tests of the three-step transfer activity: step 1 takes a destination account, step 2 an amount,
 * and step 3 the confirmation code BankServer issued for App.USER. Each step is advanced with
 * App.tap on its button plus a condition to wait for, usually the static transfer._current_step or
 * a code appearing on the server. Tests check refusals shown as dialogs, formatting of the amount,
 * values kept when going back or coming back, and the balances BankServer holds afterwards.
 */
package com.jalnono.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.keywords.DateTime;
import bankserver.BankServer;
import com.b4a.manamsoftware.PersianDate.ManamPersianDate;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {
	/**
	 * The dialog text expected when the server refuses the destination account.
	 */
	static final String WRONG_DETAILS = "\u0645\u0634\u062e\u0635\u0627\u062a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f.";

	/** Level 1 to level 3 with the destination and amount given. */
	static transfer toLevel3(String destination, String amount) throws Exception {
		transfer t = App.openTransfer();
		t._acc_number.setText(destination);
		// After step 1 this waits for _current_step "level2", and after step 2 for a code on the
		// server, so callers can read BankServer.transferCode right away.
		App.tap(t, R.id.transfer_level1, () -> transfer._current_step.equals("level2"));
		t._amount.setText(amount);
		App.tap(t, R.id.transfer_level2_btn, () -> BankServer.transferCode(App.USER) != null);
		return t;
	}

	@Test
	public void wholeTransferMovesMoneyAndShowsReceipt() throws Exception {
		transfer t = toLevel3("2001", "1500000");
		// With no account picked, the source is expected to be 1001, the first account listed at
		// login.
		assertEquals("1001", transfer._from_acc);
		t._tranfer_code_edit.setText(BankServer.transferCode(App.USER));
		App.tap(t, R.id.transfer_level3, () -> t._rc_amount.IsInitialized());
		// The entered 1500000 is shown grouped as 1,500,000 between fixed texts.
		assertEquals("\u0645\u0628\u0644\u063a \u0627\u0646\u062a\u0642\u0627\u0644: 1,500,000 \u0631\u06cc\u0627\u0644", t._rc_amount.getText());
		assertEquals("\u062d\u0633\u0627\u0628 \u0645\u0642\u0635\u062f: 2001    |    \u0646\u0627\u0645: \u0645\u0631\u06cc\u0645 \u0627\u062d\u0645\u062f\u06cc", t._rc_reciver.getText());
		assertEquals("\u062d\u0633\u0627\u0628 \u0645\u0628\u062f\u0623: 1001", t._rc_sender.getText());
		long now = DateTime.getNow();
		// Today's Persian date is computed with the same library, and only the start of the time
		// label is compared, so the clock part that follows is left unchecked.
		String date = new ManamPersianDate().GregorianToPersian(DateTime.GetYear(now), DateTime.GetMonth(now), DateTime.GetDayOfMonth(now));
		assertTrue(t._rc_time.getText().startsWith("\u062a\u0627\u0631\u06cc\u062e: " + date + "    \u0633\u0627\u0639\u062a: "));
		assertTrue(t._bg.getObject().isShown());
		// 15,000,000 − 1,500,000 leaves 13,500,000 on 1001, and 2001 rises by 1,500,000 to
		// 9,500,000; the first listed transaction of 2001 must be a deposit.
		assertEquals(13_500_000, BankServer.balance("1001"));
		assertEquals(9_500_000, BankServer.balance("2001"));
		assertTrue(BankServer.transactions("2001").get(0).startsWith("deposit|"));
	}

	@Test
	public void unknownDestinationIsRefusedAndEmptyAsksForIt() throws Exception {
		transfer t = App.openTransfer();
		// With an empty number a prompt appears at once; with 9999 the test waits until the dialog
		// shows WRONG_DETAILS, and the step stays "level1".
		App.tap(t, R.id.transfer_level1, () -> true);
		assertEquals("\u0644\u0637\u0641\u0627\u064b \u0634\u0645\u0627\u0631\u0647 \u062d\u0633\u0627\u0628 \u0645\u0642\u0635\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", App.dialogMessage());
		t._acc_number.setText("9999");
		App.tap(t, R.id.transfer_level1, () -> WRONG_DETAILS.equals(App.dialogMessage()));
		assertEquals("level1", transfer._current_step);
	}

	@Test
	public void amountIsGroupedWithPersianWordsAndBackKeepsValues() throws Exception {
		transfer t = App.openTransfer();
		t._acc_number.setText("2001");
		App.tap(t, R.id.transfer_level1, () -> transfer._current_step.equals("level2"));
		assertEquals("\u0645\u0631\u06cc\u0645 \u0627\u062d\u0645\u062f\u06cc", t._acc_name.getText());
		t._amount.setText("0");
		App.tap(t, R.id.transfer_level2_btn, () -> true);
		assertEquals("\u0644\u0637\u0641\u0627\u064b \u0645\u0628\u0644\u063a \u0645\u0639\u062a\u0628\u0631 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", App.dialogMessage());
		// Setting "12345" is expected to be regrouped at once to "12,345", and _amountlbl must
		// show a fixed text for this amount.
		t._amount.setText("12345");
		assertEquals("12,345", t._amount.getText());
		assertEquals("\u062f\u0648\u0627\u0632\u062f\u0647 \u0647\u0632\u0627\u0631 \u0633\u06cc\u0635\u062f \u0686\u0647\u0644 \u067e\u0646\u062c \u0631\u064a\u0627\u0644 ",
				t._amountlbl.getText());
		App.tap(t, R.id.transfer_level2_btn, () -> BankServer.transferCode(App.USER) != null);
		// Going back from level 3 and then from level 2 must keep the amount and the destination
		// already entered.
		App.tap(t, R.id.transfer_back_level3, () -> true);
		assertEquals("12,345", t._amount.getText());
		App.tap(t, R.id.transfer_back_level2, () -> true);
		assertEquals("2001", t._acc_number.getText());
	}

	/**
	 * Counts the layout's direct children with the given id; a count above 1 means a step's view
	 * was added more than once.
	 */
	private static long copies(transfer t, int id) {
		return java.util.stream.IntStream.range(0, t.layout.getChildCount()).filter(i -> t.layout.getChildAt(i).getId() == id).count();
	}

	@Test
	public void eachStepShowsOnceAndComingBackKeepsItsValues() throws Exception {
		transfer t = App.openTransfer();
		assertEquals(1, copies(t, R.id.acc_number));
		t._acc_number.setText("2001");
		App.tap(t, R.id.transfer_level1, () -> transfer._current_step.equals("level2"));
		// After coming back to the activity, the level-2 view must still appear once, not twice,
		// and still hold the looked-up name.
		App.comeBack(t);
		assertEquals(1, copies(t, R.id.acc_name));
		assertEquals("\u0645\u0631\u06cc\u0645 \u0627\u062d\u0645\u062f\u06cc", t._acc_name.getText());
	}

	@Test
	public void emptyCodeIsAskedFor() throws Exception {
		transfer t = toLevel3("2001", "1000");
		// Submitting an empty code only prompts for it; 1001 keeps its full 15,000,000.
		App.tap(t, R.id.transfer_level3, () -> true);
		assertEquals("\u0644\u0637\u0641\u0627\u064b \u06a9\u062f \u062a\u0623\u06cc\u06cc\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", App.dialogMessage());
		assertEquals(15_000_000, BankServer.balance("1001"));
	}

	@Test
	public void amountOverBalanceIsRefusedAndActivityCloses() throws Exception {
		// 20,000,000 is more than 1001's 15,000,000, so the transfer is refused with an error
		// prefix, the activity finishes, and the balance is unchanged.
		transfer t = toLevel3("2001", "20000000");
		t._tranfer_code_edit.setText(BankServer.transferCode(App.USER));
		App.tap(t, R.id.transfer_level3, () -> t.isFinishing());
		assertTrue(App.dialogMessage().startsWith("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0646\u062a\u0642\u0627\u0644: "));
		assertEquals(15_000_000, BankServer.balance("1001"));
	}
}
