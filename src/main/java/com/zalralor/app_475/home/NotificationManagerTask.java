/*
 * Cancels the notifications this app has shown when the home screen task is destroyed; execute
 * fetches the notification service and must run first, since destroy uses it without a check.
 */
package com.zalralor.app_475.home;

import android.app.NotificationManager;
import android.content.Context;

import com.zalralor.framework.AbstractActivityII;

class NotificationManagerTask extends HomeTaskAbstract {

	static final String TAG = NotificationManagerTask.class.getName();
	
	private NotificationManager noteMan;
	
	/**
	 * Constructor 
	 * @param activity
	 */
	NotificationManagerTask( AbstractActivityII activity) {
		super(activity);
	}
	
	@Override
	public void execute() {
		noteMan = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public void destroy() {
		noteMan.cancelAll();
	}
}
