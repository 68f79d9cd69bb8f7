/*
 * The share link is built from the configured server url, the app id and an optional item id, and
 * sent as plain text.
 */
package com.zalralor.useractions;

import android.app.Activity;
import android.content.Intent;

import com.zalralor.app_475.R;
import com.zalralor.config.ConfigManager;
import com.zalralor.helpers.Strings;

/**
 * Opens the share chooser with a link to the app, or to one of its items.
 */
public class OnShareClickListener extends MoroActionListener {
	private String appId, itemId, shareTitle;

	public OnShareClickListener( Activity activity, String appId, String itemId) {
		super( activity);
		this.appId = appId;
		this.itemId = itemId;
	}

	public void setShareTitle( String shareTitle) {
		this.shareTitle = shareTitle;
	}

	@Override
	public void execute() {
		String link = Strings.build( ConfigManager.get().getValue( R.string.K_SERVER_URL), "/apps/", appId, itemId == null ? "" : "/" + itemId);
		Intent share = new Intent( Intent.ACTION_SEND);
		share.setType( "text/plain");
		// shareTitle stays null unless setShareTitle was called first; it serves as subject, as an
		// argument of the share text and as chooser title.
		share.putExtra( Intent.EXTRA_SUBJECT, shareTitle);
		share.putExtra( Intent.EXTRA_TEXT, context.getString( R.string.share_text, shareTitle, link));
		context.startActivity( Intent.createChooser( share, shareTitle));
	}
}
