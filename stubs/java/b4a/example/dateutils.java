// Replaces the B4X DateUtils library module with the one member the app calls.
package b4a.example;

public class dateutils {
public static String _process_globals() throws Exception {
return "";
}
}
