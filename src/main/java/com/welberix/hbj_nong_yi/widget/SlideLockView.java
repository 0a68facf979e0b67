/*
 * Keeps the thumb's left edge in mThumbX and redraws from it. While a drag that began on the thumb
 * lasts, onTouchEvent moves the thumb within the rail; on release it checks the final position,
 * resets the thumb to 0 and may then call the callback. The thumb is a square as tall as the view.
 */
package com.welberix.hbj_nong_yi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welberix.hbj_nong_yi.R;

/**
 * Slider of the login check: the thumb has to be dragged to the right end of the rail. Released
 * earlier, it springs back to the start; reaching the end reports onUnlock once per drag.
 */
public class SlideLockView extends View {
    private final Paint mRailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    private float mThumbX;
    /**
     * Finger offset inside the thumb at the press, so the thumb keeps its grip point instead of
     * jumping under the finger.
     */
    private float mDownX;
    private boolean mDragging;
    private Callback mCallback;

    public SlideLockView(Context context) {
        this(context, null);
    }

    public SlideLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mRailPaint.setColor(ContextCompat.getColor(context, R.color.line_color));
        mThumbPaint.setColor(ContextCompat.getColor(context, R.color.colorAmount));
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.msg_color_hint));
        mTextPaint.setTextSize(14 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default height is 44dp, for example 132px at density 3, unless the parent's spec fixes
        // or limits it; the width is taken from the spec as given.
        int height = resolveSize((int) (44 * mDensity), heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    private float getThumbWidth() {
        return getHeight();
    }

    /**
     * Rightmost thumb position and the unlock point: width 900 and height 132 give 768; a view
     * narrower than it is tall gives 0.
     */
    private float getMaxThumbX() {
        return Math.max(0, getWidth() - getThumbWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mRailPaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Putting the baseline at the centre minus half of ascent plus descent centres the glyphs
        // vertically, since ascent is negative.
        canvas.drawText("向右滑动解锁", getWidth() / 2f, getHeight() / 2f - (metrics.ascent + metrics.descent) / 2, mTextPaint);
        mRect.set(mThumbX, 0, mThumbX + getThumbWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mThumbPaint);
        // The same paint draws both texts, so its colour is set to white for the arrows and
        // restored for the next frame's hint.
        mTextPaint.setColor(Color.WHITE);
        canvas.drawText(">>", mThumbX + getThumbWidth() / 2, getHeight() / 2f - (metrics.ascent + metrics.descent) / 2, mTextPaint);
        mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.msg_color_hint));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a press on the thumb starts a drag.
                mDragging = event.getX() >= mThumbX && event.getX() <= mThumbX + getThumbWidth();
                mDownX = event.getX() - mThumbX;
                // Returning false for a press off the thumb means the rest of that gesture is not
                // delivered here.
                return mDragging;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    mThumbX = Math.max(0, Math.min(getMaxThumbX(), event.getX() - mDownX));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    float thumbX = Math.max(0, Math.min(getMaxThumbX(), event.getX() - mDownX));
                    // A cancel never unlocks; an up unlocks only with the thumb clamped at the far
                    // end.
                    boolean unlocked = event.getAction() == MotionEvent.ACTION_UP && thumbX >= getMaxThumbX();
                    // The thumb returns to the start after every drag, unlocked or not, before the
                    // callback runs.
                    mThumbX = 0;
                    invalidate();
                    if (unlocked && mCallback != null) {
                        mCallback.onUnlock();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface Callback {
        void onUnlock();
    }
}
