/*
 * Launches the section tied to one configured home tab when its view is clicked. The constructor
 * copies the tab's controller, title, url and category id out of the configuration. execute maps
 * the controller to a section name and picks an activity class by controller or url, or hands off
 * to Aurasma or a launch action helper. It then starts either that activity or the in-app purchase
 * screen when the section's product is locked. Any exception along the way ends in a dead-link
 * toast.
 */
package com.zalralor.app_475.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zalralor.app_475.R;
import com.zalralor.billing.InAppPurchase;
import com.zalralor.config.ConfigManager;
import com.zalralor.constants.IntentExtras;
import com.zalralor.helpers.App;
import com.zalralor.helpers.AurasmaHelper;
import com.zalralor.helpers.ContentManager;
import com.zalralor.helpers.Debug;
import com.zalralor.helpers.LaunchActionHelper;
import com.zalralor.helpers.MoroToast;
import com.zalralor.helpers.SectionHelper;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.UrlUtils;
import com.zalralor.helpers.Utils;
import com.zalralor.models.DataRow;

import java.util.Hashtable;
import java.util.List;

public class OnLauncherClickListener implements View.OnClickListener {
	public static final String TAG = OnLauncherClickListener.class.getName();
	
	private Activity activity;
	private String categoryId,
						   controller,
						   title,
						   url;
	private boolean noActivityHistory;

	/**
	 * Constructor 
	 * @param activity
	 * @param index
	 */
	public OnLauncherClickListener( Activity activity, int index) {
		this( activity, index, false);
	}
	
	/**
	 * Constructor 
	 * @param activity
	 * @param index
	 * @param noActivityHistory
	 */
	public OnLauncherClickListener( Activity activity, int index, boolean noActivityHistory) {
		this.activity = activity;
		this.noActivityHistory = noActivityHistory;
		
		List< DataRow> tabs = ConfigManager.get().getTabData();
		// index must lie inside the tab list, or get throws before the tab fields are read.
		DataRow tab = tabs.get( index);
		
		controller = tab.getValue(R.string.K_TAB_CONTROLLER);
		title = tab.getValue(R.string.K_TAB_DISPLAY_NAME);
		url = tab.getValue(R.string.K_URL);
		categoryId = tab.getValue(R.string.CATEGORY_ID);
	}
	
	@Override
	public void onClick( View v) {
		if( Debug.NAVIGATION_FEEDBACK_ENABLED) {
			Utils.shortVibrate();
		}
		
		execute();
	}
	
	/**
	 * Handle execution
	 */
	public void execute() {
		ConfigManager confMan = ConfigManager.get();
		Context context = App.get();
		Hashtable< String, String> controllerToSectionMap = confMan.getControllerToSectionMap();

        try {
        	String name = controllerToSectionMap.get( controller);
            int itemType = -1;
            
        	// Without a network, only sections available offline open; otherwise the click does
        	// nothing.
        	if( Utils.isNetworkUp() 
        			|| Utils.isAvailableOffline( name)) {
        		// -1 means the title has no default resource and is kept as configured; a match
        		// replaces the title field itself, so later clicks see the localized text.
        		int resId = confMan.getDefaultSectionTitleResId( title); 
                
                if( resId != -1) {
                	title = context.getString( resId);
                }
                
                Class< ?> clazz = null;
                
                // && binds tighter than ||, so this matches when the controller is the AR one or
                // when a non-empty url contains its name; the same shape repeats for the
                // soundboard and Aurasma checks.
                if( controller.equals( "MRARViewController") 
                		|| !Utils.isEmpty( url)
	                	&& url.contains( "MRARViewController")) {
                	clazz = Class.forName( "com.artoolworks.ar.unity.UnityARPlayerActivity");
                } else if( controller.equals( "PMSoundboardViewController")
                		|| !Utils.isEmpty( url)
	                	&& url.contains( "PMSoundboardViewController")) {
                	clazz = Class.forName( "com.piasmedia.soundboard.PMSoundBoardActivity");
                } else {
                	if( controller.equals( "MRAurasmaViewController") 
                			|| !Utils.isEmpty( url)
	                		&& url.contains( "MRAurasmaViewController")) {
                		// Aurasma and moro urls are handled without an intent, so these branches
                		// return before the lock check.
                		AurasmaHelper.startAurasma( activity);

                		return;
                	}
                	
                	if( UrlUtils.isMoroUrl( url)) {
                		final LaunchActionHelper actionHelper = new LaunchActionHelper( activity, url, "Home", title);
                		actionHelper.run();
                	
                		return;
                	}
                	
                	// When items default to a list view, a coverflow section is swapped for its
                	// list activity and its item type is kept for the intent.
                	if( confMan.getValue( R.string.K_ITEM_VIEW_DEFAULT).equals( "list") 
	            			&& SectionHelper.isCoverflowItem( name)) {	
                		itemType = SectionHelper.getItemType( name);
                		name = SectionHelper.getItemListActivity( name);
                	}
            	        		
                	// The class is looked up under the app's package, with prependSubPkgName
                	// adding any sub-package; a missing class throws ClassNotFoundException into
                	// the catch.
                	String className = Strings.build( context.getPackageName(), ".", 
                			Utils.prependSubPkgName( name));
        		
                	clazz = Class.forName( className);
                }
        	
        		if( clazz != null) {
	                final StringBuffer urlBuffer = new StringBuffer( "moro://")
	                        			.append( controller);
	                if( !Utils.isEmpty(categoryId) ) {
	                	urlBuffer.append("?category_id="+categoryId);
	                }
	                
	                String moroUrl = urlBuffer.toString();
	                Intent intent = null;
	
	                /*
	                 * Check if the section is IA locked
	                 */
	                boolean locked = false;
	                DataRow iaPurchase = confMan.getData(R.string.K_IA_PURCHASE_ANDROID);
	                if (iaPurchase != null) {
		                // Only sections listed in the purchase data can be locked; a listed one
		                // stays locked until its product and term are unlocked.
		                DataRow row = iaPurchase.getChild(moroUrl);
		                if (row != null) {	
		                	final ContentManager lockedMan = ContentManager.newInstance();
			                locked = !lockedMan.isIapUnlocked( row.getValue(R.string.K_PRODUCT), row.getValue(R.string.K_TERM));
		                }
	                }
	                
	                if (locked) {
	                	// Launch IA purchase screen
	                	intent = new Intent( context, InAppPurchase.class);
	                	intent.putExtra( IntentExtras.get( "url"), moroUrl);
	                	intent.putExtra( IntentExtras.get( "title"), title);
	                } else {
	                	intent = new Intent( context, clazz);
	                		
	                	intent.putExtra( IntentExtras.get( "title"), title);
	                	
	                	// itemType stays -1 unless the list-view swap above ran; the Categories
	                	// section also gets the type and controller.
	                	if( itemType > -1 
	                			|| name.equals("Categories")) {
	                		intent.putExtra( IntentExtras.get( "itemType"), itemType);
	                		intent.putExtra( IntentExtras.get( "controller"), controller);
	                	}
	                	
	                	if( !Utils.isEmpty( categoryId)) {
	                		intent.putExtra( IntentExtras.get( "categoryId"), categoryId);
	                		intent.putExtra( IntentExtras.get( "guid"), categoryId);
	                	}
	                	
	                	if ( !Utils.isEmpty( url)) {
	                		intent.putExtra( IntentExtras.get( "url"), url);
	                	}
	                }
	
	                // With this flag the launched activity is not kept on the back stack once the
	                // user leaves it.
	                if( noActivityHistory) {
	                	intent.setFlags( Intent.FLAG_ACTIVITY_NO_HISTORY);
	                }
		            
	                activity.startActivity( intent);
        		}
        	}
        } catch( Exception e) {
        	// Any exception, such as an unknown class or a missing config value, shows a short
        	// dead-link message and is logged.
        	MoroToast.makeText( R.string.link_dead, Toast.LENGTH_SHORT);
        	
        	Log.e( TAG, "", e);
        }
	}
}
