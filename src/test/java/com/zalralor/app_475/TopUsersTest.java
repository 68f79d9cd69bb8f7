/*
 * Exercises the TopUsers screen against the stub server: list waits for a tab's ListView to fill,
 * and text reads one field of a row built by the adapter. The tests cover paging, the profile
 * link, the help screen and a failed load.
 */
package com.zalralor.app_475;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.zalralor.TestSupport;
import com.zalralor.app_475.topusers.TopUsers;
import com.zalralor.app_475.topusers.TopUsersHelp;
import com.zalralor.app_475.topusers.TopUsersList;
import com.zalralor.app_475.user.UserProfile;
import com.zalralor.stubserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TopUsersTest extends TestSupport {
	private TopUsers topUsers;
	private TopUsersList fragment;

	/** Opens TopUsers and waits for the tab's list to hold rows, its footer included. */
	private ListView list(int tab, int rows) throws Exception {
		ContentServer.start();
		topUsers = Robolectric.setupActivity(TopUsers.class);
		// FragmentPagerAdapter tags each page's fragment android:switcher:<pager id>:<position>,
		// which is how the tab's fragment is found.
		fragment = (TopUsersList) topUsers.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab);
		ListView list = fragment.getListView();
		// For the all-time tab that is 10 users plus the footer, 11.
		await(() -> list.getAdapter().getCount() == rows);
		return list;
	}

	private String text(ListView list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void listsLoadAndPage() throws Exception {
		ListView allTime = list(0, 11);
		assertEquals(4, ((ViewPager) topUsers.findViewById(R.id.pager)).getAdapter().getCount());
		assertEquals("1 Chloe 635 points", text(allTime, 0, R.id.position) + " " + text(allTime, 0, R.id.nickname) + " " + text(allTime, 0, R.id.total));
		// Position 10 is the footer; its first child is the more button.
		View more = ((ViewGroup) allTime.getAdapter().getView(10, null, allTime)).getChildAt(0);
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		// Page 2 adds the two remaining all-time users, giving 12 rows plus the footer.
		await(() -> allTime.getAdapter().getCount() == 13);
		assertEquals("Leo", text(allTime, 11, R.id.nickname));
		// After recreate, the count read through the same fragment reference is still 13.
		topUsers.recreate();
		idle();
		assertEquals(13, fragment.getListView().getAdapter().getCount());

		ListView daily = list(3, 5);
		assertEquals("Ivy", text(daily, 0, R.id.nickname));
		// With only 4 daily users, fewer than a page of 10, the daily footer's more button is
		// gone.
		assertEquals(View.GONE, ((ViewGroup) daily.getAdapter().getView(4, null, daily)).getChildAt(0).getVisibility());
	}

	@Test
	public void rowOpensTheProfile() throws Exception {
		ListView allTime = list(0, 11);
		// Position 1 is the second-ranked user, Ava.
		allTime.performItemClick(null, 1, 1);
		UserProfile profile = Robolectric.buildActivity(UserProfile.class, shadowOf(topUsers).getNextStartedActivity()).setup().get();
		await(() -> "Ava".equals(((TextView) content(profile, 1)).getText().toString()));
		// Ava's 400 points reach the 50, 100 and 250 badge thresholds, so badges is 3.
		assertEquals("Rank 2, 400 points, badges: 3", ((TextView) content(profile, 2)).getText().toString());

		// Offline, the same click gives the not-available-offline toast.
		shadowOf((ConnectivityManager) topUsers.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		allTime.performItemClick(null, 1, 1);
		assertEquals(topUsers.getString(R.string.not_available_offline), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void helpSharesTheApp() {
		topUsers = Robolectric.setupActivity(TopUsers.class);
		RoboMenu menu = new RoboMenu(topUsers);
		topUsers.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		((RoboMenuItem) menu.getItem(0)).click();
		TopUsersHelp help = Robolectric.buildActivity(TopUsersHelp.class, shadowOf(topUsers).getNextStartedActivity()).setup().get();
		assertEquals(help.getString(R.string.earn_badges_desc), ((TextView) help.findViewById(R.id.earn_badges_txt)).getText().toString());
		((ViewGroup) help.findViewById(R.id.share_app_section)).getChildAt(0).performClick();
		Intent chooser = shadowOf(help).getNextStartedActivity();
		// The share button wraps its intent in a chooser titled Fan Club.
		assertEquals(Intent.ACTION_CHOOSER + " Fan Club", chooser.getAction() + " " + chooser.getStringExtra(Intent.EXTRA_TITLE));
	}

	@Test
	public void failedLoadHidesProgressAndMore() throws Exception {
		// Points the app at a path the stub server answers with 404, so the list gets no rows and
		// only the footer remains.
		config("server_url", "http://127.0.0.1:8475/nowhere");
		ListView allTime = list(0, 1);
		ViewGroup footer = (ViewGroup) allTime.getAdapter().getView(0, null, allTime);
		// Once the load fails, the footer's progress indicator and more button are both hidden.
		await(() -> footer.getChildAt(1).getVisibility() == View.GONE);
		assertEquals(View.GONE, footer.getChildAt(0).getVisibility());
	}
}
