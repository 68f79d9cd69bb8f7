package com.zalralor.app_475;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.zalralor.TestSupport;
import com.zalralor.app_475.home.Home;
import com.zalralor.app_475.onboarding.OnBoarding;
import com.zalralor.app_475.startup.Main;
import com.zalralor.stubserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    private Intent start() {
        Main main = Robolectric.setupActivity(Main.class);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void mainOpensHomeAndRecordsTheLogin() throws Exception {
        ContentServer.start();
        int logins = ContentServer.logins.size();

        assertEquals(Home.class.getName(), start().getComponent().getClassName());
        TestSupport.await(() -> ContentServer.logins.size() > logins);
        assertEquals("475", ContentServer.logins.get(logins));
    }

    @Test
    public void onboardingComesFirstOnce() throws Exception {
        TestSupport.config("onboarding", "true");
        Intent onboarding = start();
        assertEquals(OnBoarding.class.getName(), onboarding.getComponent().getClassName());

        OnBoarding screen = Robolectric.buildActivity(OnBoarding.class, onboarding).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        layout.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Home.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        assertEquals(Home.class.getName(), start().getComponent().getClassName());
    }
}
