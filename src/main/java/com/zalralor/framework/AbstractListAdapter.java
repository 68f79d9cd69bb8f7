/*
 * Base list adapter over DataRow items: count, item and id come from the items list, while row
 * views and click handling are left to subclasses. An inflater from the activity is kept ready for
 * them, and the bitmap manager and background flag are stored for their use.
 */
package com.zalralor.framework;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.zalralor.dataaccess.BitmapManager;
import com.zalralor.models.DataRow;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	public static final int AVATAR_MEDIUM = 64;

	protected Activity activity;
	protected List< DataRow> items = new ArrayList< DataRow>();
	protected LayoutInflater mInflater;
	protected BitmapManager bitmapMgr;
	protected boolean listHasBackground;

	public AbstractListAdapter( Activity activity) {
		this.activity = activity;
		mInflater = LayoutInflater.from( activity);
	}

	public void setItems( List< DataRow> items) {
		// The given list is kept by reference, not copied, and the view is told to redraw.
		this.items = items;
		notifyDataSetChanged();
	}

	public void setListHasBackground( boolean listHasBackground) {
		this.listHasBackground = listHasBackground;
	}

	public void setBitmapManager( BitmapManager bitmapMgr) {
		this.bitmapMgr = bitmapMgr;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem( int position) {
		return items.get( position);
	}

	@Override
	public long getItemId( int position) {
		// The id is the position itself.
		return position;
	}
}
