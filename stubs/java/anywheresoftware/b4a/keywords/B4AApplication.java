// Replacement of the B4A Core Application keyword: the package's name and version from its manifest.
package anywheresoftware.b4a.keywords;

import android.content.pm.PackageInfo;

import anywheresoftware.b4a.BA;

public class B4AApplication {
	private static PackageInfo info() {
		try {
			return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String getPackageName() {
		return BA.applicationContext.getPackageName();
	}

	public static String getVersionName() {
		return info().versionName;
	}

	public static int getVersionCode() {
		return info().versionCode;
	}
}
