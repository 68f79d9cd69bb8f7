package com.zalralor.helpers;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.zalralor.models.MoroMenuItem;

public class MenuHelper {

	/**
	 * Looks up a drawable by name in the app package; 0 means there is no such drawable.
	 */
	public static int getResId( String name) {
		return App.get().getResources().getIdentifier( name, "drawable", App.get().getPackageName());
	}

	/**
	 * Every item added here is always shown in the action bar, with its listener handling the
	 * click.
	 */
	public void addMenuOption( Menu menu, MoroMenuItem item) {
		menu.add( item.title).setIcon( item.iconRes).setOnMenuItemClickListener( item.listener)
				.setShowAsAction( MenuItem.SHOW_AS_ACTION_ALWAYS);
	}
}
