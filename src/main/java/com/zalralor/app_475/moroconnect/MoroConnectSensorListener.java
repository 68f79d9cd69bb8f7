/*
 * Turns accelerometer readings into a shake gesture that starts a QR scan. A minimum time gap
 * between accepted shakes keeps one shake from starting several scans.
 */
package com.zalralor.app_475.moroconnect;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.zalralor.browserscanner.IntentIntegrator;

/**
 * Listens to the accelerometer: a shake opens the QR scan.
 */
public class MoroConnectSensorListener implements SensorEventListener {
	static final double SHAKE_THRESHOLD = 12;
	static final long SHAKE_INTERVAL = 2000;

	private Activity activity;
	private long lastShake;

	public MoroConnectSensorListener( Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSensorChanged( SensorEvent event) {
		float x = event.values[ 0], y = event.values[ 1], z = event.values[ 2];
		// The length of the acceleration vector minus standard gravity leaves only the extra
		// acceleration. A device at rest gives about 0, so a shake must add more than 12 m/s²
		// beyond gravity.
		double force = Math.sqrt( x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
		long now = System.currentTimeMillis();

		// Example: a reading of 22 m/s² in total gives a force of about 12.2, which passes if more
		// than 2000 ms have gone by since the last accepted shake. lastShake starts at 0, so the
		// first shake always passes the time test.
		if( force > SHAKE_THRESHOLD && now - lastShake > SHAKE_INTERVAL) {
			lastShake = now;
			IntentIntegrator.initiateQRCodeScan( activity, activity);
		}
	}

	@Override
	public void onAccuracyChanged( Sensor sensor, int accuracy) {
	}
}
