/*
 * The launcher activity creates a static startup handler, then runs three startup tasks in array
 * order, giving each one that handler. Message 3 on the handler starts Home and finishes Main, and
 * OnBoarding sends that message from another activity through getStartupHandler.
 */
package com.zalralor.app_475.startup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.zalralor.app_475.home.Home;

/**
 * The launcher activity. Runs the startup tasks; message 3 on its startup handler opens Home.
 */
public class Main extends FragmentActivity {
    private static Handler startupHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is replaced on each onCreate, so getStartupHandler returns the handler of
        // the latest Main instance; it stays null until the first one is created.
        startupHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 3) {
                    startActivity(new Intent(Main.this, Home.class));
                    finish();
                }
            }
        };

        IStartupTask[] tasks = { new RecordLoginTask(startupHandler), new OnBoardingTask(this, startupHandler),
                new MoroConnectTask(startupHandler) };
        for (IStartupTask task : tasks) {
            task.execute();
        }
    }

    public static Handler getStartupHandler() {
        return startupHandler;
    }
}
