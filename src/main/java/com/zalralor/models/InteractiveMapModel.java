/*
 * Loads the rows under the "maps" key of the plist at the url.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class InteractiveMapModel extends AbstractDataRowModel {
	public InteractiveMapModel(String url) throws Exception {
		super(url, "maps");
	}
}
