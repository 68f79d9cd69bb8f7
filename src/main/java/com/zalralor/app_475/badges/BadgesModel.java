package com.zalralor.app_475.badges;

import com.zalralor.framework.AbstractDataRowModel;

public class BadgesModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public BadgesModel(String url) throws Exception {
        super(url, "badges");
    }
}
