// Replacement of the B4X XUI Views utilities module: the app calls only its process globals.
package com.jalnono.app;

public class xuiviewsutils {
	public static String _process_globals() throws Exception {
		return "";
	}
}
