/*
 * Hands the URL and the name "items" to AbstractDataRowModel and adds nothing else.
 */
package com.zalralor.app_475.items;

import com.zalralor.framework.AbstractDataRowModel;

public class ItemsModel extends AbstractDataRowModel {
    public ItemsModel(String url) throws Exception {
        super(url, "items");
    }
}
