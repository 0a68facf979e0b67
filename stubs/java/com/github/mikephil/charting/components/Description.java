// Stand-in for the MPAndroidChart library, which is not served here: the chart's description text,
// drawn at the bottom right when enabled.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public String text = "Description";
}
