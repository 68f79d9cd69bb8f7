package com.zalralor.app_475.user;

import com.zalralor.framework.AbstractDataRowModel;

public class MessagesModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public MessagesModel(String url) throws Exception {
        super(url, "messages");
    }
}
