/*
 * Builds one data model on its own thread, choosing the model class from the type string and
 * passing it the url, then writes the model to a file named after the cache key and reports the
 * outcome to the listener. The run method picks the model, saves it, and then calls either
 * onCacheReady or onCacheError. Any exception on the way also ends in onCacheError through
 * onException. Every report carries back the key, url, type and arg given at construction, so one
 * listener can tell several requests apart.
 */
package com.zalralor.dataaccess;

import android.util.Log;

import com.zalralor.app_475.attendees.AttendeesModel;
import com.zalralor.app_475.badges.BadgesModel;
import com.zalralor.app_475.badges.BadgesPreviewModel;
import com.zalralor.app_475.categories.CategoriesModel;
import com.zalralor.app_475.fanwall.CommentsModel;
import com.zalralor.app_475.features.FeaturesModel;
import com.zalralor.app_475.geofencing.GeoFencingModel;
import com.zalralor.app_475.goldenticket.GoldenTicketModel;
import com.zalralor.app_475.home.HomeModel;
import com.zalralor.app_475.items.ExtrasModel;
import com.zalralor.app_475.items.ItemsModel;
import com.zalralor.app_475.locations.LocationsModel;
import com.zalralor.app_475.menus.MenusItemModel;
import com.zalralor.app_475.menus.MenusModel;
import com.zalralor.app_475.menus.MenusSectionModel;
import com.zalralor.app_475.music.DiscographyModel;
import com.zalralor.app_475.music.MusicModel;
import com.zalralor.app_475.news.NewsModel;
import com.zalralor.app_475.photos.PhotocardsModel;
import com.zalralor.app_475.photos.PhotosModel;
import com.zalralor.app_475.polls.PollsModel;
import com.zalralor.app_475.recentactivity.RecentActivityModel;
import com.zalralor.app_475.sports.AthleteModel;
import com.zalralor.app_475.topusers.TopUsersModel;
import com.zalralor.app_475.tour.TourDetailModel;
import com.zalralor.app_475.tour.TourGoingUsersModel;
import com.zalralor.app_475.tour.TourModel;
import com.zalralor.app_475.tour.TourPhotosModel;
import com.zalralor.app_475.user.FriendsModel;
import com.zalralor.app_475.user.MessagesModel;
import com.zalralor.app_475.user.UserProfileModel;
import com.zalralor.app_475.videos.LivestreamModel;
import com.zalralor.app_475.videos.PlaylistModel;
import com.zalralor.app_475.videos.UstreamModel;
import com.zalralor.app_475.videos.VideosModel;
import com.zalralor.events.OnNetworkDataListener;
import com.zalralor.framework.AbstractDataRowModel;
import com.zalralor.helpers.FileSystemAccessor;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.Utils;
import com.zalralor.models.FavoritesModel;
import com.zalralor.models.InAppPurchaseListModel;
import com.zalralor.models.InteractiveMapModel;
import com.zalralor.models.LinksModel;
import com.zalralor.models.SearchModel;
import com.zalralor.models.StoreModel;
import com.zalralor.models.UpdatesModel;

/**
 * Works on a separate thread to build the data model for a type, cache it and report it to the callback.
 */
public class DataThreadNetwork  extends Thread{
	/**
	 * Also used as the prefix of the thread name and as the log tag for every message here.
	 */
	public static final String TAG = DataThreadNetwork.class.getName();
	private String				 url;
	private String				 type;
	private Object				 arg;
	/**
	 * Its String.valueOf becomes the cache file name, so a null key is saved under the name
	 * "null".
	 */
	private Integer				 key;
	/**
	 * May be null; the model is then still built and written to disk, but nobody is told.
	 */
	private OnNetworkDataListener   callback;
	/**
	 * Stays null when the type matches none of the branches in run, which is reported as an error
	 * rather than thrown.
	 */
	private AbstractDataRowModel dataModel;

	/**
	 * Sets the info that is required to create the needed DataModel on a separate thread.
	 *
	 * @param url		The url to the data.
	 * @param type		Selects which data model is built; several types can share one model class (such as Items).
	 * @param callback	The calling class that needs the data
	 * @param key		The key used for caching the data
	 * @param arg		For passing information back to the callback. Use associated with the caller (not required)
	 */
	public DataThreadNetwork( String url,
			String type,
			OnNetworkDataListener callback,
			Integer key,
			Object arg) {

		// The thread name joins TAG and the type, so a stuck or busy thread can be traced to its
		// request type.
		super( Strings.build( TAG, "->", type ) );

		this.url = url;
		this.type = type;

		this.callback = callback;
		this.key = key;
		this.arg = arg;
	}


	@Override
	public void run() {

		try {
			// Types are matched by exact, case-sensitive equals. A null type throws
			// NullPointerException here, which the general catch turns into onCacheError. Several
			// types share one model class, and a type with no branch leaves dataModel null.
			if (type.equals( "Roster" )) {
				dataModel = new  AthleteModel(url);

			} else if (type.equals( "Attendees" )){
				dataModel = new AttendeesModel(url);

			} else if (type.equals( "Badges" )) {
				dataModel = new BadgesModel(url);

			} else if (type.equals( "BadgesDetail" )) {
				dataModel = new BadgesPreviewModel(url);

			} else if (type.equals( "Categories" )) {
				dataModel = new CategoriesModel(url);

			} else if (type.equals( "FanWall" ) || type.equals( "Comments" ) || type.equals( "CommentsReplies" )) {
				dataModel = new CommentsModel(url);

			} else if (type.equals( "Discography" ) || type.equals( "DiscographyDetail" )) {
				dataModel = new DiscographyModel(url);

			} else if (type.equals( "Extras" )) {
				dataModel = new ExtrasModel(url);

			} else if (type.equals( "Favorites" )) {
				dataModel = new FavoritesModel(url);

			} else if (type.equals( "Features" ) || type.equals( "FeaturesCategories" )) {
				dataModel = new FeaturesModel(url);

			} else if (type.equals( "Friends" )) {
				dataModel = new FriendsModel(url);

			} else if (type.equals( "GeoFencing" )) {
				dataModel = new GeoFencingModel(url);

			} else if (type.equals( "GoldenTicketDialog" )) {
				dataModel = new GoldenTicketModel(url);

			} else if (type.equals( "Home" )) {
				dataModel = new HomeModel(url);

			} else if (type.equals( "Items" ) || type.equals( "ItemsDetail" ) || type.equals( "Speakers" ) || type.equals( "Directory" )) {
				// Four unrelated-looking types, including "Speakers" and "Directory", all build
				// the same ItemsModel, so adding a type here needs no new model class.
				dataModel = new ItemsModel(url);

			} else if (type.equals( "InAppPurchaseList" )) {
				dataModel = new InAppPurchaseListModel(url);

			} else if (type.equals( "Links" )) {
				dataModel = new LinksModel(url);

			} else if (type.equals( "Livestream" )) {
				dataModel = new LivestreamModel(url);

			} else if (type.equals( "Locations" ) || type.equals( "LocationsDetail" )) {
				dataModel = new LocationsModel(url);

			} else if (type.equals( "Menus" )) {
				dataModel = new MenusModel(url);

			} else if (type.equals( "MenusItemDetail" )) {
				dataModel = new MenusItemModel(url);

			} else if (type.equals( "MenusSection" )) {
				dataModel = new MenusSectionModel(url);

			} else if (type.equals( "Messages" ) || type.equals( "MessagesReplies" )) {
				dataModel = new MessagesModel(url);

			} else if (type.equals( "Music" ) || type.equals( "MusicDetail" )) {
				dataModel = new MusicModel(url);

			} else if (type.equals( "News" ) || type.equals( "NewsDetail" ) || type.equals( "Twitter" ) || type.equals( "TwitterDetail" )) {
				// Twitter feeds and their detail views reuse NewsModel, the same as "News" and
				// "NewsDetail".
				dataModel = new NewsModel(url);

			} else if (type.equals( "PhotocardsGallery" )) {
				dataModel = new PhotocardsModel(url);

			} else if (type.equals( "Photos" )) {
				dataModel = new PhotosModel(url);

			} else if (type.equals( "Playlist" )) {
				dataModel = new PlaylistModel(url);

			} else if (type.equals( "Polls" ) || type.equals( "PollsDetail" )) {
				dataModel = new PollsModel(url);

			} else if (type.equals( "RecentActivity" )) {
				dataModel = new RecentActivityModel(url);

			} else if (type.equals( "SearchResults" )) {
				dataModel = new SearchModel(url);

			} else if (type.equals( "Store" )) {
				dataModel = new StoreModel(url);

			} else if (type.equals( "TopUsers" )) {
				dataModel = new TopUsersModel(url);

			} else if (type.equals( "Tour" ) || type.equals( "Sessions" )) {
				dataModel = new TourModel(url);

			} else if (type.equals( "TourGoingUsers" )) {
				dataModel = new TourGoingUsersModel(url);

			} else if (type.equals( "TourPhotos" )) {
				dataModel = new TourPhotosModel(url);

			} else if (type.equals( "TourDetail" )) {
				dataModel = new TourDetailModel(url);

			} else if (type.equals( "Updates" )) {
				dataModel = new UpdatesModel(url);

			} else if (type.equals( "InteractiveMap" )) {
				dataModel = new InteractiveMapModel(url);

			} else if (type.equals( "UserProfile" ) || type.equals( "UserAccount" )) {
				dataModel = new UserProfileModel(url);

			} else if (type.equals( "Ustream" )) {
				dataModel = new UstreamModel(url);

			} else if (type.equals( "Videos" ) || type.equals( "VideosDetail" )) {
				dataModel = new VideosModel(url);

			}

			// The key is used directly as the file name; for example, key 42 is stored in the file
			// "42".
			String filename  = String.valueOf(key);
			FileSystemAccessor files = FileSystemAccessor.get();
			if(dataModel != null) {
				// The write is tried at most twice. If both fail, the failure is only logged, and
				// the callback below still runs, so a listener can get onCacheReady for data that
				// was never cached.
				boolean success = files.putObjectToFile( filename, dataModel );

				if ( ! success) {
					Log.e( TAG, Strings.build( "FAILURE PUT TO DISK. retrying for type -> ", dataModel.toString() ) );
					if( ! files.putObjectToFile( filename, dataModel )) {
						Log.e( TAG, Strings.build( "aborting for type -> ", dataModel.toString() ) );
					}
				}
			}

			// The checks run in order: a missing model first, then empty data, and only a model
			// that passes both is reported as ready.
			if (callback != null) {
				if (dataModel == null) {
					Log.e( TAG, Strings.build( "DataModel is Null", ", make sure the right model type (", type, ") was set." ) );
					callback.onCacheError(new Exception("DataModel is Null"), this.key, this.url, this.type, this.arg);
				} else if (Utils.isEmpty( dataModel.getData() ) && ! dataModel.isDataReadyForced()) {
					callback.onCacheError(new Exception("Zero Records"), this.key, this.url, this.type, this.arg);
				} else {
					callback.onCacheReady( this.dataModel, this.key, this.url, this.type, this.arg );
				}
			}

		} catch (ClassCastException e) {
			// ClassCastException is caught ahead of the general Exception so its log names the
			// type. Both paths report through onException. An exception thrown by the listener's
			// own onCacheReady also lands in these catches, so a listener can get onCacheError
			// right after onCacheReady.
			onException( Strings.build( "CLASS CAST EXCEPTION for type->", type ), e );
		} catch (Exception e) {
			onException("General Exception caught in DataThreadNetwork",e);
		}
	}

	/**
	 * Logs the message with the stack trace, then passes the original exception, not the message,
	 * to the listener, along with the request's key, url, type and arg.
	 */
	private void onException( String error, Exception e ) {
		Log.e( TAG, error, e );

		if (callback != null) {
			callback.onCacheError( e, this.key, this.url, this.type, this.arg );
		}
	}
}
