/*
 * Holds a scan's contents and format name without change. The constructor is package-private, so
 * only this package can build one.
 */
package com.zalralor.browserscanner;

/**
 * The result of a scan: its contents and the name of its barcode format, both null when cancelled.
 */
public final class IntentResult {
	private final String contents;
	private final String formatName;

	IntentResult( String contents, String formatName) {
		this.contents = contents;
		this.formatName = formatName;
	}

	public String getContents() {
		return contents;
	}

	public String getFormatName() {
		return formatName;
	}
}
