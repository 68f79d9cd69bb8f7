package com.zalralor.app_475.tour;

import com.zalralor.framework.AbstractDataRowModel;

public class TourDetailModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public TourDetailModel(String url) throws Exception {
        super(url, "tour");
    }
}
