package com.welberix.hbj_nong_yi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welberix.hbj_nong_yi.R;

/**
 * Centred one-line label of the menu and filter grids. A selected label is drawn in the accent
 * colour, an unselected one in the text colour.
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextColor(ContextCompat.getColor(context, R.color.text_color));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.colorAmount : R.color.text_color));
    }
}
