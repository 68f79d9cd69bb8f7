/*
 * Hands the URL and the name "activities" to AbstractDataRowModel, and all behaviour stays there.
 */
package com.zalralor.app_475.recentactivity;

import com.zalralor.framework.AbstractDataRowModel;

public class RecentActivityModel extends AbstractDataRowModel {
    public RecentActivityModel(String url) throws Exception {
        super(url, "activities");
    }
}
