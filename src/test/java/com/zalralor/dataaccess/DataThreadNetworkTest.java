package com.zalralor.dataaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalralor.app_475.news.NewsModel;
import com.zalralor.app_475.topusers.TopUsersModel;
import com.zalralor.app_475.tour.TourModel;
import com.zalralor.config.ConfigManager;
import com.zalralor.events.OnNetworkDataListener;
import com.zalralor.framework.AbstractDataRowModel;
import com.zalralor.helpers.App;
import com.zalralor.models.DataRow;
import com.zalralor.stubserver.ContentServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataThreadNetworkTest implements OnNetworkDataListener {
	private AbstractDataRowModel model;
	private Exception error;
	private String url, type;

	@Before
	public void startServer() throws Exception {
		ContentServer.start();
	}

	@Override
	public void onCacheReady( AbstractDataRowModel model, Integer key, String url, String type, Object arg) {
		this.model = model;
	}

	@Override
	public void onCacheError( Exception e, Integer key, String url, String type, Object arg) {
		this.error = e;
		this.url = url;
		this.type = type;
	}

	private void run( String url, String type) throws InterruptedException {
		model = null;
		error = null;
		DataThreadNetwork thread = new DataThreadNetwork( url, type, this, 42, null);
		thread.start();
		thread.join();
	}

	@Test
	public void topUsersAreRankedAndCached() throws Exception {
		run( ConfigManager.get().getTopUsersUrl( "all", 1), "TopUsers");

		List< DataRow> rows = model.getData();
		assertTrue( model instanceof TopUsersModel);
		assertEquals( 10, rows.size());
		assertEquals( "Chloe", rows.get( 0).getValue( TopUsersModel.NICKNAME));
		assertEquals( "635", rows.get( 0).getValue( TopUsersModel.TOTAL));
		assertEquals( "u03", rows.get( 0).getValue( TopUsersModel.DEVICE_ID));
		assertEquals( "http://127.0.0.1:8475/avatar?id=u03&size=320", rows.get( 0).getValue( TopUsersModel.PROFILE_IMAGE));
		for( int i = 1; i < rows.size(); i++) {
			assertTrue( Integer.parseInt( rows.get( i - 1).getValue( TopUsersModel.TOTAL)) >= Integer.parseInt( rows.get( i).getValue( TopUsersModel.TOTAL)));
		}
		assertTrue( new File( App.get().getCacheDir(), "42").isFile());
	}

	@Test
	public void sharedModelsAndErrors() throws Exception {
		File plist = File.createTempFile( "data", ".plist");
		Files.writeString( plist.toPath(), "<plist><dict><key>news</key><array><dict><key>title</key><string>A</string></dict></array>"
				+ "<key>tours</key><array><dict><key>title</key><string>B</string></dict></array></dict></plist>");
		String fileUrl = plist.toURI().toString();
		for( String type : new String[] { "News", "Twitter" }) {
			run( fileUrl, type);
			assertTrue( model instanceof NewsModel);
		}
		for( String type : new String[] { "Tour", "Sessions" }) {
			run( fileUrl, type);
			assertTrue( model instanceof TourModel);
		}

		run( fileUrl, "Nothing");
		assertEquals( "DataModel is Null", error.getMessage());
		assertEquals( "42", url);
		assertEquals( "42", type);

		run( ConfigManager.get().getTopUsersUrl( "all", 99), "TopUsers");
		assertEquals( "Zero Records", error.getMessage());

		String failing = "http://127.0.0.1:8475/nowhere";
		run( failing, "TopUsers");
		assertEquals( failing, url);
		assertEquals( "TopUsers", type);
	}
}
