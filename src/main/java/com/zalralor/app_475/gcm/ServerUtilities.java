/*
 * Registers a push registration id with the app server. It builds the register URL from config
 * values and runs one GET on a background thread, then records through GCMRegistrar whether the
 * server answered.
 */
package com.zalralor.app_475.gcm;

import android.content.Context;
import android.net.Uri;

import com.google.android.gcm.GCMRegistrar;
import com.zalralor.app_475.R;
import com.zalralor.config.ConfigManager;
import com.zalralor.helpers.HttpClient;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.ThreadFactory;

public final class ServerUtilities {
	public static final String TAG = ServerUtilities.class.getName();

	public static void register( final Context context, String regId) {
		ConfigManager confMan = ConfigManager.get();
		// Only regId is URL-encoded; the app id goes into the query as it is read from the config.
		final String url = Strings.build( confMan.getValue( R.string.K_SERVER_URL), "/register?app_id=", confMan.getAppId(),
				"&reg_id=", Uri.encode( regId));

		ThreadFactory.newThread( new Runnable() {
			@Override
			public void run() {
				// A null body from the GET counts as failure, and any other reply marks the device
				// as registered on the server.
				GCMRegistrar.setRegisteredOnServer( context, HttpClient.get().makeHttpGetRequestGetString( url) != null);
			}
		}, TAG).start();
	}
}
