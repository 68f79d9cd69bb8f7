/*
 * Fragment showing one leaderboard list for a single time filter, loaded page by page. onAttach
 * reads the filter and background flag from the tab arguments and wires an adapter to the host's
 * bitmap manager. onActivityCreated then either replays retained data or requests page currPage.
 * DataAccess results arrive through onDataReady or onDataError, which post the UI updates to the
 * handler, and the More footer fetches the next page and appends it.
 */
package com.zalralor.app_475.topusers;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalralor.constants.IntentExtras;
import com.zalralor.dataaccess.DataAccess;
import com.zalralor.framework.AbstractListFragment;
import com.zalralor.helpers.Keys;
import com.zalralor.helpers.ViewBuilder;
import com.zalralor.models.DataRow;

import java.util.ArrayList;
import java.util.List;

public class TopUsersList extends AbstractListFragment {

    public final static String TAG = TopUsersList.class.getName();

    private String filter;
    private TopUsersListAdapter listAdapter;

    /**
     * Accumulates the rows of every page loaded; only a page-1 result clears it.
     */
    private List<DataRow> items = new ArrayList<DataRow>();

    private boolean hasBackground;

    private Runnable error = new Runnable() {
        public void run() {
            operationRunning(false);
            showMoreButton(false);
        }
    };

    private Runnable dataReady = new Runnable() {
        public void run() {
            listAdapter.setItems(items);

            int cnt = listAdapter.getCount();
            // The More button shows only for 9 to 999 rows: for example, 20 rows shows it, while 8
            // or 1000 rows hide it.
            showMoreButton(cnt >= 9 && cnt < 1000);

            operationRunning(false);
            initialized = true;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Retaining the instance keeps items, the page number and initialized across configuration
        // changes, so the list can be rebuilt without a new request.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        filter = Keys.get(extras.getInt(IntentExtras.get("filter")));
        hasBackground = extras.getBoolean(IntentExtras.get("hasBackground"));

        listAdapter = new TopUsersListAdapter(getActivity());
        listAdapter.setListHasBackground(hasBackground);
        // The host activity must be TopUsers, or this cast fails.
        listAdapter.setBitmapManager(((TopUsers) activity).getBitmapManager());
        setListAdapter(listAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The footer is created before the list view is built; it is attached later, in
        // onActivityCreated.
        createMoreFooter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lv = getListView();
        lv.addFooterView(footerView, null, true);
        lv.setFooterDividersEnabled(false);
        ViewBuilder.listView(lv, listAdapter, null, hasBackground, true);

        // A retained instance shows the pages it holds rather than fetching the current one again.
        if (initialized) {
            dataReady.run();
        } else {
            getTopUsers();
        }
    }

    private void getTopUsers() {
        operationRunning(true);
        serviceUrl = confMan.getTopUsersUrl(filter, currPage);
        DataAccess.newInstance().getData(serviceUrl, "TopUsers", this);
    }

    /**
     * The page number goes up before the request, so the next result is appended instead of
     * replacing the list.
     */
    protected void onMorePressed() {
        ++currPage;
        getTopUsers();
    }

    private void operationRunning(boolean running) {
        progress.setVisibility(running ? View.VISIBLE : View.GONE);
        // More stays disabled while a request runs, so it cannot be pressed to start a second
        // overlapping page request.
        more.setEnabled(!running);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((TopUsers) getActivity()).getBitmapManager().cancelAllTasks();
    }

    /**
     * Posting to handler moves the UI update onto the handler's thread.
     */
    public void onDataError(Exception e) {
        handler.post(error);
    }

    public void onDataReady(Object data) {
        TopUsersModel dataModel = (TopUsersModel) data;

        if (currPage == 1) {
            items.clear();
        }

        items.addAll(dataModel.getData());

        handler.post(dataReady);
    }
}
