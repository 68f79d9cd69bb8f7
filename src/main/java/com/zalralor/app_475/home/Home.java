/*
 * Builds the home screen: one button per config tab, each with an OnLauncherClickListener that
 * carries the tab's index, and a navigation container that NavigationBar fills. Three
 * HomeTaskAbstract tasks are created once in onCreate and then follow the activity's lifecycle:
 * execute runs at create, and pause, resume and destroy are forwarded to every task in list order.
 * onActivityResult parses a scan result and launches its contents as an action when they pass
 * UrlUtils.isMoroUrl.
 */
package com.zalralor.app_475.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalralor.app_475.R;
import com.zalralor.browserscanner.IntentIntegrator;
import com.zalralor.browserscanner.IntentResult;
import com.zalralor.framework.AbstractActivityII;
import com.zalralor.helpers.LaunchActionHelper;
import com.zalralor.helpers.UrlUtils;
import com.zalralor.models.DataRow;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: a launcher item per tab of the config, and the navigation bar.
 */
public class Home extends AbstractActivityII {
	private List< HomeTaskAbstract> tasks = new ArrayList< HomeTaskAbstract>();

	@Override
	public void onCreate( Bundle savedInstanceState) {
		super.onCreate( savedInstanceState);
		LinearLayout layout = new LinearLayout( this);
		layout.setOrientation( LinearLayout.VERTICAL);

		List< DataRow> tabs = confMan.getTabData();
		// The index i, not the row, goes to the listener, so it matches the position in
		// confMan.getTabData().
		for( int i = 0; i < tabs.size(); i++) {
			Button item = new Button( this);
			item.setText( tabs.get( i).getValue( R.string.K_TAB_DISPLAY_NAME));
			item.setOnClickListener( new OnLauncherClickListener( this, i));
			layout.addView( item);
		}

		LinearLayout navigationContainer = new LinearLayout( this);
		// The navigation container is the last child, below all of the tab buttons.
		layout.addView( navigationContainer);
		setContentView( layout);
		configActionBar( confMan.getAppName());
		new NavigationBar( this, "Home", navigationContainer).init();

		// The order in which tasks are added here is the order in which every lifecycle call
		// reaches them.
		tasks.add( new MoroConnectSensorTask( this));
		tasks.add( new NotificationManagerTask( this));
		// The Handler is created on the UI thread, so the task's posts run on that thread.
		tasks.add( new PushNotificationsTask( this, new Handler()));
		for( HomeTaskAbstract task : tasks) {
			task.execute();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		for( HomeTaskAbstract task : tasks) {
			task.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		for( HomeTaskAbstract task : tasks) {
			task.resume();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		for( HomeTaskAbstract task : tasks) {
			task.destroy();
		}
	}

	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data) {
		super.onActivityResult( requestCode, resultCode, data);
		IntentResult result = IntentIntegrator.parseActivityResult( requestCode, resultCode, data);
		// The result is null-checked before its contents are read, and only contents accepted by
		// UrlUtils.isMoroUrl launch an action.
		if( result != null && UrlUtils.isMoroUrl( result.getContents())) {
			new LaunchActionHelper( this, result.getContents(), "MoroConnect", null).run();
		}
	}
}
