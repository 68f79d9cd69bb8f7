/*
 * Activity showing a leaderboard as four swipeable tabs (all time, monthly, weekly, daily), each a
 * TopUsersList fragment given its own filter. It owns the BitmapManager and the media player: the
 * fragments borrow the bitmap manager through getBitmapManager, and onDestroy tears both down. An
 * info menu item opens TopUsersHelp.
 */
package com.zalralor.app_475.topusers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

import com.actionbarsherlock.view.Menu;
import com.zalralor.app_475.R;
import com.zalralor.config.ThemeManager;
import com.zalralor.constants.IntentExtras;
import com.zalralor.dataaccess.BitmapManager;
import com.zalralor.framework.AbstractFragmentTabPagerActivity;
import com.zalralor.helpers.MenuHelper;
import com.zalralor.helpers.ViewBuilder;
import com.zalralor.mediaplayer.MediaPlayerLayout;
import com.zalralor.models.MoroMenuItem;
import com.zalralor.useractions.MoroActionListener;
import com.zalralor.views.TabView;

public class TopUsers extends AbstractFragmentTabPagerActivity {

    static final String TAG = TopUsers.class.getName();
    /**
     * One bitmap manager is shared by all four tab fragments, which reach it by casting their
     * activity to TopUsers; it is destroyed together with the activity.
     */
    private BitmapManager bitmapMgr = new BitmapManager(getClass().getSimpleName());
    private MediaPlayerLayout mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tabs_pager);
        configActionBar();
        ViewBuilder.windowBackground(findViewById(R.id.window_container));
        super.initBackground();
        findViewById(R.id.progress_component_large).setVisibility(View.GONE);

        mediaPlayer = (MediaPlayerLayout) findViewById(R.id.media_player);

        // initTabHost must run before mTabHost and mTabsAdapter are used below.
        super.initTabHost();
        ViewBuilder.tabView(mTabHost.getTabWidget());

        // Clearing first keeps the adapter at exactly four tabs, and tab 0 is the all-time list.
        mTabsAdapter.clearTabs();
        createTab(R.string.all_time, TopUsersModel.ALL_TIME);
        createTab(R.string.monthly, TopUsersModel.MONTHLY);
        createTab(R.string.weekly, TopUsersModel.WEEKLY);
        createTab(R.string.daily, TopUsersModel.DAILY);

        mTabHost.setCurrentTab(0);
        // A limit of 3 keeps all four tab pages alive.
        mViewPager.setOffscreenPageLimit(3);

        initAdNetwork();
        requestAd();
    }


    /**
     * Builds one tab: the filter resource id and the background flag go into the arguments bundle
     * that TopUsersList reads in onAttach, and the caption also serves as the tab tag.
     */
    private void createTab(int titleResId, int filter) {
        Bundle args = new Bundle();
        args.putInt(IntentExtras.get("filter"), filter);
        args.putBoolean(IntentExtras.get("hasBackground"), hasBackgroundImage());

        TabView tabView = new TabView(this);
        String caption = getString(titleResId);
        tabView.init(caption);
        TabHost.TabSpec tabSpec = mTabHost.newTabSpec(caption).setIndicator(tabView);
        mTabsAdapter.addTab(tabSpec, TopUsersList.class, args);
    }


    @Override
    public String getBackgroundImageUrl() {
        return ThemeManager.get().getBackgroundUrl(R.string.K_TOPUSER_BG);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The info button is added before the superclass builds the rest of the menu.
        MoroMenuItem infoButton = new MoroMenuItem(getString(R.string.info), MenuHelper.getResId("ab_info_icon"), new OnInfoClickListener());
        menuHelper.addMenuOption(menu, infoButton);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reattaches the media player each time the activity returns to the foreground; onDestroy
        // calls its cleanup.
        mediaPlayer.reattach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.cleanup();
        bitmapMgr.destroy();
    }

    BitmapManager getBitmapManager() {
        return bitmapMgr;
    }

    private class OnInfoClickListener extends MoroActionListener {

        public OnInfoClickListener() {
            super(TopUsers.this);
        }

        @Override
        public void execute() {
            // Launches the help screen using the outer activity's context.
            Intent myIntent = new Intent(TopUsers.this.context, TopUsersHelp.class);
            TopUsers.this.startActivity(myIntent);
        }
    }

}
