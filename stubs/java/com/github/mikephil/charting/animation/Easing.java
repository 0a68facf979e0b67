// Stand-in for the MPAndroidChart library, which is not served here: the easing curves a chart
// animation can follow.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

public class Easing {
    public static final TimeInterpolator Linear = new LinearInterpolator();
}
