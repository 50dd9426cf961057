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
		main a = Robolectric.buildActivity(main.class).setup().get();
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
}
