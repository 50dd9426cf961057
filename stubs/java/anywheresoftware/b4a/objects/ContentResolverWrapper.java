// Replacement of the B4A ContentResolver library: inserts into and deletes from content providers.
package anywheresoftware.b4a.objects;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ContentResolverWrapper {
	private ContentResolver cr;

	public static class UriWrapper extends AbsObjectWrapper<Uri> {
	}

	public static class ContentValuesWrapper extends AbsObjectWrapper<ContentValues> {
		public void Initialize() {
			setObject(new ContentValues());
		}

		public void PutString(String key, String value) {
			getObject().put(key, value);
		}
	}

	/**
	 * The event name is unused in this stub; in B4A it names the events of the asynchronous
	 * queries.
	 */
	public void Initialize(String eventName) {
		cr = BA.applicationContext.getContentResolver();
	}

	public int Delete(Uri uri, String selection, String[] selectionArgs) {
		return cr.delete(uri, selection, selectionArgs);
	}

	public UriWrapper Insert(UriWrapper uri, ContentValues values) {
		UriWrapper u = new UriWrapper();
		u.setObject(cr.insert(uri.getObject(), values));
		return u;
	}
}
