package com.jalnono.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import bankserver.BankServer;

/** Drives the app as its host does: a fresh process, the main looper, what the screen shows. */
final class App {
	private App() {
	}

	/** Starts the stand-in server with its seed data and forgets the modules' process state, as a new process would. */
	static void newProcess() throws Exception {
		BankServer.start();
		BankServer.reset();
		for (Class<?> c : new Class<?>[] {main.class, transfer.class, chargeaccount.class, transferout.class}) {
			for (String f : new String[] {"processBA", "mostCurrent", "previousOne"})
				set(c, f, null);
			set(c, "isFirst", true);
			set(c, "afterFirstLayout", false);
		}
		set(main.class, "processGlobalsRun", false);
	}

	private static void set(Class<?> c, String name, Object value) throws Exception {
		java.lang.reflect.Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Starts the app like its launcher and waits until its activity has been created. */
	static main launch() throws Exception {
		newProcess();
		return start(Robolectric.buildActivity(main.class));
	}

	static main start(org.robolectric.android.controller.ActivityController<main> c) throws Exception {
		main a = c.setup().get();
		idleUntil(() -> a._user != null && a._user.IsInitialized());
		return a;
	}

	/** Runs the main looper (and its clock) until the condition holds, for up to 20 seconds. */
	static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		long end = System.nanoTime() + 20_000_000_000L;
		while (!condition.getAsBoolean()) {
			if (System.nanoTime() > end)
				throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(5);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts of the visible text views under the view, in drawing order. */
	static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		if (v.getVisibility() != View.VISIBLE)
			return out;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	static final String USER = "09121111111";

	/** Types the mobile number on the login page and taps the send-code button. */
	static void sendCode(main a, String mobile) throws Exception {
		a._user.setText(mobile);
		a._input_btn.getObject().performClick();
		idleUntil(() -> a._input_btn.getEnabled() || a._login_btn.IsInitialized() && a._login_btn.getObject().isShown());
	}

	/** Types the code on the code page and taps the login button, then waits for the answer. */
	static void enterCode(main a, String code) throws Exception {
		a._code.setText(code);
		int before = BankServer.log().size();
		android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		a._login_btn.getObject().performClick();
		idleUntil(() -> BankServer.log().size() > before && (a._account_list.ba != null || ShadowAlertDialog.getLatestAlertDialog() != dialog));
	}

	/** Starts the app and logs the user in, as a user does; waits for the first statement. */
	static main login() throws Exception {
		main a = launch();
		sendCode(a, USER);
		enterCode(a, BankServer.loginCode(USER));
		idleUntil(() -> BankServer.log().stream().anyMatch(l -> l.contains("GetBill")) && a._scrollview.getPanel().getNumberOfViews() > 0);
		return a;
	}

	static String dialogMessage() {
		android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == null ? null : shadowOf(d).getMessage().toString();
	}

	/** Logs in, picks the internal transfer from the menu and opens the transfer activity it starts. */
	static transfer openTransfer() throws Exception {
		main a = login();
		a._wobblemenu1.tabs[3].performClick();
		a.findViewById(R.id.transfermenu01).performClick();
		transfer t = Robolectric.buildActivity(transfer.class, shadowOf(a).getNextStartedActivity()).setup().get();
		idleUntil(() -> t._transfer_level1 != null && t._transfer_level1.IsInitialized());
		return t;
	}

	/** Pauses and resumes the activity, as when the user comes back to it from another app. */
	static void comeBack(android.app.Activity a) throws Exception {
		android.app.Instrumentation i = org.robolectric.shadows.ShadowInstrumentation.getInstrumentation();
		i.callActivityOnPause(a);
		i.callActivityOnResume(a);
		idleUntil(() -> true);
	}

	/** Taps the topmost view with that id, as a user's finger does, and runs the main looper until the condition holds. */
	static void tap(android.app.Activity a, int id, BooleanSupplier until) throws Exception {
		top(a.getWindow().getDecorView(), id).performClick();
		idleUntil(until);
	}

	private static View top(View v, int id) {
		if (v instanceof ViewGroup)
			for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
				View found = top(((ViewGroup) v).getChildAt(i), id);
				if (found != null)
					return found;
			}
		return v.getId() == id && v.isShown() ? v : null;
	}
}
