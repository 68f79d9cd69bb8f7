/*
 * Hands the URL and the name "menus" to AbstractDataRowModel and adds nothing else.
 */
package com.zalralor.app_475.menus;

import com.zalralor.framework.AbstractDataRowModel;

public class MenusModel extends AbstractDataRowModel {
    public MenusModel(String url) throws Exception {
        super(url, "menus");
    }
}
