/*
 * Hands the URL and the name "videos" to AbstractDataRowModel and adds nothing else.
 */
package com.zalralor.app_475.videos;

import com.zalralor.framework.AbstractDataRowModel;

public class VideosModel extends AbstractDataRowModel {
    public VideosModel(String url) throws Exception {
        super(url, "videos");
    }
}
