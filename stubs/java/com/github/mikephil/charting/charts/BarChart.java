// Stand-in for the MPAndroidChart library, which is not served here: a view that draws its bar
// data sets (legend on top, value axes at the sides, x labels from the axis formatter below).
// The chart only displays; the touch, drag and zoom switches are accepted and have nothing to act
// on.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends View {
    private static final int Y_STEPS = 5;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private BarData mData;
    private boolean mFitBars;
    private boolean mDrawGridBackground;
    private boolean mDrawBarShadow;
    private boolean mDrawBorders;
    private float mPhaseX = 1f, mPhaseY = 1f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    /**
     * Widens the x range by half a bar on each side so the outer bars are drawn whole.
     */
    public void setFitBars(boolean fitBars) {
        mFitBars = fitBars;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /**
     * These six switches have empty bodies and the view handles no touch at all, unlike
     * MPAndroidChart, where they turn full-bar highlighting, double-tap zoom, dragging, scaling
     * and all touch on or off.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    /**
     * Reveals the bars from left to right over the duration; without data there is nothing to
     * animate and data set later is drawn at once.
     */
    public void animateX(int durationMillis, TimeInterpolator easing) {
        animate(durationMillis, easing, true);
    }

    /**
     * Grows the bars from the base line over the duration.
     */
    public void animateY(int durationMillis, TimeInterpolator easing) {
        animate(durationMillis, easing, false);
    }

    private void animate(int durationMillis, TimeInterpolator easing, final boolean horizontal) {
        if (mData == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (horizontal) {
                    mPhaseX = (float) animation.getAnimatedValue();
                } else {
                    mPhaseY = (float) animation.getAnimatedValue();
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = 10 * mDensity;
        mPaint.setTextSize(textSize);
        if (mData == null || mData.getDataSets().isEmpty()) {
            mPaint.setColor(Color.GRAY);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }

        // Data extent.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = 0;
        for (IBarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            minX = 0;
            maxX = 0;
        }
        float half = mData.getBarWidth() / 2;
        float xMin = mXAxis.customMin ? mXAxis.axisMinimum : minX - (mFitBars ? half : 0.5f);
        float xMax = mXAxis.customMax ? mXAxis.axisMaximum : maxX + (mFitBars ? half : 0.5f);
        if (mFitBars) {
            xMin = Math.min(xMin, minX - half);
            xMax = Math.max(xMax, maxX + half);
        }
        // Only the left axis's custom limits set the value range, and the right axis labels the
        // same range; in MPAndroidChart each axis keeps its own minimum and maximum.
        float yMin = mAxisLeft.customMin ? mAxisLeft.axisMinimum : minY;
        float yMax = mAxisLeft.customMax ? mAxisLeft.axisMaximum : maxY + (maxY - yMin) * 0.1f;
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }

        // Content area.
        float pad = 8 * mDensity;
        float top = pad;
        // The legend is drawn as one row at the top right, while MPAndroidChart places it at the
        // bottom left by default.
        if (mLegend.isEnabled()) {
            top += drawLegend(canvas, pad) + pad;
        }
        float left = pad + (mAxisLeft.isEnabled() ? yLabelWidth(yMin, yMax) + pad : 0);
        float right = getWidth() - pad - (mAxisRight.isEnabled() ? yLabelWidth(yMin, yMax) + pad : 0);
        float bottom = getHeight() - pad - (mXAxis.isEnabled() ? textSize + pad : 0);
        if (right <= left || bottom <= top) {
            return;
        }
        float sx = (right - left) / (xMax - xMin);
        float sy = (bottom - top) / (yMax - yMin);

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, mPaint);
        }

        // Value axes: labels, grid lines and axis lines.
        mPaint.setStrokeWidth(mDensity);
        for (int i = 0; i <= Y_STEPS; i++) {
            float value = yMin + (yMax - yMin) * i / Y_STEPS;
            float y = bottom - (value - yMin) * sy;
            if (mAxisLeft.drawGridLines || mAxisRight.drawGridLines) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(left, y, right, y, mPaint);
            }
            mPaint.setColor(Color.DKGRAY);
            if (mAxisLeft.isEnabled()) {
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(mAxisLeft.getFormattedLabel(round(value)), left - pad / 2, y + textSize / 3, mPaint);
            }
            if (mAxisRight.isEnabled()) {
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(mAxisRight.getFormattedLabel(round(value)), right + pad / 2, y + textSize / 3, mPaint);
            }
        }
        mPaint.setColor(Color.DKGRAY);
        if (mAxisLeft.isEnabled() && mAxisLeft.drawAxisLine) {
            canvas.drawLine(left, top, left, bottom, mPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.drawAxisLine) {
            canvas.drawLine(right, top, right, bottom, mPaint);
        }

        // Bars.
        mPaint.setStyle(Paint.Style.FILL);
        float revealRight = left + (right - left) * mPhaseX;
        for (IBarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                float l = left + (e.getX() - half - xMin) * sx;
                float r = left + (e.getX() + half - xMin) * sx;
                if (r < left || l > revealRight) {
                    continue;
                }
                l = Math.max(l, left);
                r = Math.min(r, right);
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(l, top, r, bottom, mPaint);
                }
                float base = bottom - (Math.max(yMin, 0) - yMin) * sy;
                float y = base - (e.getY() * mPhaseY) * sy;
                mPaint.setColor(set.getColor());
                // No value text is drawn above a bar here, whereas MPAndroidChart draws each
                // entry's value by default.
                canvas.drawRect(l, Math.max(top, Math.min(y, base)), r, Math.max(y, base), mPaint);
            }
        }

        // X axis line, grid and labels.
        float step = mXAxis.granularity > 0 ? mXAxis.granularity : 1f;
        mPaint.setColor(Color.DKGRAY);
        if (mXAxis.isEnabled() && mXAxis.drawAxisLine) {
            canvas.drawLine(left, bottom, right, bottom, mPaint);
        }
        // The x labels are drawn only below the bars, since the axis position is never read here;
        // MPAndroidChart puts the x axis at the top unless its position is changed.
        if (mXAxis.isEnabled()) {
            mPaint.setTextAlign(Paint.Align.CENTER);
            float first = (float) Math.ceil(xMin / step) * step;
            for (float x = first; x <= xMax + 1e-4f; x += step) {
                float value = mXAxis.centerAxisLabels ? x + step / 2 : x;
                if (value > xMax + 1e-4f) {
                    break;
                }
                float px = left + (value - xMin) * sx;
                if (mXAxis.drawGridLines) {
                    mPaint.setColor(Color.LTGRAY);
                    canvas.drawLine(px, top, px, bottom, mPaint);
                }
                mPaint.setColor(Color.DKGRAY);
                canvas.drawText(mXAxis.getFormattedLabel(value), px, bottom + pad / 2 + textSize, mPaint);
            }
        }

        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(left, top, right, bottom, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
        }
        if (mDescription != null && mDescription.isEnabled()) {
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.text, right, bottom - pad / 2, mPaint);
        }
    }

    /**
     * Draws the legend as one row at the top right and returns its height.
     */
    private float drawLegend(Canvas canvas, float pad) {
        float textSize = mLegend.textSize * mDensity;
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.LEFT);
        float width = 0;
        float height = textSize;
        for (IBarDataSet set : mData.getDataSets()) {
            float form = set.getFormSize() * mDensity;
            height = Math.max(height, form);
            width += form + pad / 2 + mPaint.measureText(String.valueOf(set.getLabel())) + pad;
        }
        float x = getWidth() - pad - width;
        for (IBarDataSet set : mData.getDataSets()) {
            float form = set.getFormSize() * mDensity;
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, pad + (height - form) / 2, x + form, pad + (height + form) / 2, mPaint);
            x += form + pad / 2;
            mPaint.setColor(Color.DKGRAY);
            String label = String.valueOf(set.getLabel());
            canvas.drawText(label, x, pad + height / 2 + textSize / 3, mPaint);
            x += mPaint.measureText(label) + pad;
        }
        mPaint.setTextSize(10 * mDensity);
        return height;
    }

    private float yLabelWidth(float yMin, float yMax) {
        float w = 0;
        for (int i = 0; i <= Y_STEPS; i++) {
            w = Math.max(w, mPaint.measureText(mAxisLeft.getFormattedLabel(round(yMin + (yMax - yMin) * i / Y_STEPS))));
        }
        return w;
    }

    private static float round(float value) {
        return Math.round(value * 100) / 100f;
    }
}
