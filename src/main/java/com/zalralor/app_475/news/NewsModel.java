package com.zalralor.app_475.news;

import com.zalralor.framework.AbstractDataRowModel;

public class NewsModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public NewsModel(String url) throws Exception {
        super(url, "news");
    }
}
