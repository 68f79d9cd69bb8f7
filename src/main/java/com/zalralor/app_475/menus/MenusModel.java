package com.zalralor.app_475.menus;

import com.zalralor.framework.AbstractDataRowModel;

public class MenusModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public MenusModel(String url) throws Exception {
        super(url, "menus");
    }
}
