// Stand-in for the Baidu OCR SDK, which is not served here: one recognized line of text.
package com.baidu.ocr.sdk.model;

public class WordSimple {
    private final String mWords;

    public WordSimple(String words) {
        mWords = words;
    }

    public String getWords() {
        return mWords;
    }
}
