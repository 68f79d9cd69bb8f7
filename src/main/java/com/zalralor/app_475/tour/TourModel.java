package com.zalralor.app_475.tour;

import com.zalralor.framework.AbstractDataRowModel;

public class TourModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public TourModel(String url) throws Exception {
        super(url, "tours");
    }
}
