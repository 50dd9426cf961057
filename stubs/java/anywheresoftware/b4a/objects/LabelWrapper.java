// Replacement of the B4A Core LabelWrapper (an Android TextView).
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {
	@Override
	protected TextView create(BA ba) {
		return new TextView(ba.context);
	}
}
