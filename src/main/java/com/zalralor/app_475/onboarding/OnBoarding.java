/*
 * Shows the onboarding text and a button. The button records "onboardingComplete" as true in
 * preferences, sends message 3 to Main's startup handler so that Main starts Home and finishes,
 * and then closes this screen.
 */
package com.zalralor.app_475.onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalralor.app_475.R;
import com.zalralor.app_475.startup.Main;
import com.zalralor.helpers.PreferenceManager;

/**
 * Says what the app offers. Going on stores that onboarding is complete and opens Home through Main.
 */
public class OnBoarding extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView text = new TextView(this);
        text.setText(R.string.onboarding_text);
        layout.addView(text);

        Button goOn = new Button(this);
        goOn.setText(R.string.go_on);
        goOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceManager.get().setBoolean("onboardingComplete", true);
                // Message 3 is the code that Main's handler answers by starting Home.
                // getStartupHandler is only set in Main.onCreate, so Main must have been created
                // before this click.
                Message.obtain(Main.getStartupHandler(), 3).sendToTarget();
                finish();
            }
        });
        layout.addView(goOn);
        setContentView(layout);
    }
}
