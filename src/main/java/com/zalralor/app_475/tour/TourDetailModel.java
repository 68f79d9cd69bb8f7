/*
 * Hands the URL and the name "tour" to AbstractDataRowModel and adds nothing else.
 */
package com.zalralor.app_475.tour;

import com.zalralor.framework.AbstractDataRowModel;

public class TourDetailModel extends AbstractDataRowModel {
    public TourDetailModel(String url) throws Exception {
        super(url, "tour");
    }
}
