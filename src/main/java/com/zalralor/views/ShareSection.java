/*
 * A layout holding a share button that runs the caller's action when clicked; each init call adds
 * another button.
 */
package com.zalralor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalralor.app_475.R;

public class ShareSection extends LinearLayout {

	public ShareSection( Context context, AttributeSet attrs) {
		super( context, attrs);
	}

	public void init( final Runnable onShare) {
		Button share = new Button( getContext());
		share.setText( R.string.share_app);
		share.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v) {
				onShare.run();
			}
		});
		addView( share);
	}
}
