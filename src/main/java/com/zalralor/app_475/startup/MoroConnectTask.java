/*
 * Startup task that passes its handler to the base class; execute is empty.
 */
package com.zalralor.app_475.startup;

import android.os.Handler;

public class MoroConnectTask extends StartupTaskAbstract {
	
	MoroConnectTask(Handler target) {
		super(target);
	}
	
	@Override
	public void execute() {
	}

}
