/*
 * Hands the URL and the name "photos" to AbstractDataRowModel and adds nothing else.
 */
package com.zalralor.app_475.photos;

import com.zalralor.framework.AbstractDataRowModel;

public class PhotosModel extends AbstractDataRowModel {
    public PhotosModel(String url) throws Exception {
        super(url, "photos");
    }
}
