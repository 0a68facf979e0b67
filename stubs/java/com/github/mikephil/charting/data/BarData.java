// Stand-in for the MPAndroidChart library, which is not served here: the data sets a bar chart
// shows, with the bar width and the side-by-side grouping of sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<IBarDataSet> mDataSets;
    private float mBarWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        this(Arrays.asList(dataSets));
    }

    public BarData(List<IBarDataSet> dataSets) {
        mDataSets = new ArrayList<>(dataSets);
    }

    public List<IBarDataSet> getDataSets() {
        return mDataSets;
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /**
     * Lays the sets side by side: the bars of entry index g form group g, which starts at
     * fromX + g * (groupSpace + sets * (barWidth + barSpace)), with groupSpace / 2 on each side.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = mDataSets.size();
        float groupWidth = groupSpace + sets * (mBarWidth + barSpace);
        for (int i = 0; i < sets; i++) {
            List<BarEntry> entries = mDataSets.get(i).getEntries();
            for (int g = 0; g < entries.size(); g++) {
                float start = fromX + g * groupWidth + groupSpace / 2;
                entries.get(g).setX(start + i * (mBarWidth + barSpace) + barSpace / 2 + mBarWidth / 2);
            }
        }
    }
}
