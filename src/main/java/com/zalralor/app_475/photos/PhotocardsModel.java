package com.zalralor.app_475.photos;

import com.zalralor.framework.AbstractDataRowModel;

public class PhotocardsModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public PhotocardsModel(String url) throws Exception {
        super(url, "photocards");
    }
}
