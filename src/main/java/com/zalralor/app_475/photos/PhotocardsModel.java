/*
 * Hands the URL and the name "photocards" to AbstractDataRowModel and adds nothing else.
 */
package com.zalralor.app_475.photos;

import com.zalralor.framework.AbstractDataRowModel;

public class PhotocardsModel extends AbstractDataRowModel {
    public PhotocardsModel(String url) throws Exception {
        super(url, "photocards");
    }
}
