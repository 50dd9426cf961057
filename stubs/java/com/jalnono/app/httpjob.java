// Replacement of the B4X HttpUtils2 library's HttpJob class: one HTTP request and its result.
package com.jalnono.app;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;

public class httpjob {
	public String _jobname = "";
	public boolean _success = false;
	public String _errormessage = "";
	BA ba;
	Object target;
	String url;
	String method = "GET";
	byte[] data;
	byte[] response = new byte[0];
	final Request request = new Request();

	/** The request's settings that the caller may change before the job is sent. */
	public static class Request {
		String contentType = "application/x-www-form-urlencoded";

		public void SetContentType(String contentType) {
			this.contentType = contentType;
		}
	}

	public String _initialize(BA _ba, String _name, Object _target) throws Exception {
		ba = _ba;
		_jobname = _name;
		target = _target;
		return "";
	}

	public String _poststring(String _link, String _text) throws Exception {
		url = _link;
		method = "POST";
		data = _text.getBytes(StandardCharsets.UTF_8);
		httputils2service._submitjob(this);
		return "";
	}

	public String _download(String _link) throws Exception {
		url = _link;
		method = "GET";
		data = null;
		httputils2service._submitjob(this);
		return "";
	}

	public Request _getrequest() throws Exception {
		return request;
	}

	public String _getstring() throws Exception {
		return _getstring2("UTF8");
	}

	public String _getstring2(String _encoding) throws Exception {
		return new String(response, Charset.forName(_encoding));
	}

	public byte[] _getbytes() throws Exception {
		return response;
	}

	public String _release() throws Exception {
		response = new byte[0];
		return "";
	}
}
