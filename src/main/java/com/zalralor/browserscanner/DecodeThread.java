package com.zalralor.browserscanner;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.zalralor.app_475.MoroCaptureActivity;
import com.zalralor.helpers.Strings;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * This thread does all the heavy lifting of decoding the images.
 */
public final class DecodeThread extends Thread {
	
	public static final String TAG = DecodeThread.class.getName();
	public static final String BARCODE_BITMAP = "barcode_bitmap";
	
    private final MoroCaptureActivity	   activity;
    private final Hashtable<DecodeHintType, Object> hints;
    private       Handler 					handler;
    private final CountDownLatch 			handlerInitLatch;

	/**
	 * @param activity
	 * @param decodeFormats	The vector of decoding formats
	 * @param characterSet	Set of acceptable characters.
	 * @param resultPointCallback The callback object to call when something found
	 */
	public DecodeThread(MoroCaptureActivity activity, 
			Vector<BarcodeFormat> decodeFormats, 
			String characterSet,
			ResultPointCallback resultPointCallback) {
		
		super(Strings.build( TAG, "->" ) );
		
		this.activity = activity;
		// A latch of one lets getHandler() block until run() has created the handler on this
		// thread.
		handlerInitLatch = new CountDownLatch(1);

		// Fall back to all supported formats when none are given.
		if (decodeFormats == null || decodeFormats.isEmpty()) {
			decodeFormats = new Vector<BarcodeFormat>();
			decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
			decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
			decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
		}

		// Capacity three matches the most hints put below.
		hints = new Hashtable<DecodeHintType, Object>(3);

		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		// Hashtable rejects null values, so resultPointCallback must not be null.
		hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
	}
	
	/**
	 * @return The decode handler
	 */
	public Handler getHandler() {
	    
		// Wait for handler to finish initializing, if necessary.
		try {
	      // Blocks the caller until run() has assigned the handler and counted down.
	      handlerInitLatch.await();
	    } catch (InterruptedException ie) {
	    }
	   
	    return handler;
  }

  @Override
  public void run() {
    // The looper must be prepared before the Handler is built, because a Handler binds to the
    // looper of the thread that creates it.
    Looper.prepare();
    handler = new DecodeHandler(activity, hints);
    // Count down only after the handler is assigned, so a waiting getHandler() gets the built
    // handler.
    handlerInitLatch.countDown();
    // loop() blocks until the looper quits, so this thread stays alive for as long as decoding
    // runs.
    Looper.loop();
  }
}
