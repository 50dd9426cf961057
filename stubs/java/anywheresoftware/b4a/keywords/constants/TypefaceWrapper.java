// Replacement of the B4A Core Typeface keyword. FONTAWESOME is the icon font in the assets (a copy of Debian's FontAwesome 4.7).
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	public static Typeface getFONTAWESOME() {
		return LoadFromAssets("fontawesome-webfont.ttf");
	}

	public static Typeface LoadFromAssets(String fileName) {
		return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
	}
}
