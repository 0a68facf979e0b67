// Stand-in for the Baidu OCR SDK, which is not served here: receives the outcome of an OCR call on
// the main thread: the result, or the error.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
