// Stand-in for the MPAndroidChart library, which is not served here: a horizontal marker line at a
// value; the app only declares fields of this type.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
}
