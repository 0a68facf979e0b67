package com.welberix.hbj_nong_yi.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Tab strip over a ViewPager; the tab titles are the pager adapter's page titles.
 */
public class Sliding2TabLayout extends SlidingTabLayout {

    public Sliding2TabLayout(Context context) {
        super(context);
    }

    public Sliding2TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
