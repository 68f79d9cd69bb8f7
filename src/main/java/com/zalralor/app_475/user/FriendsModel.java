package com.zalralor.app_475.user;

import com.zalralor.framework.AbstractDataRowModel;

public class FriendsModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public FriendsModel(String url) throws Exception {
        super(url, "friends");
    }
}
