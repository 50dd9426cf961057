// Replacement of the B4X apk installer helper module (NewInst2): the app calls only its process globals.
package com.jalnono.app;

public class newinst2 {
	public static String _process_globals() throws Exception {
		return "";
	}
}
