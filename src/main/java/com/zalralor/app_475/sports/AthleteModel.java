package com.zalralor.app_475.sports;

import com.zalralor.framework.AbstractDataRowModel;

public class AthleteModel extends AbstractDataRowModel {
    private static final long serialVersionUID = 1L;

    public AthleteModel(String url) throws Exception {
        super(url, "athletes");
    }
}
