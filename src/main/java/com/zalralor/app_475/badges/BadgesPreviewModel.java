/*
 * Hands the URL and the name "badge" to AbstractDataRowModel and adds nothing else.
 */
package com.zalralor.app_475.badges;

import com.zalralor.framework.AbstractDataRowModel;

public class BadgesPreviewModel extends AbstractDataRowModel {
    public BadgesPreviewModel(String url) throws Exception {
        super(url, "badge");
    }
}
