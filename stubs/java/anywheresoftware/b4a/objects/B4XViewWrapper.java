// Replacement of the B4A XUI library's B4XView and XUI: snapshots of views and the three-button dialog.
package anywheresoftware.b4a.objects;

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
		/** Shows a dialog with up to three buttons; see Common.showDialog for its results. */
		public static Object Msgbox2Async(BA ba, CharSequence message, CharSequence title, String positive, String cancel,
				String negative, CanvasWrapper.BitmapWrapper icon) {
			return Common.showDialog(ba, message, title, positive, cancel, negative);
		}
	}
}
