/*
 * Launching the app must reach the phone-number page: the login button is initialized, the number
 * field is visible, and the version label reads exactly "Version :1.0", with a space before the
 * colon.
 */
package com.jalnono.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsLoginPageOverSplash() throws Exception {
		main a = App.launch();
		assertTrue(a._input_btn.IsInitialized());
		assertTrue(a._user.getObject().isShown());
		assertEquals("Version :1.0", a._versionlbl.getText());
	}
}
