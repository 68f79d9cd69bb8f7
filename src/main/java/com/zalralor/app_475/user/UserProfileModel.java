/*
 * Hands the URL and the name "profile" to AbstractDataRowModel; UserProfile casts its loaded data
 * to this type.
 */
package com.zalralor.app_475.user;

import com.zalralor.framework.AbstractDataRowModel;

public class UserProfileModel extends AbstractDataRowModel {
    public UserProfileModel(String url) throws Exception {
        super(url, "profile");
    }
}
