// Stand-in for the Baidu OCR SDK, which is not served here: an OCR failure with its error code.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    /** The licence file is missing from the app's assets or cannot be read. */
    public static final int LICENSE_FILE_MISSING = 283501;
    /** A recognition was asked for before an access token was obtained. */
    public static final int ACCESS_TOKEN_MISSING = 110;
    /** The image could not be read or the recognizer failed. */
    public static final int RECOGNIZE_FAILED = 216200;

    private final int mErrorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        mErrorCode = errorCode;
    }

    public OCRError(int errorCode, String message, Throwable cause) {
        super(message, cause);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
