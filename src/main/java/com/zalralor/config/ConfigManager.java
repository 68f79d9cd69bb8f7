/*
 * Holds the parsed app config as a singleton. init parses the plist bytes into a dictionary,
 * copies each tab into a DataRow and the sections dictionary into a string map, and only then
 * publishes the instance. The getters read keys by resource id through Keys.get, and the URL
 * builders join the server URL with the app id and query values.
 */
package com.zalralor.config;

import com.zalralor.app_475.R;
import com.zalralor.framework.AbstractDataRowModel;
import com.zalralor.helpers.App;
import com.zalralor.helpers.Keys;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.Utils;
import com.zalralor.models.DataRow;
import com.zalralor.plist.NSDictionary;
import com.zalralor.plist.PropertyListParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * The app's config, a plist shipped in the assets.
 */
public class ConfigManager {
	private static ConfigManager instance;

	private NSDictionary root;
	private List< DataRow> tabs = new ArrayList< DataRow>();
	private Hashtable< String, String> controllerToSectionMap = new Hashtable< String, String>();

	/**
	 * Loads the config; get() is null until then.
	 */
	public static void init( byte[] plist) throws Exception {
		ConfigManager confMan = new ConfigManager();
		confMan.root = (NSDictionary) PropertyListParser.parse( plist);

		// Tabs must be an array of dictionaries and sections a dictionary; a missing or
		// differently typed entry throws and leaves instance unchanged.
		for( Object tab : (Object[]) confMan.root.objectForKey( Keys.get( R.string.K_TABS))) {
			confMan.tabs.add( AbstractDataRowModel.toRow( (Map) tab, Collections.EMPTY_LIST));
		}
		Map< String, Object> sections = (Map) confMan.root.objectForKey( Keys.get( R.string.K_SECTIONS));
		for( Map.Entry< String, Object> entry : sections.entrySet()) {
			// Each section value is stored as its String.valueOf text, so values that are not
			// strings keep only their text form.
			confMan.controllerToSectionMap.put( entry.getKey(), String.valueOf( entry.getValue()));
		}
		// Assigned last, so a failed init leaves any config that was already loaded in place.
		instance = confMan;
	}

	public static ConfigManager get() {
		return instance;
	}

	public String getValue( int resId) {
		Object value = root.objectForKey( Keys.get( resId));
		// A missing key gives null, and any other value becomes text; for example, a number stored
		// as 3 gives "3".
		return value == null ? null : String.valueOf( value);
	}

	public DataRow getData( int resId) {
		Map< String, Object> dict = (Map) root.objectForKey( Keys.get( resId));
		// The dictionary becomes a DataRow with an empty list as its second argument, and a
		// missing key returns null.
		return dict == null ? null : AbstractDataRowModel.toRow( dict, Collections.EMPTY_LIST);
	}

	public List< DataRow> getTabData() {
		return tabs;
	}

	public Hashtable< String, String> getControllerToSectionMap() {
		return controllerToSectionMap;
	}

	public int getDefaultSectionTitleResId( String title) {
		// Looks up a string resource named "default_" plus the title; for example, the title
		// "news" looks for default_news. getIdentifier returns 0 when no such resource exists, and
		// that is mapped to -1.
		int resId = App.get().getResources().getIdentifier( Strings.build( "default_", title), "string", App.get().getPackageName());
		return resId == 0 ? -1 : resId;
	}

	public boolean isCore() {
		return Utils.isTrue( getValue( R.string.K_CORE));
	}

	public String getAppName() {
		return getValue( R.string.K_APP_NAME);
	}

	public String getAppId() {
		return getValue( R.string.K_APP_ID);
	}

	public String getBandUrl() {
		return Strings.build( getValue( R.string.K_SERVER_URL), "/band?app_id=", getAppId());
	}

	public String getTopUsersUrl( String filter, int page) {
		// Strings.build joins the parts in this order: server URL, the topusers path with the app
		// id, then the filter and the page number.
		return Strings.build( getValue( R.string.K_SERVER_URL), "/topusers?app_id=", getAppId(), "&filter=", filter, "&page=", page);
	}
}
