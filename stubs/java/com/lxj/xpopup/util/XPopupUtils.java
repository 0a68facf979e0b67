// Stand-in for the XPopup library, which is not served here: geometry helper for popups.
package com.lxj.xpopup.util;

import android.graphics.Rect;

public class XPopupUtils {

    /**
     * Whether the point lies within the rectangle, edges included.
     */
    public static boolean isInRect(float x, float y, Rect rect) {
        return x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom;
    }
}
