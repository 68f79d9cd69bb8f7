package com.zalralor.app_475.videos;

import com.zalralor.framework.AbstractDataRowModel;

public class LivestreamModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public LivestreamModel(String url) throws Exception {
        super(url, "livestreams");
    }
}
