package com.zalralor.plist;

/**
 * Stand-in for the plist library's dictionary (outside code): hands on to dd-plist.
 */
public class NSDictionary {
	private final com.dd.plist.NSDictionary dict;

	NSDictionary( com.dd.plist.NSDictionary dict) {
		this.dict = dict;
	}

	public Object objectForKey( String key) {
		com.dd.plist.NSObject value = dict.objectForKey( key);
		return value == null ? null : value.toJavaObject();
	}
}
