/*
 * Help screen explaining how points and badges are earned, with a section for sharing the app.
 * onCreate sets up the layout, action bar and background, then fills three areas in turn: an
 * earn-points box, an earn-badges box and a share section. Both boxes are built the same way, from
 * themed drawables and body text.
 */
package com.zalralor.app_475.topusers;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalralor.app_475.R;
import com.zalralor.config.ThemeManager;
import com.zalralor.framework.AbstractActivityII;
import com.zalralor.helpers.ViewBuilder;
import com.zalralor.useractions.OnShareClickListener;
import com.zalralor.views.HeaderTextView;
import com.zalralor.views.ShareSection;

public class TopUsersHelp extends AbstractActivityII {
    public final static String TAG = TopUsersHelp.class.getName();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.top_users_help);
        configActionBar(getString(R.string.help));
        ViewBuilder.windowBackground(findViewById(R.id.window_container));
        super.initBackground();

        // The scroll view gets a semi-transparent drawable behind its content only when a
        // background image is set.
        if (hasBackgroundImage()) {
            findViewById(R.id.scrollview).setBackgroundDrawable(
                    ThemeManager.FACTORY.newSemiTransparentDrawable());
        }

        HeaderTextView useApp = (HeaderTextView) findViewById(R.id.use_app_header);
        useApp.setText(getString(R.string.use_this_app));

        createEarnPointsBox();
        createEarnBadgesBox();
        createShareAppSection();

    }

    @Override
    protected String getBackgroundImageUrl() {
        return ThemeManager.get().getBackgroundUrl(R.string.K_MORE_BG);
    }

    /**
     * Styles the points container as a themed media box and colors the points icon with the global
     * text color key, so the icon follows the theme.
     */
    private void createEarnPointsBox() {
        RelativeLayout earnPoints = (RelativeLayout) findViewById(R.id.earn_points_container);
        earnPoints.setBackgroundDrawable(ThemeManager.FACTORY.newMediaBox());

        ImageView earnPointsImg = (ImageView) findViewById(R.id.earn_points_icon);

        Drawable icon = ThemeManager.FACTORY.newColoredBitmap(R.drawable.points_icon_light, R.string.K_GLOBAL_TEXT_COLOR);
        earnPointsImg.setImageDrawable(icon);

        TextView earnPointsTxt = (TextView) findViewById(R.id.earn_points_txt);
        ViewBuilder.bodyText(earnPointsTxt, getString(R.string.earn_points_desc));
    }

    private void createEarnBadgesBox() {
        RelativeLayout earnBadges = (RelativeLayout) findViewById(R.id.earn_badges_container);
        // Only the badges box is marked selected; the points box is not.
        earnBadges.setSelected(true);
        earnBadges.setBackgroundDrawable(ThemeManager.FACTORY.newMediaBox());

        ImageView earnBadgesImg = (ImageView) findViewById(R.id.earn_badges_icon);

        Drawable icon = ThemeManager.FACTORY.newColoredBitmap(R.drawable.badges_icon_light, R.string.K_GLOBAL_TEXT_COLOR);
        earnBadgesImg.setImageDrawable(icon);

        TextView earnBadgesTxt = (TextView) findViewById(R.id.earn_badges_txt);
        ViewBuilder.bodyText(earnBadgesTxt, getString(R.string.earn_badges_desc));
    }

    private void createShareAppSection() {
        // Share listener for this app's id, with null as its third argument and the app name as
        // its title; it is final so that the Runnable below can capture it.
        final OnShareClickListener listener = new OnShareClickListener(this, confMan.getAppId(), null);
        listener.setShareTitle(confMan.getAppName());

        ShareSection section = (ShareSection) findViewById(R.id.share_app_section);
        // The share section is given a Runnable that runs the share listener.
        section.init(new Runnable() {
            public void run() {
                listener.execute();
            }
        });

    }

}
