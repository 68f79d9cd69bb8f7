/*
 * Hands the URL and the name "tracks" to AbstractDataRowModel and adds nothing else.
 */
package com.zalralor.app_475.music;

import com.zalralor.framework.AbstractDataRowModel;

public class MusicModel extends AbstractDataRowModel {
    public MusicModel(String url) throws Exception {
        super(url, "tracks");
    }
}
