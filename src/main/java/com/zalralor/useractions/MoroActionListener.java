/*
 * Base menu action holding the activity as context: a click runs execute and returns true, marking
 * the click as handled.
 */
package com.zalralor.useractions;

import android.app.Activity;
import android.content.Context;

import com.actionbarsherlock.view.MenuItem;

public abstract class MoroActionListener implements MenuItem.OnMenuItemClickListener {
	protected Context context;

	public MoroActionListener( Activity activity) {
		this.context = activity;
	}

	public abstract void execute();

	@Override
	public boolean onMenuItemClick( MenuItem item) {
		execute();
		return true;
	}
}
