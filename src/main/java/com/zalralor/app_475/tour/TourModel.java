/*
 * Hands the URL and the name "tours" to AbstractDataRowModel.
 */
package com.zalralor.app_475.tour;

import com.zalralor.framework.AbstractDataRowModel;

public class TourModel extends AbstractDataRowModel {
    public TourModel(String url) throws Exception {
        super(url, "tours");
    }
}
