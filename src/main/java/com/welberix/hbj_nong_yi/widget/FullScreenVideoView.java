/*
 * A VideoView that takes the full size its parent's measure specs offer, instead of keeping the
 * video's aspect ratio.
 */
package com.welberix.hbj_nong_yi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {
    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // The aspect-fitted size that super.onMeasure computed is overwritten with the raw spec
        // sizes; for example, a 1080 by 2340 spec yields 1080 by 2340 even for a 16:9 video,
        // stretching the picture.
        setMeasuredDimension(width, height);
    }
}
