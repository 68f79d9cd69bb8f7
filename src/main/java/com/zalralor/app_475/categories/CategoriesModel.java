package com.zalralor.app_475.categories;

import com.zalralor.framework.AbstractDataRowModel;

public class CategoriesModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public CategoriesModel(String url) throws Exception {
        super(url, "categories");
    }
}
