package com.zalralor.helpers;

import java.util.Arrays;
import java.util.List;

public final class SectionHelper {
	/** The sections that show their items as a coverflow; the index is the item type. */
	private static final List< String> COVERFLOW_SECTIONS = Arrays.asList( "Items", "Extras", "Speakers", "Directory");

	public static boolean isCoverfowItem( String name) {
		return COVERFLOW_SECTIONS.contains( name);
	}

	public static int getItemType( String name) {
		return COVERFLOW_SECTIONS.indexOf( name);
	}

	/**
	 * @return the section that lists the items of a coverflow section
	 */
	public static String getItemListActivity( String name) {
		return "ItemsList";
	}

	private SectionHelper() {}
}
