// Stand-in for the MPAndroidChart library, which is not served here: turns an axis position into
// the label drawn there.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
