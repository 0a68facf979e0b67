// Stand-in for the Baidu OCR SDK, which is not served here: the lines recognized in an image, in
// reading order.
package com.baidu.ocr.sdk.model;

import java.util.List;

public class GeneralResult {
    private final List<WordSimple> mWordList;

    public GeneralResult(List<WordSimple> wordList) {
        mWordList = wordList;
    }

    public List<? extends WordSimple> getWordList() {
        return mWordList;
    }
}
