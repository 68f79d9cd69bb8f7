/*
 * Drives the app under Robolectric against the stub server and stub libraries: Main's routing,
 * Home's launcher, navigation bar, push prompt and registration, notifications, the shake that
 * opens the scanner, and the scanner itself fed a drawn camera frame. Helpers build activities and
 * read the intents they start, each read consuming one, and config calls affect the activities
 * built after them.
 */
package com.zalralor.app_475;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageInfo;
import android.graphics.drawable.GradientDrawable;
import android.hardware.*;
import android.net.ConnectivityManager;
import android.view.*;
import android.widget.*;

import com.artoolworks.ar.unity.UnityARPlayerActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.android.gcm.GCMRegistrar;
import com.piasmedia.soundboard.PMSoundBoardActivity;
import com.zalralor.TestSupport;
import com.zalralor.app_475.home.*;
import com.zalralor.app_475.onboarding.OnBoarding;
import com.zalralor.app_475.startup.Main;
import com.zalralor.app_475.topusers.TopUsers;
import com.zalralor.billing.*;
import com.zalralor.browserscanner.*;
import com.zalralor.config.ConfigManager;
import com.zalralor.constants.IntentExtras;
import com.zalralor.helpers.PreferenceManager;
import com.zalralor.stubserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest extends TestSupport {
	private Application app = RuntimeEnvironment.getApplication();
	private Home home;
	private Main main;

	/**
	 * Clicks launcher item tab in Home's layout and returns the intent that click started, or null
	 * if it started none.
	 */
	private Intent tap( int tab) {
		content( home, tab).performClick();
		return shadowOf( home).getNextStartedActivity();
	}

	private String opened( int tab) {
		return tap( tab).getComponent().getClassName();
	}

	/**
	 * The answered dialog is whichever alert was shown last, here after the recreated Home has set
	 * up; idle then runs the work the answer posts.
	 */
	private void answerPrompt( int button) {
		home = Robolectric.buildActivity( Home.class).setup().recreate().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton( button).performClick();
		idle();
	}

	/**
	 * setupActivity takes Main through create, start and resume; idle runs its queued work, and
	 * the result is the class name of what Main started, or null.
	 */
	private String start() {
		main = Robolectric.setupActivity( Main.class);
		idle();
		return started( main);
	}

	@Test
	public void mainOpensHomeAndRecordsTheLogin() throws Exception {
		ContentServer.start();
		// The login list is static on the server, so the count is taken first and only entries
		// added after it are checked.
		int logins = ContentServer.logins.size();
		assertEquals( Home.class.getName(), start());
		await( () -> ContentServer.logins.size() > logins);
		assertEquals( "475", ContentServer.logins.get( logins));
	}

	@Test
	public void onboardingComesFirstOnce() throws Exception {
		// With onboarding on, the first start goes to OnBoarding; after its second content child
		// is clicked, Main's next started activity is Home, and a fresh start goes straight to
		// Home.
		config( "onboarding", "true");
		assertEquals( OnBoarding.class.getName(), start());
		content( Robolectric.setupActivity( OnBoarding.class), 1).performClick();
		idle();
		assertEquals( Home.class.getName(), started( main));
		assertEquals( Home.class.getName(), start());
	}

	@Test
	public void launcherItemsOpenTheirSections() {
		home = Robolectric.setupActivity( Home.class);
		assertEquals( "Weekly stars", ( (Button) content( home, 1)).getText());
		assertEquals( "Top Users", tap( 0).getStringExtra( IntentExtras.get( "title")));
		Intent intent = tap( 1);
		assertEquals( TopUsers.class.getName(), intent.getComponent().getClassName());
		assertEquals( "7 7", intent.getStringExtra( IntentExtras.get( "categoryId")) + " " + intent.getStringExtra( IntentExtras.get( "guid")));
		assertEquals( UnityARPlayerActivity.class.getName(), opened( 4));
		assertEquals( PMSoundBoardActivity.class.getName(), opened( 5));
		assertEquals( "market://details?id=com.aurasma.aurasma", tap( 6).getDataString());
		// The third argument makes the listener start with FLAG_ACTIVITY_NO_HISTORY as its only
		// flag.
		new OnLauncherClickListener( home, 1, true).execute();
		assertEquals( Intent.FLAG_ACTIVITY_NO_HISTORY, shadowOf( home).getNextStartedActivity().getFlags());
	}

	@Test
	public void navigationBarFollowsTheConfig() throws Exception {
		home = Robolectric.setupActivity( Home.class);
		LinearLayout container = (LinearLayout) content( home, 7);
		// The navigation bar is filled in after setup, so the test waits for its single child,
		// which must hold 7 items.
		await( () -> container.getChildCount() == 1);
		assertEquals( 7, ( (ViewGroup) container.getChildAt( 0)).getChildCount());
		assertEquals( 0xFF204080, ( (GradientDrawable) container.getBackground()).getColors()[ 0]);

		config( "core", "false");
		home = Robolectric.setupActivity( Home.class);
		assertEquals( View.GONE, content( home, 7).getVisibility());
	}

	@Test
	public void launcherBranches() {
		home = Robolectric.setupActivity( Home.class);
		// Editing the live tab data changes what the next click does: a tab whose controller is
		// MRNewsViewController shows the dead-link toast.
		ConfigManager.get().getTabData().get( 0).addValue( "controller", "MRNewsViewController");
		new OnLauncherClickListener( home, 0).execute();
		assertEquals( app.getString( R.string.link_dead), ShadowToast.getTextOfLatestToast());
		assertEquals( TopUsers.class.getName(), opened( 3));

		// With the stub billing reporting unpaid, tab 2 opens InAppPurchase, and buying there
		// fails with a toast and starts nothing. Once vip_ranking/lifetime is marked bought, the
		// same tab goes through with category id 9.
		Intent purchase = tap( 2);
		assertEquals( "VIP ranking", purchase.getStringExtra( IntentExtras.get( "title")));
		Activity screen = Robolectric.buildActivity( InAppPurchase.class, purchase).setup().get();
		( (ViewGroup) screen.findViewById( android.R.id.content)).getChildAt( 0).performClick();
		assertEquals( app.getString( R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
		assertNull( started( screen));
		BillingService.setPurchased( "vip_ranking", "lifetime");
		assertEquals( "9", tap( 2).getStringExtra( IntentExtras.get( "categoryId")));

		// A null active network means offline: tab 1 then starts nothing, while tab 5, the
		// soundboard, still opens.
		shadowOf( (ConnectivityManager) app.getSystemService( Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo( null);
		assertNull( tap( 1));
		assertEquals( PMSoundBoardActivity.class.getName(), opened( 5));
	}

	@Test
	public void pushPromptAsksUntilDeclined() {
		answerPrompt( DialogInterface.BUTTON_NEGATIVE);
		assertEquals( "Would you like to receive news from Fan Club?", shadowOf( ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertTrue( PreferenceManager.get().getBoolean( "declined_push"));
		Robolectric.setupActivity( Home.class);
		assertEquals( 3, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void pushBranches() throws Exception {
		ContentServer.start();
		answerPrompt( DialogInterface.BUTTON_POSITIVE);
		// Without the Google services framework package installed, the stub's device check throws
		// and Home toasts that the feature is not supported.
		assertEquals( app.getString( R.string.feature_not_supported), ShadowToast.getTextOfLatestToast());

		PackageInfo gsf = new PackageInfo();
		gsf.packageName = "com.google.android.gsf";
		shadowOf( app.getPackageManager()).installPackage( gsf);
		// The id is written to the preferences file the stub GCMRegistrar reads, so
		// getRegistrationId returns reg-1.
		app.getSharedPreferences( "com.google.android.gcm", 0).edit().putString( "regId", "reg-1").commit();
		answerPrompt( DialogInterface.BUTTON_POSITIVE);
		await( () -> GCMRegistrar.isRegisteredOnServer( app));
		assertTrue( ContentServer.registrations.contains( "reg-1"));

		// Each pass clears the server flag and sets push_updated_33, then checks that a new Home
		// leaves the flag set only when moro_connect is true. Matching dialog counts in both
		// passes show that the second Home adds no dialog.
		for( String moroConnect : new String[] { "true", "false" }) {
			GCMRegistrar.setRegisteredOnServer( app, false);
			PreferenceManager.get().setBoolean( "push_updated_33", true);
			config( "moro_connect", moroConnect);
			Robolectric.setupActivity( Home.class);
			assertEquals( moroConnect, "" + PreferenceManager.get().getBoolean( "push_updated_33"));
			assertEquals( 6, ShadowDialog.getShownDialogs().size());
		}
		await( () -> GCMRegistrar.isRegisteredOnServer( app));
	}

	@Test
	public void leavingHomeCancelsNotifications() {
		NotificationManager notifications = (NotificationManager) app.getSystemService( Context.NOTIFICATION_SERVICE);
		ActivityController< Home> controller = Robolectric.buildActivity( Home.class).setup();
		notifications.notify( 1, new Notification());
		controller.destroy();
		assertEquals( 0, shadowOf( notifications).size());
	}

	@Test
	public void shakeOpensTheScanAndItsLink() throws Exception {
		config( "moro_connect", "true");
		SensorManager sensors = (SensorManager) app.getSystemService( Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance( Sensor.TYPE_ACCELEROMETER);
		shadowOf( sensors).addSensor( accelerometer);
		ActivityController< Home> controller = Robolectric.buildActivity( Home.class).setup();
		SensorEventListener listener = shadowOf( sensors).getListeners().get( 0);
		// Pausing must unregister the listener; resume registers it again before the event is
		// sent.
		controller.pause();
		assertFalse( shadowOf( sensors).hasListener( listener));
		controller.resume();
		shadowOf( sensors).sendSensorEventToListeners( SensorEventBuilder.newBuilder( accelerometer, new float[] { 0, 30, 0 }).build());

		home = controller.get();
		Intent scan = shadowOf( home).getNextStartedActivityForResult().intent;
		assertEquals( MoroCaptureActivity.class.getName(), scan.getComponent().getClassName());
		shadowOf( home).receiveResult( scan, Activity.RESULT_OK, new Intent().putExtra( "SCAN_RESULT", "moro://MRTopUsersViewController"));
		assertEquals( TopUsers.class.getName(), started( home));
	}

	/**
	 * A Robolectric camera whose parameters give the preview size; JUnit builds a new test
	 * instance, and so a new camera, for each test.
	 */
	private Camera camera = Camera.open();

	/** Starts the scan and hands it a preview frame that shows the text as a QR code, or is blank. */
	private MoroCaptureActivity scan( String text, boolean blank) throws Exception {
		Activity host = Robolectric.setupActivity( Activity.class);
		IntentIntegrator.initiateQRCodeScan( host, host);
		Intent intent = shadowOf( host).getNextStartedActivityForResult().intent;
		assertEquals( "QR_CODE", intent.getStringExtra( "SCAN_FORMATS"));
		MoroCaptureActivity scanner = Robolectric.buildActivity( MoroCaptureActivity.class, intent).setup().get();
		scanner.surfaceCreated( null);

		Camera.Size size = camera.getParameters().getPreviewSize();
		// Preview frames are NV21: a luminance plane of width × height bytes, followed by half as
		// many chroma bytes, which are left zero here.
		byte[] frame = new byte[ size.width * size.height * 3 / 2];
		BitMatrix code = new QRCodeWriter().encode( text, BarcodeFormat.QR_CODE, size.width, size.height);
		for( int i = 0; i < size.width * size.height; i++) {
			// Only luminance is drawn: 255 is white and 0 a dark module. Byte i maps to column i %
			// width and row i / width, so in a 4-wide frame byte 6 is column 2, row 1.
			frame[ i] = blank || !code.get( i % size.width, i / size.width) ? (byte) 255 : 0;
		}
		scanner.onPreviewFrame( frame, camera);
		return scanner;
	}

	@Test
	public void scansAQrCode() throws Exception {
		MoroCaptureActivity scanner = scan( "moro://MRTopUsersViewController", false);
		TestSupport.await( () -> scanner.isFinishing());
		IntentResult result = IntentIntegrator.parseActivityResult( IntentIntegrator.REQUEST_CODE, shadowOf( scanner).getResultCode(),
				shadowOf( scanner).getResultIntent());
		assertEquals( "moro://MRTopUsersViewController QR_CODE", result.getContents() + " " + result.getFormatName());
	}

	@Test
	public void noCodeKeepsScanningAndCancelGivesNothing() throws Exception {
		MoroCaptureActivity scanner = scan( "moro://MRTopUsersViewController", true);
		Thread.sleep( 500);
		TestSupport.idle();
		assertFalse( scanner.isFinishing());

		// A cancelled scan still yields a result object, with null contents, while a foreign
		// request code yields null.
		assertNull( IntentIntegrator.parseActivityResult( IntentIntegrator.REQUEST_CODE, Activity.RESULT_CANCELED, null).getContents());
		assertNull( IntentIntegrator.parseActivityResult( 1, Activity.RESULT_OK, new Intent()));
	}
}
