/*
 * Builds a bottom bar with one white text item per configured tab; the tab whose controller maps
 * to the current section is bold, and each item launches its tab by index through
 * OnLauncherClickListener.
 */
package com.zalralor.views;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalralor.app_475.R;
import com.zalralor.app_475.home.OnLauncherClickListener;
import com.zalralor.config.ConfigManager;
import com.zalralor.models.DataRow;

import java.util.List;

public class BottomNavigation extends LinearLayout {
	private Activity activity;

	public BottomNavigation( Activity activity) {
		super( activity);
		this.activity = activity;
	}

	/**
	 * section must not be null, since equals is called on it; calling init again appends a second
	 * set of items.
	 */
	public void init( String section) {
		ConfigManager confMan = ConfigManager.get();
		List< DataRow> tabs = confMan.getTabData();
		for( int i = 0; i < tabs.size(); i++) {
			TextView item = new TextView( activity);
			item.setText( tabs.get( i).getValue( R.string.K_TAB_DISPLAY_NAME));
			item.setTextColor( Color.WHITE);
			item.setGravity( Gravity.CENTER);
			item.setPadding( 4, 12, 4, 12);
			if( section.equals( confMan.getControllerToSectionMap().get( tabs.get( i).getValue( R.string.K_TAB_CONTROLLER)))) {
				item.setTypeface( null, android.graphics.Typeface.BOLD);
			}
			item.setOnClickListener( new OnLauncherClickListener( activity, i, true));
			// Width 0 with weight 1 shares the bar equally among the tabs.
			addView( item, new LayoutParams( 0, LayoutParams.WRAP_CONTENT, 1));
		}
	}
}
