/*
 * Groups ZXing barcode formats into sets: seven one-dimensional formats, QR code alone, and Data
 * Matrix alone. EnumSet keeps each group ordered by the enum and cheap to test for membership.
 */
package com.zalralor.browserscanner;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;
import java.util.EnumSet;

final class DecodeFormatManager {
	static final Collection< BarcodeFormat> ONE_D_FORMATS = EnumSet.of( BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
			BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128);
	static final Collection< BarcodeFormat> QR_CODE_FORMATS = EnumSet.of( BarcodeFormat.QR_CODE);
	static final Collection< BarcodeFormat> DATA_MATRIX_FORMATS = EnumSet.of( BarcodeFormat.DATA_MATRIX);
}
