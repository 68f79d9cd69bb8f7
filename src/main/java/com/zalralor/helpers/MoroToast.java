package com.zalralor.helpers;

import android.widget.Toast;

public final class MoroToast {
	private static Toast lastToast;
	private static int lastToastId;

	public static void makeText( int resId, int duration) {
		makeText( resId, duration, 0);
	}

	/**
	 * A previous toast is cancelled only when both share the same nonzero id: two calls with id 5
	 * replace each other, while calls with id 0 queue up.
	 */
	public static void makeText( int resId, int duration, int toastId) {
		if( lastToast != null && toastId != 0 && toastId == lastToastId) {
			lastToast.cancel();
		}
		lastToast = Toast.makeText( App.get(), resId, duration);
		lastToastId = toastId;
		lastToast.show();
	}
}
