// Replacement of the B4A Core ServiceHelper: the starter module has no service work, so activities go on at once.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean b4a) {
			return true;
		}
	}
}
