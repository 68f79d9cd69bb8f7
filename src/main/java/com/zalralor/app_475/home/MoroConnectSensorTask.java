/*
 * Registers an accelerometer listener from the activity's sensor service, but only when
 * isMoroConnect is set, removes it on pause and adds it back on resume. execute is the only place
 * that creates the manager and listener, so it has to run before pause or resume.
 */
package com.zalralor.app_475.home;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.zalralor.app_475.moroconnect.MoroConnectSensorListener;
import com.zalralor.framework.AbstractActivityII;

class MoroConnectSensorTask extends HomeTaskAbstract {
	
	static final String TAG = MoroConnectSensorTask.class.getName();
	
	private MoroConnectSensorListener sensorListener;
	private SensorManager sensorMgr;
	
	/**
	 * Constructor 
	 * @param activity
	 */
	MoroConnectSensorTask( AbstractActivityII activity) {
		super(activity);
	}

	@Override
	public void execute() {
		if( isMoroConnect) {	
			sensorMgr = (SensorManager)activity.getSystemService(Context.SENSOR_SERVICE);
			sensorListener = new MoroConnectSensorListener(activity);
			sensorMgr.registerListener( sensorListener, sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
		}
	}
	
	@Override
	public void pause() {
		if( isMoroConnect) {	
			sensorMgr.unregisterListener(sensorListener);
		}
	}
	
	@Override
	public void resume() {
		if( isMoroConnect) {	
			boolean accelSupported = sensorMgr.registerListener( sensorListener, sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
			
			// registerListener returns false when the registration does not take, as when the
			// device has no default accelerometer; the listener is then unregistered.
			if(!accelSupported){
			   sensorMgr.unregisterListener(sensorListener); 
			}
		}
	}
}
