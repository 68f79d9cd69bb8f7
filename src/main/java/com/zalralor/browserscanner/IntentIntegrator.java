package com.zalralor.browserscanner;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalralor.app_475.MoroCaptureActivity;

/**
 * Starts barcode scan requests and reads back their results.
 */
public final class IntentIntegrator {

	public static final String TAG = IntentIntegrator.class.getName();

	/**
	 * parseActivityResult recognises a result only when it carries this same code.
	 */
	public static final int REQUEST_CODE = 0x0000c0de;
	public static final String PRODUCT_CODE_TYPES = "UPC_A,UPC_E,EAN_8,EAN_13";
	public static final String ONE_D_CODE_TYPES = PRODUCT_CODE_TYPES + ",CODE_39,CODE_93,CODE_128";
	public static final String QR_CODE_TYPES = "QR_CODE";
	public static final String ALL_CODE_TYPES = null;

	/**
	 * Initiates a scan only for a QR code
	 * @param context
	 * @param activity
	 */
	public static void initiateQRCodeScan( Context context, Activity activity ) {
		// The explicit class picks the target, and the action and category still travel with the
		// intent.
		final Intent intentScan = new Intent( context, MoroCaptureActivity.class );
		intentScan.setAction( "com.zalralor.browserscanner.SCAN" );
		intentScan.addCategory("android.intent.category.DEFAULT");
		
		// check which types of codes to scan for
		intentScan.putExtra( "SCAN_FORMATS", QR_CODE_TYPES );

		try {
			// If the activity cannot be found, the error is only logged and no result ever comes
			// back.
			activity.startActivityForResult( intentScan, REQUEST_CODE );
		} catch ( ActivityNotFoundException e ) {
			Log.e( TAG, "", e );
		}
	}

	private IntentIntegrator() {}

	/**
	 * <p>Call this from your {@link Activity}'s
	 * {@link Activity#onActivityResult(int, int, Intent)} method.</p>
	 *
	 * @param requestCode request code from onActivityResult() 
	 * @param resultCode result code from onActivityResult() 
	 * @param intent {@link Intent} from onActivityResult()
	 * @return null if not recognized, or a {@link IntentResult} representing the scan results
	 */
	public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
		IntentResult result = null;
		
		// Any other request code returns null, which marks the result as not coming from a scan.
		if (requestCode == REQUEST_CODE) {
			if (resultCode == Activity.RESULT_OK) {
				final String contents = intent.getStringExtra( "SCAN_RESULT" );
				final String formatName = intent.getStringExtra("SCAN_RESULT_FORMAT");

				result = new IntentResult(contents,formatName);
			} else {
				// A cancelled or failed scan still gives a non-null result, with null contents and
				// format.
				result = new IntentResult(null,null);
			}
		}
		return result;
	}

}
