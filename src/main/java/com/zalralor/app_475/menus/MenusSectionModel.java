package com.zalralor.app_475.menus;

import com.zalralor.framework.AbstractDataRowModel;

public class MenusSectionModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public MenusSectionModel(String url) throws Exception {
        super(url, "menu_sections");
    }
}
