package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class FavoritesModel extends AbstractDataRowModel {
	private static final long serialVersionUID = 1L;

	public FavoritesModel(String url) throws Exception {
		super(url, "favorites");
	}
}
