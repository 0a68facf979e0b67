// Stand-in for the MPAndroidChart library, which is not served here: a value axis on the left or
// right of the chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
