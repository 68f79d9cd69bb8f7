/*
 * Turns one url-and-type request into a DataThreadNetwork run and passes its outcome to an
 * OnDataListener, forwarding only the built model or the exception.
 */
package com.zalralor.dataaccess;

import com.zalralor.events.OnNetworkDataListener;
import com.zalralor.framework.AbstractDataRowModel;

public class DataAccess {

	public interface OnDataListener {
		void onDataReady( Object data);

		void onDataError( Exception e);
	}

	public static DataAccess newInstance() {
		return new DataAccess();
	}

	/**
	 * The url's hash code is the cache key, so a null url fails here before any thread starts; the
	 * extra arg is always null.
	 */
	public void getData( String url, String type, final OnDataListener listener) {
		new DataThreadNetwork( url, type, new OnNetworkDataListener() {
			@Override
			public void onCacheReady( AbstractDataRowModel model, Integer key, String url, String type, Object arg) {
				listener.onDataReady( model);
			}

			@Override
			public void onCacheError( Exception e, Integer key, String url, String type, Object arg) {
				listener.onDataError( e);
			}
		}, url.hashCode(), null).start();
	}
}
