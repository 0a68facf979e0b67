// Stand-in for the JsBridge library, which is not served here: the app uses the bridge view as
// a plain WebView (it registers no handlers and calls no JavaScript through it).
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BridgeWebView extends WebView {

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
