package com.zalralor.app_475;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.artoolworks.ar.unity.UnityARPlayerActivity;
import com.piasmedia.soundboard.PMSoundBoardActivity;
import com.zalralor.TestSupport;
import com.zalralor.app_475.home.Home;
import com.zalralor.app_475.home.OnLauncherClickListener;
import com.zalralor.app_475.topusers.TopUsers;
import com.zalralor.billing.BillingService;
import com.zalralor.billing.InAppPurchase;
import com.zalralor.config.ConfigManager;
import com.zalralor.constants.IntentExtras;
import com.zalralor.views.BottomNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private Home home;

	private ViewGroup layout() {
		return (ViewGroup) ( (ViewGroup) home.findViewById( android.R.id.content)).getChildAt( 0);
	}

	private Intent tap( int tab) {
		layout().getChildAt( tab).performClick();
		return shadowOf( home).getNextStartedActivity();
	}

	@Test
	public void launcherItemsOpenTheirSections() {
		home = Robolectric.setupActivity( Home.class);
		assertEquals( "Weekly stars", ( (Button) layout().getChildAt( 1)).getText().toString());

		Intent intent = tap( 0);
		assertEquals( TopUsers.class.getName(), intent.getComponent().getClassName());
		assertEquals( "Top Users", intent.getStringExtra( IntentExtras.get( "title")));
		intent = tap( 1);
		assertEquals( "7", intent.getStringExtra( IntentExtras.get( "categoryId")));
		assertEquals( "7", intent.getStringExtra( IntentExtras.get( "guid")));
		assertEquals( UnityARPlayerActivity.class.getName(), tap( 4).getComponent().getClassName());
		assertEquals( PMSoundBoardActivity.class.getName(), tap( 5).getComponent().getClassName());
		assertEquals( "market://details?id=com.aurasma.aurasma", tap( 6).getDataString());

		new OnLauncherClickListener( home, 1, true).execute();
		assertEquals( Intent.FLAG_ACTIVITY_NO_HISTORY, shadowOf( home).getNextStartedActivity().getFlags());
	}

	@Test
	public void navigationBarFollowsTheConfig() throws Exception {
		home = Robolectric.setupActivity( Home.class);
		final LinearLayout container = (LinearLayout) layout().getChildAt( 7);
		TestSupport.await( () -> container.getChildCount() == 1);
		assertEquals( 7, ( (BottomNavigation) container.getChildAt( 0)).getChildCount());
		assertEquals( 0xFF204080, ( (GradientDrawable) container.getBackground()).getColors()[ 0]);

		TestSupport.config( "core", "false");
		home = Robolectric.setupActivity( Home.class);
		assertEquals( View.GONE, layout().getChildAt( 7).getVisibility());
	}

	@Test
	public void launcherBranches() {
		home = Robolectric.setupActivity( Home.class);
		ConfigManager.get().getTabData().get( 0).addValue( "controller", "MRNewsViewController");
		new OnLauncherClickListener( home, 0).execute();
		assertEquals( home.getString( R.string.link_dead), ShadowToast.getTextOfLatestToast());

		assertEquals( TopUsers.class.getName(), tap( 3).getComponent().getClassName());

		Intent purchase = tap( 2);
		assertEquals( InAppPurchase.class.getName(), purchase.getComponent().getClassName());
		assertEquals( "VIP ranking", purchase.getStringExtra( IntentExtras.get( "title")));
		InAppPurchase screen = Robolectric.buildActivity( InAppPurchase.class, purchase).setup().get();
		( (ViewGroup) screen.findViewById( android.R.id.content)).getChildAt( 0).performClick();
		assertEquals( home.getString( R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
		assertNull( shadowOf( screen).getNextStartedActivity());
		BillingService.setPurchased( "vip_ranking", "lifetime");
		assertEquals( "9", tap( 2).getStringExtra( IntentExtras.get( "categoryId")));

		shadowOf( (ConnectivityManager) home.getSystemService( Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo( null);
		assertNull( tap( 1));
		assertEquals( PMSoundBoardActivity.class.getName(), tap( 5).getComponent().getClassName());
	}
}
