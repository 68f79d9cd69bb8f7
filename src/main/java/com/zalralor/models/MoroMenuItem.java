/*
 * Immutable title, icon resource and click listener that MenuHelper.addMenuOption turns into an
 * action-bar item.
 */
package com.zalralor.models;

import com.zalralor.useractions.MoroActionListener;

public class MoroMenuItem {
	public final String title;
	public final int iconRes;
	public final MoroActionListener listener;

	public MoroMenuItem( String title, int iconRes, MoroActionListener listener) {
		this.title = title;
		this.iconRes = iconRes;
		this.listener = listener;
	}
}
