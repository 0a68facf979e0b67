/*
 * A BridgeWebViewClient subclass that adds nothing and only passes the BridgeWebView up.
 */
package com.welberix.hbj_nong_yi.widget;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class NewWebViewClient extends BridgeWebViewClient {

    public NewWebViewClient(BridgeWebView webView) {
        super(webView);
    }
}
