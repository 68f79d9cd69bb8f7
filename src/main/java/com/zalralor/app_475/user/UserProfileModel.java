package com.zalralor.app_475.user;

import com.zalralor.framework.AbstractDataRowModel;

public class UserProfileModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public UserProfileModel(String url) throws Exception {
        super(url, "profile");
    }
}
