/*
 * Hands the URL and the name "polls" to AbstractDataRowModel and adds nothing else.
 */
package com.zalralor.app_475.polls;

import com.zalralor.framework.AbstractDataRowModel;

public class PollsModel extends AbstractDataRowModel {
    public PollsModel(String url) throws Exception {
        super(url, "polls");
    }
}
