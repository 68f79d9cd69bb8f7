package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class SearchModel extends AbstractDataRowModel {
	private static final long serialVersionUID = 1L;

	public SearchModel(String url) throws Exception {
		super(url, "results");
	}
}
