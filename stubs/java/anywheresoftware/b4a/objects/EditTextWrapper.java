// Replacement of the B4A Core EditTextWrapper (an Android EditText).
package anywheresoftware.b4a.objects;

import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected EditText create(BA ba) {
		return new EditText(ba.context);
	}

	public void setSelectionStart(int position) {
		getObject().setSelection(position);
	}

	public void setInputType(int type) {
		getObject().setInputType(type);
	}
}
