/*
 * Hands the URL and the name "tour_photos" to AbstractDataRowModel and adds nothing else.
 */
package com.zalralor.app_475.tour;

import com.zalralor.framework.AbstractDataRowModel;

public class TourPhotosModel extends AbstractDataRowModel {
    public TourPhotosModel(String url) throws Exception {
        super(url, "tour_photos");
    }
}
