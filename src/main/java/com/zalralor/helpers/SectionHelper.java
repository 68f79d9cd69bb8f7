package com.zalralor.helpers;

import java.util.Arrays;
import java.util.List;

public final class SectionHelper {
	/**
	 * Order matters: getItemType returns the index here, e.g. "Items" gives 0 and "Directory" 3,
	 * and any other name gives -1.
	 */
	private static final List< String> COVERFLOW_SECTIONS = Arrays.asList( "Items", "Extras", "Speakers", "Directory");

	public static boolean isCoverflowItem( String name) {
		return COVERFLOW_SECTIONS.contains( name);
	}

	public static int getItemType( String name) {
		return COVERFLOW_SECTIONS.indexOf( name);
	}

	public static String getItemListActivity( String name) {
		// Always "ItemsList", whatever the name.
		return "ItemsList";
	}
}
