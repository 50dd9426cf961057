// The app's starter module; it does no service work.
package com.jalnono.app;

public class starter {
public static String _process_globals() throws Exception {
return "";
}
}
