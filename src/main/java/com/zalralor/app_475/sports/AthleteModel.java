/*
 * Hands the URL and the name "athletes" to AbstractDataRowModel and adds nothing else.
 */
package com.zalralor.app_475.sports;

import com.zalralor.framework.AbstractDataRowModel;

public class AthleteModel extends AbstractDataRowModel {
    public AthleteModel(String url) throws Exception {
        super(url, "athletes");
    }
}
