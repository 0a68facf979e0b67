// Stand-in for the Baidu OCR SDK, which is not served here: the token an OCR instance holds once
// its licence has been accepted.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private final String mAccessToken;

    public AccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public String getAccessToken() {
        return mAccessToken;
    }
}
