// Stand-in for the Baidu OCR SDK, which is not served here: the image to recognize and whether its
// orientation should be detected.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class GeneralBasicParams {
    private File mImageFile;
    private boolean mDetectDirection;

    public void setImageFile(File imageFile) {
        mImageFile = imageFile;
    }

    public void setDetectDirection(boolean detectDirection) {
        mDetectDirection = detectDirection;
    }
}
