/*
 * Base startup task that stores the Handler it was built with; execute does nothing by default.
 */
package com.zalralor.app_475.startup;

import android.os.Handler;

class StartupTaskAbstract implements IStartupTask {
    Handler target;

    StartupTaskAbstract(Handler target) {
        this.target = target;
    }

    public void execute() {

    }
}
