// Stand-in for the PickerView library, which is not served here: a bottom dialog with one
// number wheel per shown field (year, month, day, hours, minutes, seconds), a title, "取消" and
// "确定". Confirming hands the chosen date, kept inside the allowed range, to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener mListener;
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Dialog mDialog;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final TextView mTitle;
    private View mClickedView;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String title,
                          Calendar date, Calendar start, Calendar end) {
        mListener = listener;
        mStart = start;
        mEnd = end;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setText(title);
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTimeSelect(getSelected().getTime(), mClickedView);
                }
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mWheels[i] = wheel;
            LinearLayout column = new LinearLayout(context);
            column.setGravity(Gravity.CENTER_VERTICAL);
            column.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            column.addView(label);
            column.setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
            wheels.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        mWheels[0].setMinValue(start != null ? start.get(Calendar.YEAR) : 1900);
        mWheels[0].setMaxValue(end != null ? end.get(Calendar.YEAR) : 2100);
        mWheels[1].setMinValue(1);
        mWheels[1].setMaxValue(12);
        mWheels[3].setMaxValue(23);
        mWheels[4].setMaxValue(59);
        mWheels[5].setMaxValue(59);
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        mWheels[0].setOnValueChangedListener(monthLength);
        mWheels[1].setOnValueChangedListener(monthLength);
        root.addView(wheels);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setDate(date != null ? date : Calendar.getInstance());
    }

    private void updateDayRange() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, 1);
        mWheels[2].setMinValue(1);
        mWheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar getSelected() {
        Calendar selected = Calendar.getInstance();
        selected.clear();
        selected.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, mWheels[2].getValue(),
                mWheels[3].getValue(), mWheels[4].getValue(), mWheels[5].getValue());
        // The wheels can still show dates outside the range, which is only clamped when the user
        // confirms; in PickerView, the wheels themselves stop at the range's start and end.
        if (mStart != null && selected.before(mStart)) {
            return (Calendar) mStart.clone();
        }
        if (mEnd != null && selected.after(mEnd)) {
            return (Calendar) mEnd.clone();
        }
        return selected;
    }

    /**
     * Turns the wheels to the given date.
     */
    public void setDate(Calendar date) {
        mWheels[0].setValue(date.get(Calendar.YEAR));
        mWheels[1].setValue(date.get(Calendar.MONTH) + 1);
        updateDayRange();
        for (int i = 2; i < 6; i++) {
            mWheels[i].setValue(date.get(FIELDS[i]));
        }
    }

    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    public void show() {
        show(null);
    }

    /**
     * Shows the picker; v is handed back to the listener with the chosen date.
     */
    public void show(View v) {
        mClickedView = v;
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
