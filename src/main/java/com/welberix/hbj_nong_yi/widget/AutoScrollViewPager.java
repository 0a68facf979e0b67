/*
 * Subclasses the AndroidX ViewPager with only its two standard constructors, so it can be declared
 * in layouts and behaves exactly like ViewPager.
 */
package com.welberix.hbj_nong_yi.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the splash guide pages.
 */
public class AutoScrollViewPager extends ViewPager {

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
