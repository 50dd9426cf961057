// Replacement of the AppUpdating class module: compares the running version with the one a web
// server offers in a text file (lines version=, changelog=, filesize=) and installs the newer apk.
// It raises <event>_curvnread, <event>_webvnread and <event>_updatecomplete with itself as sender.
package com.jalnono.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.io.FileOutputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class cl_appupdate {
	public BA ba;
	public BA _callback;
	public String _meventname = "";
	public boolean _verbose = false;
	public String _packagename = "";
	public String _newvertxt = "";
	public String _newverapk = "";
	public String _curvn = "";
	public String _webvn = "";
	public String _webchangelog = "";
	public String _webfilesize = "";
	public int _status = 0;
	public final int _ok_curver = 1;
	public final int _ok_webver = 2;
	public final int _ok_newerapk = 3;
	public final int _no_newerapk = 4;
	public final int _ok_download = 5;
	public final int _ok_install = 6;
	public final int _err_noperm = 7;

	public String _initialize(BA _ba, Object _module, String _eventname) throws Exception {
		ba = new BA(_ba, this);
		_callback = _ba;
		_meventname = _eventname;
		return "";
	}

	public void _setverbose(boolean _value) {
		_verbose = _value;
	}

	public void _setpackagename(String _value) {
		_packagename = _value;
	}

	public void _setnewvertxt(String _value) {
		_newvertxt = _value;
	}

	public void _setnewverapk(String _value) {
		_newverapk = _value;
	}

	public String _getcurvn() {
		return _curvn;
	}

	public String _getwebvn() {
		return _webvn;
	}

	public String _getwebchangelog() {
		return _webchangelog;
	}

	public String _getwebfilesize() {
		return _webfilesize;
	}

	public int _getstatus() {
		return _status;
	}

	private void log(String text) {
		if (_verbose)
			Common.LogImpl("", "AppUpdate: " + text, 0);
	}

	private void raise(String event) {
		_callback.raiseEventFromUI(this, _meventname + event);
	}

	/** Reads the installed package's versionName and raises _curvnread. */
	public void _readcurvn() throws Exception {
		_curvn = ba.context.getPackageManager().getPackageInfo(_packagename, 0).versionName;
		_status = _ok_curver;
		log("current version " + _curvn);
		raise("_curvnread");
	}

	/** Downloads the version file and raises _webvnread; on an error the web version stays empty. */
	public void _readwebvn() throws Exception {
		_webvn = "";
		httpjob j = new httpjob();
		j._initialize(ba, "webvn", this);
		j._download(_newvertxt);
	}

	public void _jobdone(httpjob _job) throws Exception {
		if (_job._jobname.equals("webvn"))
			webVersionRead(_job);
		else
			apkDownloaded(_job);
		_job._release();
	}

	private void webVersionRead(httpjob job) throws Exception {
		if (job._success) {
			for (String line : job._getstring().split("\n")) {
				int i = line.indexOf('=');
				String key = i < 0 ? "" : line.substring(0, i).trim(), value = i < 0 ? "" : line.substring(i + 1).trim();
				if (key.equals("version"))
					_webvn = value;
				else if (key.equals("changelog"))
					_webchangelog = value;
				else if (key.equals("filesize"))
					_webfilesize = value;
			}
		}
		if (_webvn.length() > 0) {
			_status = _ok_webver;
			log("web version " + _webvn);
		} else
			Common.LogImpl("", "AppUpdate: version file not read: " + job._errormessage, 0);
		raise("_webvnread");
	}

	public boolean _canrequestpackageinstalls() {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || ba.context.getPackageManager().canRequestPackageInstalls();
	}

	@SuppressWarnings("deprecation")
	public boolean _checknonmarketappsenabled() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			return true;
		return Settings.Secure.getInt(ba.context.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1;
	}

	/** Installs the web version if it is newer, else reports that there is no newer apk. */
	public void _updateapk(boolean _permission) throws Exception {
		if (_webvn.length() > 0 && Double.parseDouble(_webvn) > Double.parseDouble(_curvn)) {
			_status = _ok_newerapk;
			_installapk(_permission);
		} else {
			_status = _no_newerapk;
			raise("_updatecomplete");
		}
	}

	/** Downloads the apk and starts its installation; without permission it only reports that. */
	public void _installapk(boolean _permission) throws Exception {
		if (!_permission) {
			_status = _err_noperm;
			raise("_updatecomplete");
			return;
		}
		httpjob j = new httpjob();
		j._initialize(ba, "apk", this);
		j._download(_newverapk);
	}

	private void apkDownloaded(httpjob job) throws Exception {
		if (!job._success) {
			Common.LogImpl("", "AppUpdate: apk not downloaded: " + job._errormessage, 0);
			raise("_updatecomplete");
			return;
		}
		File apk = new File(ba.context.getExternalFilesDir(null), "update.apk");
		FileOutputStream out = new FileOutputStream(apk);
		out.write(job._getbytes());
		out.close();
		_status = _ok_download;
		log("downloaded " + apk.length() + " bytes");
		Intent in = new Intent(Intent.ACTION_VIEW);
		in.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		ba.context.startActivity(in);
		_status = _ok_install;
		raise("_updatecomplete");
	}

	/** No splash screen is shown while updating, so there is none to stop. */
	public void _stopsplashscreen() {
	}
}
