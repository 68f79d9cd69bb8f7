package com.zalralor.app_475.home;

import com.zalralor.framework.AbstractDataRowModel;

public class HomeModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public HomeModel(String url) throws Exception {
        super(url, "home");
    }
}
