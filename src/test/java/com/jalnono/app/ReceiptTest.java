/*
 * Tests of the transfer receipt's copy, save, share and close buttons. receipt() registers a
 * content provider under MediaStore.AUTHORITY that turns each inserted image into a file in a
 * Pictures folder on external storage. It then completes a transfer of 1,500,000 to account 2001
 * through TransferTest.toLevel3 and waits for the receipt overlay _bg to be laid out. The static
 * media and pictures fields are shared with the provider, and insert() reads pictures, so
 * receipt() must run before anything touches media. Tests then read the clipboard, the recorded
 * files and the share Intent that was started.
 */
package com.jalnono.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.ParcelFileDescriptor;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bankserver.BankServer;

@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {
	/** The device's media store: each inserted image is a file under the external storage's Pictures folder. */
	static class MediaStoreStandIn extends ContentProvider {
		/**
		 * A file's index in this list is the id its insert URI ends with, which is how openFile
		 * finds it again.
		 */
		final java.util.List<java.io.File> files = new java.util.ArrayList<>();

		public boolean onCreate() {
			return true;
		}

		public Uri insert(Uri uri, ContentValues values) {
			files.add(new java.io.File(pictures, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
			// The first insert returns the given URI plus "/0", the second plus "/1".
			return Uri.withAppendedPath(uri, String.valueOf(files.size() - 1));
		}

		public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
			// parseMode turns a mode string such as "w" into open flags; a URI whose last segment
			// is not a number or not an index in files throws instead of opening anything.
			return ParcelFileDescriptor.open(files.get(Integer.parseInt(uri.getLastPathSegment())), ParcelFileDescriptor.parseMode(mode));
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			return null;
		}

		public String getType(Uri uri) {
			return null;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	static MediaStoreStandIn media;
	static java.io.File pictures;

	/** A receipt on screen, reached as a user does. */
	static transfer receipt() throws Exception {
		// Robolectric builds a new provider for each call and binds it to the authority, so the
		// app's resolver calls during this test reach this instance and files starts empty.
		media = Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
		pictures = new java.io.File(Environment.getExternalStorageDirectory(), "Pictures");
		// The folder must exist before openFile can create a file in it.
		pictures.mkdirs();
		transfer t = TransferTest.toLevel3("2001", "1500000");
		t._tranfer_code_edit.setText(BankServer.transferCode(App.USER));
		// Besides initialized, the overlay must have a non-zero width, so later snapshots are
		// taken from a measured view.
		App.tap(t, R.id.transfer_level3, () -> t._bg.IsInitialized() && t._bg.getObject().getWidth() > 0);
		return t;
	}

	@Test
	public void copyPutsReceiptTextOnClipboard() throws Exception {
		transfer t = receipt();
		App.tap(t, R.id.copy_btn, () -> true);
		ClipboardManager cb = (ClipboardManager) t.getSystemService(Context.CLIPBOARD_SERVICE);
		String text = cb.getPrimaryClip().getItemAt(0).getText().toString();
		// The clip is expected to be the four receipt labels in the order amount, receiver,
		// sender, time, joined by single line breaks.
		assertEquals(t._rc_amount.getText() + "\n" + t._rc_reciver.getText() + "\n" + t._rc_sender.getText() + "\n" + t._rc_time.getText(), text);
		assertEquals("\u0645\u062a\u0646 \u0631\u0633\u06cc\u062f \u062f\u0631 \u06a9\u0644\u06cc\u067e\u200c\u0628\u0648\u0631\u062f \u06a9\u067e\u06cc \u0634\u062f", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveWritesSnapshotOfReceiptAsPng() throws Exception {
		transfer t = receipt();
		App.tap(t, R.id.save_btn, () -> true);
		Bitmap bmp = BitmapFactory.decodeFile(media.files.get(0).getPath());
		// The stored file takes its name from the static transfer._filename, and the image matches
		// the overlay's size, so the snapshot is of _bg rather than the whole screen.
		assertEquals(transfer._filename, media.files.get(0).getName());
		assertEquals(t._bg.getObject().getWidth(), bmp.getWidth());
		assertEquals(t._bg.getObject().getHeight(), bmp.getHeight());
		assertTrue(transfer._filename.matches("Sample\\d+\\.png"));
	}

	/** Taps share and checks that the shared URI's file holds the newest saved image. */
	static void shareSendsSavedImage(transfer t) throws Exception {
		App.tap(t, R.id.share_btn, () -> true);
		Intent in = shadowOf(t).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, in.getAction());
		assertEquals("image/png", in.getType());
		// EXTRA_STREAM's URI path is compared as a file: it must be _filename inside the
		// provider's _sharedfolder.
		java.io.File shared = new java.io.File(((Uri) in.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertEquals(new java.io.File(t._provider._sharedfolder, transfer._filename), shared);
		// The newest saved image is the last file recorded by insert.
		java.io.File saved = media.files.get(media.files.size() - 1);
		assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(saved.toPath()), java.nio.file.Files.readAllBytes(shared.toPath())));
	}

	@Test
	public void shareSendsSavedImageWithOrWithoutSaveFirst() throws Exception {
		transfer t = receipt();
		// The first share runs with nothing saved, yet a saved file must exist afterwards; after
		// an explicit save and a second share the test expects exactly two files.
		shareSendsSavedImage(t);
		App.comeBack(t);
		// Coming back to the activity must leave the overlay as the layout's topmost child.
		assertEquals(t._bg.getObject(), t.layout.getChildAt(t.layout.getChildCount() - 1));
		App.tap(t, R.id.save_btn, () -> true);
		shareSendsSavedImage(t);
		assertEquals(2, media.files.size());
	}

	@Test
	public void closeRemovesOverlayAndFinishes() throws Exception {
		transfer t = receipt();
		App.tap(t, R.id.receipt_close_btn, () -> true);
		// Close is expected both to detach the overlay and to finish the activity.
		assertEquals(null, t._bg.getObject().getParent());
		assertTrue(t.isFinishing());
	}
}
