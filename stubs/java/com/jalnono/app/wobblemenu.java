// Replacement of the WobbleMenu custom view: a bottom menu of five tabs, each with an icon and a caption.
// The selected tab is highlighted; tapping tab i raises <event>_tab<i>click.
package com.jalnono.app;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class wobblemenu {
	public BA _callback;
	public String _meventname = "";
	public PanelWrapper _mbase = null;
	public int _currenttab = 0;
	final TextView[] tabs = new TextView[5];
	final String[] icons = new String[5];
	final String[] texts = new String[5];

	public String _initialize(BA _ba, Object _module, String _eventname) throws Exception {
		_callback = _ba;
		_meventname = _eventname;
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		_mbase = (PanelWrapper) _base;
		_mbase.setColor(0xFF1E2A3A);
		LinearLayout row = new LinearLayout(_callback.context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		for (int i = 0; i < 5; i++) {
			final int index = i + 1;
			icons[i] = "";
			texts[i] = "";
			tabs[i] = new TextView(_callback.context);
			tabs[i].setGravity(Gravity.CENTER);
			tabs[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						_setcurrenttab(index);
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			});
			row.addView(tabs[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		}
		_mbase.AddView(row, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		paint();
		return "";
	}

	public String _settabtexticon(int _index, String _text, String _icon, TypefaceWrapper _font) throws Exception {
		icons[_index - 1] = _icon;
		texts[_index - 1] = _text;
		tabs[_index - 1].setTypeface((Typeface) _font.getObject());
		paint();
		return "";
	}

	/** Selects the tab and raises its click event. */
	public String _setcurrenttab(int _index) throws Exception {
		return _setcurrenttab2(_index, true);
	}

	public String _setcurrenttab2(int _index, boolean _raiseevent) throws Exception {
		_currenttab = _index;
		paint();
		if (_raiseevent)
			_callback.raiseEvent(this, _meventname + "_tab" + _index + "click");
		return "";
	}

	private void paint() {
		for (int i = 0; i < 5; i++) {
			boolean selected = i + 1 == _currenttab;
			tabs[i].setText(icons[i] + "\n" + texts[i]);
			tabs[i].setTextColor(selected ? 0xFF1E2A3A : Color.WHITE);
			tabs[i].setBackgroundColor(selected ? 0xFFFFC107 : Color.TRANSPARENT);
		}
	}
}
