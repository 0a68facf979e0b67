// Stand-in for the Baidu OCR SDK, which is not served here. The SDK gets its access token from its
// maker's licence server; this stand-in stands for that server, which always refuses: initAccessToken
// always fails, and recognizeAccurateBasic reports that there is no token. Listeners are called on
// the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

public class OCR {
    private static OCR sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OCR();
        }
        return sInstance;
    }

    /** The licence server refuses the app: no token is issued, whatever the app holds. */
    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        deliverError(listener, new OCRError(OCRError.LICENSE_REFUSED, "the licence server refused the app: no access token"));
    }

    /** Without a token no recognition is allowed. */
    public void recognizeAccurateBasic(final GeneralBasicParams params, final OnResultListener<GeneralResult> listener) {
        deliverError(listener, new OCRError(OCRError.ACCESS_TOKEN_MISSING, "no access token: initAccessToken has not succeeded"));
    }

    private <T> void deliverError(final OnResultListener<T> listener, final OCRError error) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }
}
