/*
 * Both callbacks carry the key, url, type and arg beside the result; DataAccess drops these and
 * forwards only the model or the exception.
 */
package com.zalralor.events;

import com.zalralor.framework.AbstractDataRowModel;

/**
 * Told by a DataThreadNetwork of the model that it built and cached, or of its failure.
 */
public interface OnNetworkDataListener {

	void onCacheReady( AbstractDataRowModel model, Integer key, String url, String type, Object arg);

	void onCacheError( Exception e, Integer key, String url, String type, Object arg);
}
