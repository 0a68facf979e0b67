// Stand-in for the Baidu OCR SDK, which is not served here: an OCR failure with its error code.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    /** The licence server refused the app's licence. */
    public static final int LICENSE_REFUSED = 283501;
    /** A recognition was asked for before an access token was obtained. */
    public static final int ACCESS_TOKEN_MISSING = 110;

    private final int mErrorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
