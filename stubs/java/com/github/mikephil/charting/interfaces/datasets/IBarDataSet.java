// Stand-in for the MPAndroidChart library, which is not served here: what a chart reads from a bar
// data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet {
    List<BarEntry> getEntries();

    String getLabel();

    int getColor();

    float getFormSize();
}
