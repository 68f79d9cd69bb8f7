package com.zalralor.app_475.items;

import com.zalralor.framework.AbstractDataRowModel;

public class ItemsModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public ItemsModel(String url) throws Exception {
        super(url, "items");
    }
}
