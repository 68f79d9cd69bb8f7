package com.zalralor.app_475.music;

import com.zalralor.framework.AbstractDataRowModel;

public class DiscographyModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public DiscographyModel(String url) throws Exception {
        super(url, "albums");
    }
}
