package com.zalralor.app_475.tour;

import com.zalralor.framework.AbstractDataRowModel;

public class TourGoingUsersModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public TourGoingUsersModel(String url) throws Exception {
        super(url, "going_users");
    }
}
