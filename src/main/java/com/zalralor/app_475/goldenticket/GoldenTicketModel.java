/*
 * Hands the URL and the name "tickets" to AbstractDataRowModel, and all behaviour stays there.
 */
package com.zalralor.app_475.goldenticket;

import com.zalralor.framework.AbstractDataRowModel;

public class GoldenTicketModel extends AbstractDataRowModel {
    public GoldenTicketModel(String url) throws Exception {
        super(url, "tickets");
    }
}
