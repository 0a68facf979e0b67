// Stand-in for the cosmocalendar library, which is not served here: a month grid ("<" and ">"
// change the month) on which tapping two days selects the range between them.
package com.applikeysolutions.cosmocalendar.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.applikeysolutions.cosmocalendar.selection.RangeSelectionManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Calendar mMonth = Calendar.getInstance();
    private final RangeSelectionManager mSelectionManager;
    private final TextView mTitle;
    private final TextView[] mCells = new TextView[42];

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The selection is always a range here, while the cosmocalendar view picks its selection
        // manager from the selection type that is set on it.
        mSelectionManager = new RangeSelectionManager(new Runnable() {
            @Override
            public void run() {
                render();
            }
        });
        mMonth.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout header = row();
        TextView previous = cell("<");
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mMonth.add(Calendar.MONTH, -1);
                render();
            }
        });
        mTitle = cell("");
        TextView next = cell(">");
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mMonth.add(Calendar.MONTH, 1);
                render();
            }
        });
        header.addView(previous, weight());
        header.addView(mTitle, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 5));
        header.addView(next, weight());

        LinearLayout week = row();
        for (String name : WEEK) {
            week.addView(cell(name), weight());
        }
        for (int r = 0; r < 6; r++) {
            LinearLayout line = row();
            for (int c = 0; c < 7; c++) {
                final TextView day = cell("");
                day.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelectionManager.toggleDay((Day) v.getTag());
                    }
                });
                mCells[r * 7 + c] = day;
                line.addView(day, weight());
            }
        }
        render();
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return row;
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    private static LayoutParams weight() {
        return new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
    }

    private void render() {
        mTitle.setText(mMonth.get(Calendar.YEAR) + "年" + (mMonth.get(Calendar.MONTH) + 1) + "月");
        int offset = mMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int length = mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar date = (Calendar) mMonth.clone();
        for (int i = 0; i < mCells.length; i++) {
            TextView cell = mCells[i];
            int dayOfMonth = i - offset + 1;
            if (dayOfMonth < 1 || dayOfMonth > length) {
                cell.setText("");
                cell.setTag(null);
                cell.setClickable(false);
                cell.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            date.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            Day day = new Day(date);
            boolean selected = mSelectionManager.isSelected(day);
            cell.setText(String.valueOf(dayOfMonth));
            cell.setTag(day);
            cell.setClickable(true);
            cell.setTextColor(selected ? Color.WHITE : Color.BLACK);
            cell.setBackgroundColor(selected ? Color.rgb(51, 153, 255) : Color.TRANSPARENT);
        }
    }

    public RangeSelectionManager getSelectionManager() {
        return mSelectionManager;
    }

    public List<Day> getSelectedDays() {
        return mSelectionManager.getSelectedDays();
    }

    public List<Calendar> getSelectedDates() {
        List<Calendar> dates = new ArrayList<>();
        for (Day day : mSelectionManager.getSelectedDays()) {
            dates.add(day.getCalendar());
        }
        return dates;
    }
}
