// Replacement of the B4X FileProvider class module: a shared folder and a URI for a file in it.
package com.jalnono.app;

import android.net.Uri;

import java.io.File;

import anywheresoftware.b4a.BA;

public class fileprovider {
	public String _sharedfolder = "";

	public String _initialize(BA _ba) throws Exception {
		File dir = new File(_ba.context.getExternalFilesDir(null), "shared");
		dir.mkdirs();
		_sharedfolder = dir.getPath();
		return "";
	}

	public Object _getfileuri(String _filename) throws Exception {
		return Uri.fromFile(new File(_sharedfolder, _filename));
	}
}
