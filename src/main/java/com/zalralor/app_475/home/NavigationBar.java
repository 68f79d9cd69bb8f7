/*
 * Builds a bottom navigation bar inside a given container when the configuration reports a core
 * build, and hides the container otherwise. init paints the background, then initializes the bar
 * on a new thread and posts navigBarReady back through the handler, so the view is added on the
 * thread that constructed this object.
 */
package com.zalralor.app_475.home;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.zalralor.app_475.R;
import com.zalralor.config.ConfigManager;
import com.zalralor.config.ThemeManager;
import com.zalralor.helpers.GraphicsHelper;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.ThreadFactory;
import com.zalralor.views.BottomNavigation;

public class NavigationBar {
	public static final String TAG = NavigationBar.class.getName();
	
	private BottomNavigation bottomNavigation;
	private Activity activity;
	/**
	 * Created without a looper argument, so it binds to the constructing thread's looper; the
	 * object has to be constructed on the UI thread for addView to run there.
	 */
	private Handler handler = new Handler();
	private LinearLayout navigationContainer;
	private String section;
	
	private Runnable navigBarReady = new Runnable() {
		@Override
		public void run() {
			navigationContainer.addView( bottomNavigation);
		}
	};
	
	/**
	 * Constructor 
	 * @param activity
	 * @param section
	 * @param container
	 */
	public NavigationBar( Activity activity, String section, LinearLayout container) {
		this.section = section;
		this.navigationContainer = container;
		this.activity = activity;
	}
	
	/**
	 * Initialize
	 */
	public void init() {
		ConfigManager confMan = ConfigManager.get();
		
		if( confMan != null 
				&& confMan.isCore()) {
			navigationContainer.setBackgroundDrawable( createBackground());	
			
			bottomNavigation = new BottomNavigation( activity);
			
			ThreadFactory.newThread( new Runnable() {
				@Override
				public void run() {
					bottomNavigation.init( section);
	
					handler.post( navigBarReady);
				}
			}, Strings.build( TAG, "->", "constructor")).start();
		} else {
			navigationContainer.setVisibility( View.GONE);
		}
	}
	
	/**
	 * Create the background
	 * @return
	 */
	private GradientDrawable createBackground() {	
		// Darkens the themed bar color by an HSV change of -0.3 and uses that one color for both
		// gradient stops, which gives a flat fill.
		int color = GraphicsHelper.getHsvChange( ThemeManager.get().getColor( R.string.K_NAVIGATION_BAR_COLOR), -0.3f);
		
		GradientDrawable background = new GradientDrawable( GradientDrawable.Orientation.TOP_BOTTOM, new int[] { color, color});
		background.setShape( GradientDrawable.RECTANGLE);
		
		// A one-pixel near-black outline.
		background.setStroke( 1, 0xFF111111);
		
		return background;
	}
}
