/*
 * Stateless shared helper that fetches a url into memory over URLConnection, as bytes or as UTF-8
 * text, and reads any stream fully into a byte array.
 */
package com.zalralor.helpers;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class HttpClient {
	public static final String TAG = HttpClient.class.getName();

	private static final HttpClient instance = new HttpClient();

	public static HttpClient get() {
		return instance;
	}

	/**
	 * Returns null instead of throwing when the fetch fails, logging the url.
	 */
	public String makeHttpGetRequestGetString( String url) {
		try {
			return new String( getBinary( url), "UTF-8");
		} catch( IOException e) {
			Log.e( TAG, Strings.build( "GET failed: ", url), e);
			return null;
		}
	}

	public byte[] getBinary( String url) throws IOException {
		URLConnection connection = new URL( url).openConnection();
		// Timeouts are in milliseconds: 15 s to connect, 30 s between reads.
		connection.setConnectTimeout( 15000);
		connection.setReadTimeout( 30000);

		return read( connection.getInputStream());
	}

	/**
	 * Reads in 8 KB chunks until the end of the stream and always closes the stream, even on
	 * error.
	 */
	static byte[] read( InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for( int n; ( n = in.read( buffer)) > 0; ) {
				out.write( buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
