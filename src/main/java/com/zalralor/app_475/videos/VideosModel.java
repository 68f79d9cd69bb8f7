package com.zalralor.app_475.videos;

import com.zalralor.framework.AbstractDataRowModel;

public class VideosModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public VideosModel(String url) throws Exception {
        super(url, "videos");
    }
}
