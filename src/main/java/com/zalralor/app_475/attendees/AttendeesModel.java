package com.zalralor.app_475.attendees;

import com.zalralor.framework.AbstractDataRowModel;

public class AttendeesModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public AttendeesModel(String url) throws Exception {
        super(url, "attendees");
    }
}
