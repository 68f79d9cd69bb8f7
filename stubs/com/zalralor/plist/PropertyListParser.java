package com.zalralor.plist;

/**
 * Stand-in for the plist library's parser (outside code): hands on to dd-plist.
 */
public final class PropertyListParser {

	public static Object parse( byte[] bytes) throws Exception {
		Object root = com.dd.plist.PropertyListParser.parse( bytes);
		return root instanceof com.dd.plist.NSDictionary ? new NSDictionary( (com.dd.plist.NSDictionary) root) : root;
	}
}
