/*
 * Downloads a plist, takes the array under one key of its root dictionary and turns each
 * dictionary in it into a DataRow held in data. Nested dictionaries become child rows and other
 * values become strings. ensureMaxImageSize can then rewrite one image url column in every row.
 */
package com.zalralor.framework;

import com.zalralor.helpers.HttpClient;
import com.zalralor.helpers.Keys;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.Utils;
import com.zalralor.models.DataRow;
import com.zalralor.plist.NSDictionary;
import com.zalralor.plist.PropertyListParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A model whose data is a list of rows, parsed from a plist.
 */
public abstract class AbstractDataRowModel implements Serializable {
	private static final long serialVersionUID = 1L;

	protected List< DataRow> data = new ArrayList< DataRow>();

	protected AbstractDataRowModel() {
	}

	/**
	 * Network or parse errors propagate to the caller; the data list already exists from its field
	 * initializer before this body adds rows.
	 */
	protected AbstractDataRowModel( String url, String listKey) throws Exception {
		NSDictionary rootDict = (NSDictionary) PropertyListParser.parse( HttpClient.get().getBinary( url));
		parseSimpleList( rootDict, listKey, Collections.EMPTY_LIST);
	}

	public List< DataRow> getData() {
		return data;
	}

	public boolean isDataReadyForced() {
		return false;
	}

	/**
	 * Each dictionary of the list becomes a row, with the childKeys only, or all keys where it is empty.
	 */
	protected void parseSimpleList( NSDictionary root, String listKey, List childKeys) {
		Object[] list = (Object[]) root.objectForKey( listKey);
		// Where the key gives null, no rows are added and data stays empty.
		if( list != null) {
			for( Object dict : list) {
				data.add( toRow( (Map) dict, childKeys));
			}
		}
	}

	/**
	 * Keys are filtered only at the top level: nested maps are always converted with every key.
	 */
	public static DataRow toRow( Map< String, Object> dict, List childKeys) {
		DataRow row = new DataRow();
		for( Map.Entry< String, Object> entry : dict.entrySet()) {
			String key = entry.getKey();
			if( childKeys.isEmpty() || childKeys.contains( key)) {
				if( entry.getValue() instanceof Map) {
					row.addChild( key, toRow( (Map) entry.getValue(), Collections.EMPTY_LIST));
				} else {
					row.addValue( key, String.valueOf( entry.getValue()));
				}
			}
		}
		return row;
	}

	/**
	 * Appends a size parameter to each non-empty url under the key's name; limit 320 turns "a.png"
	 * into "a.png?size=320" and "a?x=1" into "a?x=1&size=320".
	 */
	protected void ensureMaxImageSize( int key, int limit) {
		String name = Keys.get( key);
		for( DataRow row : data) {
			String url = row.getValue( name);
			if( !Utils.isEmpty( url)) {
				row.addValue( name, Strings.build( url, url.contains( "?") ? "&" : "?", "size=", limit));
			}
		}
	}
}
