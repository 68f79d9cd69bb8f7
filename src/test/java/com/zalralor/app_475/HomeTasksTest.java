package com.zalralor.app_475;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;

import com.google.android.gcm.GCMRegistrar;
import com.zalralor.TestSupport;
import com.zalralor.app_475.home.Home;
import com.zalralor.app_475.topusers.TopUsers;
import com.zalralor.helpers.PreferenceManager;
import com.zalralor.stubserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTasksTest {
	private Application app = RuntimeEnvironment.getApplication();

	private void answerPrompt( int button) {
		Robolectric.setupActivity( Home.class);
		ShadowAlertDialog.getLatestAlertDialog().getButton( button).performClick();
		shadowOf( Looper.getMainLooper()).idle();
	}

	@Test
	public void pushPromptAsksUntilDeclined() {
		answerPrompt( DialogInterface.BUTTON_NEGATIVE);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals( "Push notifications", shadowOf( prompt).getTitle().toString());
		assertEquals( "Would you like to receive news from Fan Club?", shadowOf( prompt).getMessage().toString());
		assertTrue( PreferenceManager.get().getBoolean( "declined_push"));

		Robolectric.setupActivity( Home.class);
		assertEquals( 1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void pushBranches() throws Exception {
		ContentServer.start();
		answerPrompt( DialogInterface.BUTTON_POSITIVE);
		assertEquals( app.getString( R.string.feature_not_supported), ShadowToast.getTextOfLatestToast());

		PackageInfo gsf = new PackageInfo();
		gsf.packageName = "com.google.android.gsf";
		shadowOf( app.getPackageManager()).installPackage( gsf);
		app.getSharedPreferences( "com.google.android.gcm", Context.MODE_PRIVATE).edit().putString( "regId", "reg-1").commit();
		answerPrompt( DialogInterface.BUTTON_POSITIVE);
		TestSupport.await( () -> GCMRegistrar.isRegisteredOnServer( app));
		assertTrue( ContentServer.registrations.contains( "reg-1"));

		GCMRegistrar.setRegisteredOnServer( app, false);
		PreferenceManager.get().setBoolean( "push_updated_33", true);
		Robolectric.setupActivity( Home.class);
		TestSupport.await( () -> GCMRegistrar.isRegisteredOnServer( app));
		assertFalse( PreferenceManager.get().getBoolean( "push_updated_33"));
		assertEquals( 2, ShadowDialog.getShownDialogs().size());

		GCMRegistrar.setRegisteredOnServer( app, false);
		PreferenceManager.get().setBoolean( "push_updated_33", true);
		TestSupport.config( "moro_connect", "true");
		Robolectric.setupActivity( Home.class);
		assertTrue( PreferenceManager.get().getBoolean( "push_updated_33"));
		assertEquals( 2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void leavingHomeCancelsNotifications() {
		NotificationManager notifications = (NotificationManager) app.getSystemService( Context.NOTIFICATION_SERVICE);
		ActivityController< Home> home = Robolectric.buildActivity( Home.class).setup();
		notifications.notify( 1, new Notification());
		home.pause().stop().destroy();
		assertEquals( 0, shadowOf( notifications).size());
	}

	@Test
	public void shakeOpensTheScanAndItsLink() throws Exception {
		TestSupport.config( "moro_connect", "true");
		SensorManager sensors = (SensorManager) app.getSystemService( Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance( Sensor.TYPE_ACCELEROMETER);
		shadowOf( sensors).addSensor( accelerometer);
		ActivityController< Home> controller = Robolectric.buildActivity( Home.class).setup();
		SensorEventListener listener = shadowOf( sensors).getListeners().get( 0);
		controller.pause();
		assertFalse( shadowOf( sensors).hasListener( listener));
		controller.resume();
		assertTrue( shadowOf( sensors).hasListener( listener));

		shadowOf( sensors).sendSensorEventToListeners( SensorEventBuilder.newBuilder( accelerometer, new float[] { 0, 30, 0 }).build());
		Home home = controller.get();
		Intent scan = shadowOf( home).getNextStartedActivityForResult().intent;
		assertEquals( MoroCaptureActivity.class.getName(), scan.getComponent().getClassName());
		shadowOf( home).receiveResult( scan, Activity.RESULT_OK, new Intent().putExtra( "SCAN_RESULT", "moro://MRTopUsersViewController"));
		assertEquals( TopUsers.class.getName(), shadowOf( home).getNextStartedActivity().getComponent().getClassName());
	}
}
