package com.zalralor.app_475.goldenticket;

import com.zalralor.framework.AbstractDataRowModel;

public class GoldenTicketModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public GoldenTicketModel(String url) throws Exception {
        super(url, "tickets");
    }
}
