package com.welberix.hbj_nong_yi.widget.util;

import android.app.Activity;
import android.net.Uri;

import com.welberix.hbj_nong_yi.widget.UriUtil;

public class PictrueHelper {

    /**
     * The file path of a picture picked from the gallery.
     */
    public static String getPath(Activity activity, Uri uri) {
        return UriUtil.getPath(activity, uri);
    }
}
