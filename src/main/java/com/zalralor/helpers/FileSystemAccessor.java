/*
 * Writes a Serializable with Java object serialization to a named file in the app's cache
 * directory, replacing any file of that name.
 */
package com.zalralor.helpers;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class FileSystemAccessor {
	public static final String TAG = FileSystemAccessor.class.getName();

	public static FileSystemAccessor get() {
		return new FileSystemAccessor();
	}

	/**
	 * Returns true only when the write and the close both finish; any exception is logged and
	 * gives false. The system may delete cache files when storage runs low.
	 */
	public boolean putObjectToFile( String name, Serializable object) {
		try {
			ObjectOutputStream out = new ObjectOutputStream( new FileOutputStream( new File( App.get().getCacheDir(), name)));
			try {
				out.writeObject( object);
			} finally {
				out.close();
			}
			return true;
		} catch( Exception e) {
			Log.e( TAG, Strings.build( "Writing ", name, " failed"), e);
			return false;
		}
	}
}
