/*
 * Data model fetched synchronously in its constructor: it downloads a binary property list, parses
 * the users list into rows and caps the size of profile images.
 */
package com.zalralor.app_475.topusers;

import com.zalralor.app_475.R;
import com.zalralor.framework.AbstractDataRowModel;
import com.zalralor.helpers.HttpClient;
import com.zalralor.helpers.UrlUtils;
import com.zalralor.plist.NSDictionary;
import com.zalralor.plist.PropertyListParser;

import java.util.Collections;

public class TopUsersModel extends AbstractDataRowModel {

    public final static String TAG = TopUsersModel.class.getName();
    private static final long serialVersionUID = 1L;

    /**
     * Filter and field constants are string resource ids, not text; TopUsersList maps the filter
     * through Keys.get.
     */
    public static final int ALL_TIME = R.string.ALL;
    public static final int MONTHLY = R.string.MONTHLY;
    public static final int WEEKLY = R.string.WEEKLY;
    public static final int DAILY = R.string.DAILY;

    public static final int DEVICE_ID = R.string.K_DEVICE_ID;
    public static final int NICKNAME = R.string.K_NICKNAME;
    public static final int TOTAL = R.string.K_TOTAL;
    public static final int PROFILE_IMAGE = R.string.K_PROFILE_IMAGE;


    public TopUsersModel(String url) throws Exception {
        HttpClient client = HttpClient.get();
        byte[] binaryData = client.getBinary(url);
        // The root must be a dictionary; a download or parse failure, or any other root type,
        // throws out of the constructor.
        NSDictionary rootDict = (NSDictionary) PropertyListParser.parse(binaryData);

        parseSimpleList(rootDict, "users", Collections.EMPTY_LIST);

        ensureMaxImageSize(PROFILE_IMAGE, UrlUtils.DEFAULT_SIZE_LIMIT);
    }

}
