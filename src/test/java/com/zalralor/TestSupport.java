/*
 * Static helpers shared by the Robolectric tests: config rebuilds the app configuration, idle and
 * await drive the main looper, and content and started read an activity's layout and its next
 * launch.
 */
package com.zalralor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import com.zalralor.config.ConfigManager;

import java.io.File;
import java.util.function.BooleanSupplier;

public class TestSupport {

	/** Loads the shipped config with the given keys set to the given values. */
	public static void config( String... keyValues) throws Exception {
		NSDictionary root = (NSDictionary) PropertyListParser.parse( new File( "src/main/assets/config.plist"));
		// Keys and values alternate; an odd count throws ArrayIndexOutOfBoundsException.
		for( int i = 0; i < keyValues.length; i += 2) {
			root.put( keyValues[ i], keyValues[ i + 1]);
		}
		ConfigManager.init( root.toXMLPropertyList().getBytes( "UTF-8"));
	}

	/** Runs the main looper until the condition holds, 10 s at most. */
	public static void await( BooleanSupplier condition) throws InterruptedException {
		// 400 sleeps of 25 ms make the 10 s cap, with the looper idled after each so that posted
		// work can satisfy the condition.
		for( int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			Thread.sleep( 25);
			idle();
		}
		assertTrue( condition.getAsBoolean());
	}

	public static void idle() {
		shadowOf( Looper.getMainLooper()).idle();
	}

	public static View content( Activity activity, int index) {
		return ( (ViewGroup) ( (ViewGroup) activity.findViewById( android.R.id.content)).getChildAt( 0)).getChildAt( index);
	}

	public static String started( Activity activity) {
		Intent intent = shadowOf( activity).getNextStartedActivity();
		// Each call consumes the intent it reads, so null means no further start.
		return intent == null ? null : intent.getComponent().getClassName();
	}
}
