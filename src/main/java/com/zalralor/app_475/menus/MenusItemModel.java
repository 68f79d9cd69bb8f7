/*
 * Hands the URL and the name "menu_items" to AbstractDataRowModel and adds nothing else.
 */
package com.zalralor.app_475.menus;

import com.zalralor.framework.AbstractDataRowModel;

public class MenusItemModel extends AbstractDataRowModel {
    public MenusItemModel(String url) throws Exception {
        super(url, "menu_items");
    }
}
