package com.zalralor.app_475.videos;

import com.zalralor.framework.AbstractDataRowModel;

public class UstreamModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public UstreamModel(String url) throws Exception {
        super(url, "ustreams");
    }
}
