// Replacement of the B4A XUI library's B4XView and XUI: snapshots of views and the three-button dialog.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	/** Draws the view into a new bitmap of its size. */
	public CanvasWrapper.BitmapWrapper Snapshot() {
		View v = (View) getObject();
		Bitmap bmp = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(bmp));
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.setObject(bmp);
		return b;
	}

	public static class XUI {
		/**
		 * Shows a dialog with the buttons whose text is not empty and returns it. It is the sender of
		 * msgbox_result: positive -1, negative -2, cancel -3 (also when the dialog is cancelled).
		 */
		public static Object Msgbox2Async(final BA ba, CharSequence message, CharSequence title, String positive, String cancel,
				String negative, CanvasWrapper.BitmapWrapper icon) {
			final AlertDialog[] dialog = new AlertDialog[1];
			DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface d, int which) {
					ba.raiseEvent(dialog[0], "msgbox_result", which);
				}
			};
			AlertDialog.Builder b = new AlertDialog.Builder(Common.currentActivity(ba)).setTitle(title).setMessage(message);
			if (positive.length() > 0)
				b.setPositiveButton(positive, click);
			if (cancel.length() > 0)
				b.setNeutralButton(cancel, click);
			if (negative.length() > 0)
				b.setNegativeButton(negative, click);
			dialog[0] = b.create();
			Common.show(dialog[0], ba);
			return dialog[0];
		}
	}
}
