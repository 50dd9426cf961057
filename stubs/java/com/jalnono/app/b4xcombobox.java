// Replacement of the B4X XUI Views B4XComboBox custom view: a drop-down list that raises
// <event>_selectedindexchanged(index) when the user picks an item.
package com.jalnono.app;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xcombobox {
	public BA ba;
	public SpinnerWrapper _cmbbox = null;
	public PanelWrapper _mbase = null;
	public BA _callback;
	public String _meventname = "";

	public String _initialize(BA _ba, Object _module, String _eventname) throws Exception {
		ba = new BA(_ba, this);
		_callback = _ba;
		_meventname = _eventname;
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		_mbase = (PanelWrapper) _base;
		_cmbbox = new SpinnerWrapper();
		_cmbbox.Initialize(ba, "cmbbox");
		_mbase.AddView(_cmbbox.getObject(), 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return "";
	}

	public String _cmbbox_itemclick(int _position, Object _value) throws Exception {
		_callback.raiseEvent(this, _meventname + "_selectedindexchanged", _position);
		return "";
	}

	public String _getselecteditem() throws Exception {
		int i = _cmbbox.getSelectedIndex();
		return i < 0 ? "" : _cmbbox.GetItem(i);
	}
}
