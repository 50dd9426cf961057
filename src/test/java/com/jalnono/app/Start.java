/*
 * A runnable start rather than a check. It launches main and waits until the login button exists
 * and the server has logged at least one request. It then prints the screen's texts and the server
 * log, draws the root view into an ARGB bitmap and writes it as a PNG under target.
 */
package com.jalnono.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bankserver.BankServer;

/** The start: runs the app under Robolectric against the stand-in server, prints its screen and writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		main a = App.launch();
		App.idleUntil(() -> a._input_btn.IsInitialized() && !BankServer.log().isEmpty());
		View root = a.getWindow().getDecorView().getRootView();
		System.out.println("Screen texts: " + App.texts(root));
		System.out.println("Server log: " + BankServer.log());
		// createBitmap throws for a zero width or height, so this needs the root view already laid
		// out.
		Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		// The path is relative to the working directory, and opening the stream fails if the
		// target folder does not exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/screen.png");
	}
}
