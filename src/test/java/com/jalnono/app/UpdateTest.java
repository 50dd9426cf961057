/*
 * Tests of the version check at start and of a payment return link. startWithWebVersion starts a
 * fresh process with App.newProcess, sets the version BankServer reports, starts main, and waits
 * until _apkupdt has read that version. Unless the version is "1.0", the version the login page
 * shows, it also waits for an alert dialog. updateDialog reads the latest alert dialog, and logged
 * searches the log lines tagged "B4A", which BA.LogInfo writes. Version 1.2 is expected to give a
 * dialog that can be declined with its neutral button; version 1.5 gives one with that button
 * hidden.
 */
package com.jalnono.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import bankserver.BankServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
	/** Starts the app while the server offers that version, and waits for the update dialog or the check's end. */
	static main startWithWebVersion(ActivityController<main> c, String version) throws Exception {
		App.newProcess();
		BankServer.setWebVersion(version);
		main a = App.start(c);
		// For "1.0" no dialog is expected, so only the version read is waited for.
		App.idleUntil(() -> a._apkupdt._getwebvn().length() > 0 && (version.equals("1.0") || ShadowAlertDialog.getLatestAlertDialog() != null));
		return a;
	}

	static AlertDialog updateDialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	static boolean logged(String text) {
		return ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.contains(text));
	}

	@Test
	public void sameVersionShowsNoDialog() throws Exception {
		main a = startWithWebVersion(Robolectric.buildActivity(main.class), "1.0");
		assertNull(updateDialog());
		assertFalse(a.isFinishing());
	}

	@Test
	public void optionalUpdateCanBeDeclined() throws Exception {
		main a = startWithWebVersion(Robolectric.buildActivity(main.class), "1.2");
		// Declining through the neutral button must leave main running and start no activity.
		updateDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		App.idleUntil(() -> true);
		assertFalse(a.isFinishing());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void refusedForcedUpdateClosesTheActivity() throws Exception {
		main a = startWithWebVersion(Robolectric.buildActivity(main.class), "1.5");
		// With the neutral button gone, the only way out is cancelling, which is expected to
		// finish main.
		assertEquals(android.view.View.GONE, updateDialog().getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
		updateDialog().cancel();
		App.idleUntil(a::isFinishing);
	}

	@Test
	public void acceptedUpdateInstallsDownloadedApk() throws Exception {
		// External storage is marked mounted before start; this test expects the APK download to
		// be written there.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		main a = startWithWebVersion(Robolectric.buildActivity(main.class), "1.2");
		// With install requests allowed, accepting is expected to lead straight to the install
		// Intent.
		shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(true);
		updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		App.idleUntil(() -> logged("User asked to install newer version"));
		Intent in = shadowOf(a).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", in.getType());
		java.io.File apk = new java.io.File(in.getData().getPath());
		// The file the Intent points to must hold 2048 bytes.
		assertEquals(2048, apk.length());
	}

	@Test
	public void missingInstallPermissionAsksForItInSettings() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActivityController<main> c = Robolectric.buildActivity(main.class);
		main a = startWithWebVersion(c, "1.2");
		shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(false);
		updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Without the install permission, a second dialog asks for it; its positive button must
		// open the system screen for unknown sources of this package.
		App.idleUntil(() -> updateDialog().isShowing() && App.dialogMessage().startsWith("\u0644\u0637\u0641\u0627 \u0645\u062c\u0648\u0632 \u0646\u0635\u0628"));
		updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		App.idleUntil(() -> true);
		Intent settings = shadowOf(a).getNextStartedActivity();
		assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.getAction());
		assertEquals(Uri.parse("package:com.jalnono.app"), settings.getData());
		// Pausing and resuming acts out coming back from settings; the permission is still false,
		// so the refusal line must be logged.
		c.pause().resume();
		App.idleUntil(() -> logged("User gave no permission to install"));
	}

	@Test
	public void paymentReturnLinkReachesARunningLoggedInApp() throws Exception {
		App.login();
		// A second main is started with a VIEW Intent carrying the link while the earlier login's
		// process state is still in place.
		Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("derakhshanapp://pay/result?ref=78&ok=0"));
		main again = App.start(Robolectric.buildActivity(main.class, in));
		App.idleUntil(() -> again._apkupdt._getwebvn().length() > 0);
		// Two more seconds of looper time let delayed work run before checking the number field
		// and the logged link.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		assertTrue(again._user.getObject().isShown());
		assertTrue(logged("Returned from payment: derakhshanapp://pay/result?ref=78&ok=0"));
	}
}
