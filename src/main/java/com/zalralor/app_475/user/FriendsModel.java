/*
 * Hands the URL and the name "friends" to AbstractDataRowModel and adds nothing else.
 */
package com.zalralor.app_475.user;

import com.zalralor.framework.AbstractDataRowModel;

public class FriendsModel extends AbstractDataRowModel {
    public FriendsModel(String url) throws Exception {
        super(url, "friends");
    }
}
