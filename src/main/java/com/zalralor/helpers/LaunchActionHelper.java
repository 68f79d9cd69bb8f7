/*
 * Resolves a moro link into an activity and starts it: the link's host is looked up in the
 * config's controller-to-section map, and the section name picks the activity class.
 */
package com.zalralor.helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.zalralor.app_475.R;
import com.zalralor.config.ConfigManager;
import com.zalralor.constants.IntentExtras;

/**
 * Opens the section that a moro link names: moro://Controller?category_id=X
 */
public class LaunchActionHelper implements Runnable {
	public static final String TAG = LaunchActionHelper.class.getName();

	private Activity activity;
	private String url, source, title;

	public LaunchActionHelper( Activity activity, String url, String source, String title) {
		this.activity = activity;
		this.url = url;
		this.source = source;
		this.title = title;
	}

	@Override
	public void run() {
		Uri uri = Uri.parse( url);
		String section = ConfigManager.get().getControllerToSectionMap().get( uri.getHost());
		try {
			// A section such as "News" yields the class <package>.news.News; an unmapped host
			// leaves section null, which fails here and, like a missing class, ends in the
			// dead-link toast.
			Intent intent = new Intent( activity, Class.forName( Strings.build( activity.getPackageName(), ".", Utils.prependSubPkgName( section))));
			intent.putExtra( IntentExtras.get( "title"), title);
			intent.putExtra( IntentExtras.get( "source"), source);

			// The category id is passed under both the categoryId and the guid extras.
			String categoryId = uri.getQueryParameter( "category_id");
			if( !Utils.isEmpty( categoryId)) {
				intent.putExtra( IntentExtras.get( "categoryId"), categoryId);
				intent.putExtra( IntentExtras.get( "guid"), categoryId);
			}
			activity.startActivity( intent);
		} catch( Exception e) {
			MoroToast.makeText( R.string.link_dead, Toast.LENGTH_SHORT);
			Log.e( TAG, url, e);
		}
	}
}
