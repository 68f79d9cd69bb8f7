package com.zalralor.app_475.polls;

import com.zalralor.framework.AbstractDataRowModel;

public class PollsModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public PollsModel(String url) throws Exception {
        super(url, "polls");
    }
}
