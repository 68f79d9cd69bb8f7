/*
 * Runs a barcode scan screen. onResume builds the format list from the SCAN_FORMATS extra, starts
 * a DecodeThread and opens the camera, and surfaceCreated starts the preview and asks for one
 * frame. Each frame goes to the decode thread's handler as a DECODE message. The reply comes back
 * on this activity's handler: it either finishes the screen with the result or asks the camera for
 * the next frame, so only one frame is in flight at a time. onPause releases the camera and sends
 * QUIT to the decode thread.
 */
package com.zalralor.app_475;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.zalralor.browserscanner.DecodeThread;

import java.util.Vector;

/**
 * The scan screen. Camera preview frames go to a DecodeThread, one at a time; a decoded code ends the
 * screen with SCAN_RESULT and SCAN_RESULT_FORMAT. The SCAN_FORMATS extra picks the formats.
 */
public class MoroCaptureActivity extends Activity implements Camera.PreviewCallback, SurfaceHolder.Callback,
		ResultPointCallback {
	public static final String TAG = MoroCaptureActivity.class.getName();
	/**
	 * Message codes shared with DecodeHandler: DECODE and QUIT go to the decode thread, and
	 * DECODE_SUCCEEDED and DECODE_FAILED come back here.
	 */
	public static final int DECODE = 1, DECODE_SUCCEEDED = 2, DECODE_FAILED = 3, QUIT = 4;

	private Camera camera;
	private DecodeThread decodeThread;

	/**
	 * Runs on the main thread and receives DecodeHandler's replies, so the camera and finish are
	 * only touched from that thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage( Message message) {
			if( message.what == DECODE_SUCCEEDED) {
				Result result = (Result) message.obj;
				// The reply intent reuses the action the screen was started with.
				Intent intent = new Intent( getIntent().getAction());
				intent.putExtra( "SCAN_RESULT", result.getText());
				intent.putExtra( "SCAN_RESULT_FORMAT", result.getBarcodeFormat().toString());
				setResult( RESULT_OK, intent);
				finish();
			} else if( message.what == DECODE_FAILED && camera != null) {
				// camera is null once onPause has run, so a failure reply that arrives late does
				// not touch a released camera.
				camera.setOneShotPreviewCallback( MoroCaptureActivity.this);
			}
		}
	};

	@Override
	protected void onCreate( Bundle savedInstanceState) {
		super.onCreate( savedInstanceState);
		SurfaceView preview = new SurfaceView( this);
		preview.getHolder().addCallback( this);
		setContentView( preview);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Vector< BarcodeFormat> formats = new Vector< BarcodeFormat>();
		String scanFormats = getIntent().getStringExtra( "SCAN_FORMATS");
		if( scanFormats != null) {
			// Example: "QR_CODE, EAN_13" splits into two names, which are trimmed and mapped with
			// BarcodeFormat.valueOf. A name that is not an enum constant throws
			// IllegalArgumentException, and without the extra the list stays empty.
			for( String format : scanFormats.split( ",")) {
				formats.add( BarcodeFormat.valueOf( format.trim()));
			}
		}
		decodeThread = new DecodeThread( this, formats, null, this);
		decodeThread.start();
		camera = Camera.open();
	}

	@Override
	protected void onPause() {
		super.onPause();
		camera.release();
		camera = null;
		Message.obtain( decodeThread.getHandler(), QUIT).sendToTarget();
	}

	@Override
	public void surfaceCreated( SurfaceHolder holder) {
		try {
			camera.setPreviewDisplay( holder);
			camera.startPreview();
			// A one-shot callback delivers a single frame to onPreviewFrame, and the next frame is
			// requested only after DECODE_FAILED.
			camera.setOneShotPreviewCallback( this);
		} catch( Exception e) {
			Log.e( TAG, "The camera preview failed", e);
			finish();
		}
	}

	@Override
	public void surfaceChanged( SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed( SurfaceHolder holder) {
	}

	@Override
	public void onPreviewFrame( byte[] data, Camera camera) {
		// The preview size is read for each frame, so the decoder gets the frame's width and
		// height as arg1 and arg2.
		Camera.Size size = camera.getParameters().getPreviewSize();
		Message.obtain( decodeThread.getHandler(), DECODE, size.width, size.height, data).sendToTarget();
	}

	@Override
	public void foundPossibleResultPoint( ResultPoint point) {
	}

	public Handler getHandler() {
		return handler;
	}
}
