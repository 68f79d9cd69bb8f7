/*
 * Decides at home-screen start whether to register the device for GCM push, asking the user first
 * when needed, and sends message 3 to the target handler once that is settled. A user who declined
 * before, or a run with isMoroConnect set, goes straight to that message. A pending update flag
 * forces registration without a prompt. An unregistered device gets a dialog fragment whose
 * buttons record the choice in preferences, register if accepted, and then send the message.
 */
package com.zalralor.app_475.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;
import com.zalralor.app_475.R;
import com.zalralor.app_475.gcm.ServerUtilities;
import com.zalralor.framework.AbstractActivityII;
import com.zalralor.helpers.App;
import com.zalralor.helpers.MoroToast;
import com.zalralor.helpers.Utils;

class PushNotificationsTask extends HomeTaskAbstract {

	static final String TAG = PushNotificationsTask.class.getName();
	
	/**
	 * Constructor 
	 * @param activity
	 * @param target
	 */
	PushNotificationsTask( AbstractActivityII activity,	Handler target) {
		super(activity,	target);
	}
	
	@Override
	public void execute() {
		boolean declinedPush = prefMan.getBoolean( "declined_push", false); 

		if( !declinedPush 
				&& !isMoroConnect) {
			// push_updated_33 is cleared after one forced registration, so later starts fall
			// through to the normal checks.
			if( prefMan.getBoolean( "push_updated_33")) {
				registerGCMUser();
				
				prefMan.remove( "push_updated_33");
				
				finishTask( 3);	    
				return;
			} else if( !prefMan.getBoolean( "registered_gcm")) {
				// The prompt is shown only while the device is not yet registered with GCM. A prompt
				// restored with the activity is answered through this task.
				PushNotificationsPrompt prompt = (PushNotificationsPrompt) activity.getSupportFragmentManager().findFragmentByTag( "push_prompt");
				if( prompt == null) {
					prompt = new PushNotificationsPrompt();
					prompt.show( activity.getSupportFragmentManager(), "push_prompt");    
				}
				prompt.task = this;
				return;
			} 
		}
		
		finishTask(3);	    
	}

	
	/**
	 * Finish task
	 * @param message
	 */
	private void finishTask( int message) {
		// Message.obtain takes a message from the shared pool; what 3 means is up to the target
		// handler.
		Message msg = Message.obtain( target, message);
    	msg.sendToTarget();
	}
	
	/**
	 * Register GCM user
	 */
	private void registerGCMUser() {
		try {
			// checkDevice throws when the device cannot use GCM; the user is told and no
			// registration is tried.
			GCMRegistrar.checkDevice( activity);
		} catch(Exception e) {
			Log.e( TAG, "Exception checking for GCM", e);
			MoroToast.makeText( R.string.feature_not_supported, Toast.LENGTH_LONG);
			return;
		}

		String registrationId = GCMRegistrar.getRegistrationId( App.get());
		
		// With no local id a fresh registration starts; an id the server has not recorded is sent
		// to the server through ServerUtilities.
		if( Utils.isEmpty( registrationId)) {
			GCMRegistrar.register( activity, "YOUR_GCM_SENDER_ID");
		} else if( !GCMRegistrar.isRegisteredOnServer( activity)) {
			ServerUtilities.register( activity, registrationId );
		}
	}
	
	public static class PushNotificationsPrompt extends DialogFragment {
		PushNotificationsTask task;

		@Override
		public Dialog onCreateDialog( Bundle savedInstanceState) {
			// task is set right after show in execute; the dialog reads the activity,
			// configuration and preferences through it.
			return new AlertDialog.Builder(task.activity)
			.setIcon(R.drawable.icon)
			.setTitle(R.string.push_settings)
			.setMessage(
					String.format(getString(R.string.push_message),
									task.confMan.getAppName()))

			.setPositiveButton(R.string.yes,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							task.prefMan.setBoolean( "declined_push", false);
							task.registerGCMUser();
							task.finishTask( 3);	    
						}
					}
					)
					
			.setNegativeButton(R.string.no_thanks,
					
					new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							task.prefMan.setBoolean( "declined_push", true);
							dismiss();
							task.finishTask( 3);	    
						}
					}
					)
			.create();
		}
	}
}
