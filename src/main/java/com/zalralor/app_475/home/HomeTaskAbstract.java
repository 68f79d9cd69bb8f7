/*
 * Every lifecycle step defaults to doing nothing, so a subclass overrides only the steps it uses.
 * Each instance reads PreferenceManager and ConfigManager when it is built, so ConfigManager must
 * already be initialised by then.
 */
package com.zalralor.app_475.home;

import android.os.Handler;

import com.zalralor.app_475.R;
import com.zalralor.config.ConfigManager;
import com.zalralor.framework.AbstractActivityII;
import com.zalralor.helpers.PreferenceManager;
import com.zalralor.helpers.Utils;

/**
 * A task that Home runs through its lifecycle. Each task overrides the steps that it needs.
 */
abstract class HomeTaskAbstract {
	protected AbstractActivityII activity;
	protected Handler target;
	protected PreferenceManager prefMan = PreferenceManager.get();
	protected ConfigManager confMan = ConfigManager.get();
	/**
	 * Computed once when the task is built, so a config loaded later is not seen by this task.
	 */
	protected boolean isMoroConnect = Utils.isTrue( confMan.getValue( R.string.K_MORO_CONNECT));

	/**
	 * Tasks built with this constructor have a null target.
	 */
	HomeTaskAbstract( AbstractActivityII activity) {
		this( activity, null);
	}

	HomeTaskAbstract( AbstractActivityII activity, Handler target) {
		this.activity = activity;
		this.target = target;
	}

	public void execute() {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
