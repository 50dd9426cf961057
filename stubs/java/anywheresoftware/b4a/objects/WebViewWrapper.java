// Replacement of the B4A Core WebViewWrapper (an Android WebView).
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	@Override
	protected WebView create(BA ba) {
		return new WebView(ba.context);
	}
}
