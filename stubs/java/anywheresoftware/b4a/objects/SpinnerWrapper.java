// Replacement of the B4A Core SpinnerWrapper: a drop-down list of strings that raises <event>_itemclick when the user picks one.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<String> adapter;
	private int known = -1;

	@Override
	protected Spinner create(final BA ba) {
		Spinner s = new Spinner(ba.context, Spinner.MODE_DROPDOWN);
		adapter = new ArrayAdapter<String>(ba.context, android.R.layout.simple_spinner_dropdown_item);
		s.setAdapter(adapter);
		return s;
	}

	@Override
	public void Initialize(final BA ba, String eventName) {
		super.Initialize(ba, eventName);
		final String event = eventName.toLowerCase(BA.cul) + "_itemclick";
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == known)
					return;
				known = position;
				ba.raiseEvent(SpinnerWrapper.this, event, position, adapter.getItem(position));
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void Add(String item) {
		adapter.add(item);
		if (adapter.getCount() == 1)
			setSelectedIndex(0);
	}

	public void Clear() {
		adapter.clear();
		known = -1;
	}

	public String GetItem(int index) {
		return adapter.getItem(index);
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}

	public void setSelectedIndex(int index) {
		known = index;
		getObject().setSelection(index);
	}

	public void setDropdownBackgroundColor(int color) {
		getObject().setPopupBackgroundDrawable(new android.graphics.drawable.ColorDrawable(color));
	}
}
