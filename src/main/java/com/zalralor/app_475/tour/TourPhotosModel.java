package com.zalralor.app_475.tour;

import com.zalralor.framework.AbstractDataRowModel;

public class TourPhotosModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public TourPhotosModel(String url) throws Exception {
        super(url, "tour_photos");
    }
}
