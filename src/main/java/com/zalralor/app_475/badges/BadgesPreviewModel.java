package com.zalralor.app_475.badges;

import com.zalralor.framework.AbstractDataRowModel;

public class BadgesPreviewModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public BadgesPreviewModel(String url) throws Exception {
        super(url, "badge");
    }
}
