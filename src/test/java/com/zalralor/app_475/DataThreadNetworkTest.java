/*
 * Runs DataThreadNetwork directly against the stub server and a local plist file, with the test
 * itself as listener. The callbacks store the model, or the error, url and type, and assertions
 * read whatever the last run left in those fields.
 */
package com.zalralor.app_475;

import static org.junit.Assert.*;

import com.zalralor.app_475.news.NewsModel;
import com.zalralor.app_475.topusers.TopUsersModel;
import com.zalralor.app_475.tour.TourModel;
import com.zalralor.config.ConfigManager;
import com.zalralor.dataaccess.DataThreadNetwork;
import com.zalralor.events.OnNetworkDataListener;
import com.zalralor.framework.AbstractDataRowModel;
import com.zalralor.helpers.App;
import com.zalralor.models.DataRow;
import com.zalralor.stubserver.ContentServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataThreadNetworkTest implements OnNetworkDataListener {
	private AbstractDataRowModel model;
	private Exception error;
	private String url, type;

	public void onCacheReady(AbstractDataRowModel model, Integer key, String url, String type, Object arg) {
		this.model = model;
	}

	public void onCacheError(Exception e, Integer key, String url, String type, Object arg) {
		this.error = e;
		this.url = url;
		this.type = type;
	}

	private void run(String url, String type) throws Exception {
		ContentServer.start();
		// 42 is the key, which the thread also uses as the cache file's name.
		DataThreadNetwork thread = new DataThreadNetwork(url, type, this, 42, null);
		thread.start();
		// join waits for the thread, so its callback has run and its field writes are visible
		// before the assertions read them.
		thread.join();
	}

	@Test
	public void topUsersAreRankedAndCached() throws Exception {
		run(ConfigManager.get().getTopUsersUrl("all", 1), "TopUsers");
		List<DataRow> rows = model.getData();
		assertEquals(10, rows.size());
		assertEquals("Chloe", rows.get(0).getValue(TopUsersModel.NICKNAME));
		assertEquals("u03", rows.get(0).getValue(TopUsersModel.DEVICE_ID));
		// The model appends size=320 to the avatar address the server sends.
		assertEquals("http://127.0.0.1:8475/avatar?id=u03&size=320", rows.get(0).getValue(TopUsersModel.PROFILE_IMAGE));
		for (int i = 0; i < rows.size(); i++) {
			// Totals come back in descending order, 635 for the first row down to 100 for the
			// tenth.
			assertEquals(new int[] { 635, 400, 375, 290, 230, 175, 170, 165, 140, 100 }[i] + "", rows.get(i).getValue(TopUsersModel.TOTAL));
		}
		assertTrue(new File(App.get().getCacheDir(), "42").isFile());
	}

	@Test
	public void sharedModelsAndErrors() throws Exception {
		File plist = File.createTempFile("data", ".plist");
		Files.writeString(plist.toPath(), "<plist><dict><key>news</key><array><dict/></array><key>tours</key><array><dict/></array></dict></plist>");
		for (String type : new String[] { "News", "Twitter" }) {
			// A file URI is fetched too; News and Twitter share NewsModel, and Tour and Sessions
			// share TourModel.
			run(plist.toURI().toString(), type);
			assertTrue(model instanceof NewsModel);
		}
		for (String type : new String[] { "Tour", "Sessions" }) {
			run(plist.toURI().toString(), type);
			assertTrue(model instanceof TourModel);
		}

		run(plist.toURI().toString(), "Nothing");
		// An unknown type gives no model, and the error carries the url and type back.
		assertEquals("DataModel is Null " + plist.toURI() + " Nothing", error.getMessage() + " " + url + " " + type);
		run(ConfigManager.get().getTopUsersUrl("all", 99), "TopUsers");
		// Page 99 is past the ranking, so the server returns an empty list and the thread reports
		// Zero Records.
		assertEquals("Zero Records", error.getMessage());
		run("http://127.0.0.1:8475/nowhere", "TopUsers");
		// A 404 still reaches onCacheError with the url and type; its message is not checked.
		assertEquals("http://127.0.0.1:8475/nowhere TopUsers", url + " " + type);
	}
}
