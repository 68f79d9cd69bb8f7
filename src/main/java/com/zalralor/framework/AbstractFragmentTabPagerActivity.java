/*
 * Base for tabbed screens whose tab strip and swipeable pager stay in step. initTabHost finds the
 * TabHost and the ViewPager in the content view, so it needs setContentView first, then builds a
 * TabsAdapter that registers itself as the pager's adapter and as listener of both. Each addTab
 * appends one tab and one page at the same index, and the two change callbacks copy the selected
 * index across.
 */
package com.zalralor.framework;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TabHost;

import com.zalralor.app_475.R;
import com.zalralor.constants.IntentExtras;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen of tabs whose pages are fragments in a ViewPager.
 */
public abstract class AbstractFragmentTabPagerActivity extends AbstractActivityII {
	protected TabHost mTabHost;
	protected ViewPager mViewPager;
	protected TabsAdapter mTabsAdapter;

	/**
	 * The title comes from the launching intent's title extra.
	 */
	protected void configActionBar() {
		configActionBar( getIntent().getStringExtra( IntentExtras.get( "title")));
	}

	protected void initTabHost() {
		mTabHost = (TabHost) findViewById( android.R.id.tabhost);
		mTabHost.setup();
		mViewPager = (ViewPager) findViewById( R.id.pager);
		// The adapter's constructor reads mTabHost and mViewPager, so it must come after both are
		// found.
		mTabsAdapter = new TabsAdapter();
	}

	protected class TabsAdapter extends FragmentPagerAdapter implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
		/**
		 * Parallel lists indexed by page position: a fragment class name and its arguments.
		 */
		private final List< String> classNames = new ArrayList< String>();
		private final List< Bundle> args = new ArrayList< Bundle>();

		TabsAdapter() {
			super( getSupportFragmentManager());
			mTabHost.setOnTabChangedListener( this);
			mViewPager.setAdapter( this);
			mViewPager.setOnPageChangeListener( this);
		}

		public void clearTabs() {
			mTabHost.clearAllTabs();
			classNames.clear();
			args.clear();
			notifyDataSetChanged();
		}

		public void addTab( TabHost.TabSpec spec, Class< ?> fragmentClass, Bundle fragmentArgs) {
			// The pages show in the pager; the tab content stays empty.
			spec.setContent( android.R.id.tabcontent);
			classNames.add( fragmentClass.getName());
			args.add( fragmentArgs);
			mTabHost.addTab( spec);
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return classNames.size();
		}

		@Override
		public Fragment getItem( int position) {
			// Builds a new fragment from the stored class name and arguments; Fragment.instantiate
			// needs the class to have a public no-argument constructor.
			return Fragment.instantiate( AbstractFragmentTabPagerActivity.this, classNames.get( position), args.get( position));
		}

		@Override
		public void onTabChanged( String tabId) {
			mViewPager.setCurrentItem( mTabHost.getCurrentTab());
		}

		@Override
		public void onPageSelected( int position) {
			mTabHost.setCurrentTab( position);
		}

		@Override
		public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged( int state) {
		}
	}
}
