/*
 * Hands the URL and the name "news" to AbstractDataRowModel.
 */
package com.zalralor.app_475.news;

import com.zalralor.framework.AbstractDataRowModel;

public class NewsModel extends AbstractDataRowModel {
    public NewsModel(String url) throws Exception {
        super(url, "news");
    }
}
