/*
 * Decides at startup whether to show the onboarding screen or to let the startup sequence continue
 * by messaging the startup handler.
 */
package com.zalralor.app_475.startup;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.zalralor.app_475.R;
import com.zalralor.app_475.onboarding.OnBoarding;
import com.zalralor.config.ConfigManager;
import com.zalralor.helpers.App;
import com.zalralor.helpers.Debug;
import com.zalralor.helpers.PreferenceManager;
import com.zalralor.helpers.Utils;

class OnBoardingTask extends StartupTaskAbstract {
    private FragmentActivity activity;

    OnBoardingTask(FragmentActivity activity, Handler target) {
        super(target);
        this.activity = activity;
    }

    public void execute() {

        // Onboarding needs both the config flag and social features, and each following line can
        // only turn it off, so all four conditions must hold.
        boolean onboarding = Utils.isTrue(ConfigManager.get().getValue(R.string.K_ONBOARDING)) && Debug.SOCIAL_ENABLED;
        onboarding &= !PreferenceManager.get().getBoolean("onboardingComplete");
        onboarding &= !Utils.isLoggedIn();

        if (onboarding) {
            Intent intent = new Intent(App.get(), OnBoarding.class);
            activity.startActivity(intent);
        } else {
            // Sends message code 3 to the handler from Main, not to the stored target.
            Message msg = Message.obtain(Main.getStartupHandler(), 3);
            msg.sendToTarget();
        }
    }
}
