// Replacement of the B4A Core keywords (Common) that the app calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1;
	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static final Bit Bit = new Bit();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final B4AApplication Application = new B4AApplication();
	public static final File File = new File();
	private static ProgressDialog progressDialog;

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	private static View screen(BA ba) {
		return ba.activityBA().vg;
	}

	public static int PerXToCurrent(float percent, BA ba) {
		View v = screen(ba);
		int w = v == null ? BA.applicationContext.getResources().getDisplayMetrics().widthPixels : v.getWidth();
		return (int) (percent / 100 * w);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		View v = screen(ba);
		int h = v == null ? BA.applicationContext.getResources().getDisplayMetrics().heightPixels : v.getHeight();
		return (int) (percent / 100 * h);
	}

	public static void LogImpl(String line, String message, int color) {
		BA.LogInfo(message);
	}

	/**
	 * The format argument is ignored in this stub, unlike B4A, where a format such as xml, date,
	 * time or a number pattern changes the text; here a number goes through BA.NumberToString and
	 * anything else through String.valueOf.
	 */
	public static String SmartStringFormatter(String format, Object value) {
		return value instanceof Number ? BA.NumberToString(((Number) value).doubleValue()) : String.valueOf(value);
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		DecimalFormat f = new DecimalFormat("", DecimalFormatSymbols.getInstance(BA.cul));
		f.setGroupingUsed(groupingUsed);
		f.setGroupingSize(3);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		return f.format(number);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		BA.waitFor(event, ba, rs, senderFilter);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
		BA.returnFromResumableSub(rs, value);
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	/** The activity of the module's BA, or the app's current activity. */
	public static Activity currentActivity(BA ba) {
		return ba.activityBA().activity;
	}

	/** Shows a dialog with one button; closing it raises msgbox_result with the dialog as sender. */
	public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		return showDialog(ba, message, title, "OK", "", "");
	}

	/**
	 * Shows a dialog with the buttons whose text is not empty and returns it. It is the sender of
	 * msgbox_result: positive -1, negative -2, cancel -3 (also when the dialog is cancelled).
	 */
	public static AlertDialog showDialog(final BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative) {
		final AlertDialog[] dialog = new AlertDialog[1];
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				ba.raiseEvent(dialog[0], "msgbox_result", which);
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(currentActivity(ba)).setTitle(title).setMessage(message);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		dialog[0] = b.create();
		dialog[0].setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface d) {
				ba.raiseEvent(dialog[0], "msgbox_result", DialogInterface.BUTTON_NEUTRAL);
			}
		});
		Msgbox.register(dialog[0]);
		dialog[0].show();
		return dialog[0];
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		progressDialog = new ProgressDialog(currentActivity(ba));
		progressDialog.setMessage(text);
		// Back does not close this dialog in the stub, unlike B4A, where the dialog of
		// ProgressDialogShow is also removed when the user presses the Back key.
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	/** Starts an activity module (its class), an Intent, or a module by name. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Context ctx = currentActivity(ba);
		Intent in;
		if (activity instanceof Intent)
			in = (Intent) activity;
		else if (activity instanceof Class)
			in = new Intent(ctx == null ? BA.applicationContext : ctx, (Class<?>) activity);
		else
			in = new Intent(BA.applicationContext, Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(activity).toLowerCase(BA.cul)));
		if (ctx == null) {
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BA.applicationContext.startActivity(in);
		} else
			ctx.startActivity(in);
	}

}
