/*
 * Values and children are separate maps, so one key may name both a string and a child row; adding
 * under an existing key replaces the old entry.
 */
package com.zalralor.models;

import com.zalralor.helpers.Keys;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A row of string values by key, and of child rows by key, as plist dictionaries nest.
 */
public class DataRow implements Serializable {
	private static final long serialVersionUID = 1L;

	private HashMap< String, String> values = new HashMap< String, String>();
	private HashMap< String, DataRow> children = new HashMap< String, DataRow>();

	public String getValue( String key) {
		return values.get( key);
	}

	/**
	 * Resolves the key text from a string resource id first, through Keys.get.
	 */
	public String getValue( int resId) {
		return getValue( Keys.get( resId));
	}

	public void addValue( String key, String value) {
		values.put( key, value);
	}

	public DataRow getChild( String key) {
		return children.get( key);
	}

	public void addChild( String key, DataRow child) {
		children.put( key, child);
	}
}
