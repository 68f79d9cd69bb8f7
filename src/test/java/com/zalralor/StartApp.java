/*
 * Runs the app's real launch path once against the stub content server and only prints what Home
 * lists, asserting nothing.
 */
package com.zalralor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalralor.app_475.home.Home;
import com.zalralor.app_475.startup.Main;
import com.zalralor.stubserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command, left out of the test run by its name: starts the stub content server,
 * launches Main as Android does, follows it to Home and prints Home's launcher items.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends TestSupport {

	@Test
	public void start() throws Exception {
		ContentServer.start();
		Main main = Robolectric.buildActivity( Main.class, new Intent( Intent.ACTION_MAIN).addCategory( Intent.CATEGORY_LAUNCHER)).setup().get();
		// Lets Main's queued main-thread work run so that Main gets to start Home before the next
		// started intent is read.
		idle();
		Home home = Robolectric.buildActivity( Home.class, shadowOf( main).getNextStartedActivity()).setup().get();
		ViewGroup launcher = (ViewGroup) content( home, 0).getParent();
		// Stops one short of the child count, so the container's last child is never printed;
		// every other child must be a TextView or the cast throws.
		for( int i = 0; i < launcher.getChildCount() - 1; i++) {
			System.out.println( "Home shows: " + ( (TextView) launcher.getChildAt( i)).getText());
		}
	}
}
