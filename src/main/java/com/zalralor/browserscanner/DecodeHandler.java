/*
 * Runs on the decode thread's looper. A DECODE message carries a preview frame with its width and
 * height, and the frame is decoded with a MultiFormatReader. The outcome goes back to the
 * activity's handler as DECODE_SUCCEEDED with the Result, or as DECODE_FAILED. A QUIT message
 * stops the looper, which ends the thread's message loop.
 */
package com.zalralor.browserscanner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zalralor.app_475.MoroCaptureActivity;

import java.util.Hashtable;

/**
 * Decodes preview frames on the DecodeThread and tells the activity's handler what it found.
 */
final class DecodeHandler extends Handler {
	private final MoroCaptureActivity activity;
	private final MultiFormatReader reader = new MultiFormatReader();

	/**
	 * The hints are set once, and the reader keeps them across frames because it decodes with
	 * decodeWithState.
	 */
	DecodeHandler( MoroCaptureActivity activity, Hashtable< DecodeHintType, Object> hints) {
		this.activity = activity;
		reader.setHints( hints);
	}

	@Override
	public void handleMessage( Message message) {
		if( message.what == MoroCaptureActivity.DECODE) {
			decode( (byte[]) message.obj, message.arg1, message.arg2);
		} else if( message.what == MoroCaptureActivity.QUIT) {
			// Looper.myLooper() is the looper of the thread this handler runs on, so quitting it
			// stops that thread's message loop.
			Looper.myLooper().quit();
		}
	}

	private void decode( byte[] data, int width, int height) {
		Result result = null;
		try {
			// The frame is read as planar YUV, whose first width*height bytes are luminance, and
			// the crop covers the whole frame from (0,0) with no flip. Example: a 640x480 preview
			// uses its first 307200 bytes.
			result = reader.decodeWithState( new BinaryBitmap( new HybridBinarizer(
					new PlanarYUVLuminanceSource( data, width, height, 0, 0, width, height, false))));
		} catch( ReaderException e) {
			// No code in this frame.
		} finally {
			// reset runs after every attempt, whether it succeeded or not, so reader state from
			// one frame does not carry into the next.
			reader.reset();
		}

		// Exactly one reply goes back for each frame, and the activity relies on it to ask for the
		// next frame.
		if( result != null) {
			Message.obtain( activity.getHandler(), MoroCaptureActivity.DECODE_SUCCEEDED, result).sendToTarget();
		} else {
			Message.obtain( activity.getHandler(), MoroCaptureActivity.DECODE_FAILED).sendToTarget();
		}
	}
}
