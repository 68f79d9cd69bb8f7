/*
 * Hands the URL and the name "locations" to AbstractDataRowModel and adds nothing else.
 */
package com.zalralor.app_475.locations;

import com.zalralor.framework.AbstractDataRowModel;

public class LocationsModel extends AbstractDataRowModel {
    public LocationsModel(String url) throws Exception {
        super(url, "locations");
    }
}
