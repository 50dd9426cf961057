// Replacement of the B4X HttpUtils2 library's service: sends each job on a worker thread and raises
// jobdone(job), with the job as sender, on the main thread.
package com.jalnono.app;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import anywheresoftware.b4a.BA;

public class httputils2service {
	public static String _process_globals() throws Exception {
		return "";
	}

	/** Sends the job once the current sub has returned, so that it may still set the request. */
	public static void _submitjob(final httpjob _job) throws Exception {
		BA.handler.post(new Runnable() {
			public void run() {
				Thread t = new Thread(new Runnable() {
					public void run() {
						execute(_job);
						BA.handler.post(new Runnable() {
							public void run() {
								_job.ba.raiseEvent(_job, "jobdone", _job);
							}
						});
					}
				}, "httpjob");
				t.setDaemon(true);
				t.start();
			}
		});
	}

	static void execute(httpjob job) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(job.url).openConnection();
			c.setConnectTimeout(30000);
			c.setReadTimeout(30000);
			c.setRequestMethod(job.method);
			if (job.data != null) {
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", job.request.contentType);
				OutputStream out = c.getOutputStream();
				out.write(job.data);
				out.close();
			}
			int code = c.getResponseCode();
			InputStream in = code < HttpURLConnection.HTTP_BAD_REQUEST ? c.getInputStream() : c.getErrorStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;)
					bytes.write(buf, 0, n);
				in.close();
			}
			job.response = bytes.toByteArray();
			job._success = code < HttpURLConnection.HTTP_MULT_CHOICE;
			job._errormessage = job._success ? "" : code + " " + c.getResponseMessage() + " " + bytes.toString("UTF-8");
		} catch (Exception e) {
			job._success = false;
			job._errormessage = e.toString();
		}
	}
}
