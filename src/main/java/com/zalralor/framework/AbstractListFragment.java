/*
 * Base for paged server lists: it reads its arguments on attach, builds a footer with a More
 * button beside a progress bar, and hands More presses to the subclass. currPage starts at 1 and,
 * like initialized and serviceUrl, is left for subclasses to advance; results arrive through the
 * DataAccess listener callbacks.
 */
package com.zalralor.framework;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.zalralor.app_475.R;
import com.zalralor.config.ConfigManager;
import com.zalralor.dataaccess.DataAccess;

/**
 * A list that loads its pages from the server, with a More button in its footer.
 */
public abstract class AbstractListFragment extends ListFragment implements DataAccess.OnDataListener {
	protected Bundle extras;
	protected ConfigManager confMan = ConfigManager.get();
	/**
	 * Bound to the looper of the thread that creates the fragment.
	 */
	protected Handler handler = new Handler();
	protected ListView lv;
	protected View footerView;
	protected ProgressBar progress;
	protected Button more;
	protected String serviceUrl;
	protected int currPage = 1;
	protected boolean initialized;

	@Override
	public void onAttach( Activity activity) {
		super.onAttach( activity);
		extras = getArguments();
	}

	protected void createMoreFooter() {
		LinearLayout footer = new LinearLayout( getActivity());
		more = new Button( getActivity());
		more.setText( R.string.more);
		more.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v) {
				onMorePressed();
			}
		});
		progress = new ProgressBar( getActivity());
		footer.addView( more);
		footer.addView( progress);
		// The footer is only built here; adding it to the list is the caller's step.
		footerView = footer;
	}

	/**
	 * Needs createMoreFooter first, since more is null until then.
	 */
	protected void showMoreButton( boolean show) {
		more.setVisibility( show ? View.VISIBLE : View.GONE);
	}

	protected abstract void onMorePressed();
}
