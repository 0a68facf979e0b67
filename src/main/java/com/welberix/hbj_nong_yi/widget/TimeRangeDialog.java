/*
 * Shows a bottom-anchored dialog with a calendar for picking a date range and hands the chosen
 * start and end back through OnClickListener. builder must run first: it inflates the layout,
 * creates the Dialog and wires the buttons, and show, hide and setTitle all use the fields it
 * sets. A previous selection passed to builder is redrawn on the calendar, and Submit turns the
 * current selection into yyyy-MM-dd strings.
 */
package com.welberix.hbj_nong_yi.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.hbj_nong_yi.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class TimeRangeDialog {
    private Context context;
    private Dialog dialog;
    private CalendarView calendarView;
    private TextView tvTitle;
    private TextView mTvCancel;
    private TextView mTvSubmit;
    /**
     * Read only when Submit is tapped, so it can be set after builder; while it is null Submit
     * leaves the dialog open.
     */
    private OnClickListener onClickListener;

    public TimeRangeDialog(Context context) {
        this.context = context;
    }

    public TimeRangeDialog builder(List<Day> days) {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_time_range, null);

        // 获取自定义Dialog布局中的控件
        calendarView = view.findViewById(R.id.calendar_view);
        tvTitle = view.findViewById(R.id.tv_title);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvSubmit = view.findViewById(R.id.tv_submit);
        //定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //取消
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // Only the first and last entries of days are toggled in the selection manager, marking
        // the ends of the earlier range; when days is empty nothing is preselected.
        if (!CommonUtil.isEmpty(days)) {
            //将上次选中的时间在日历上渲染
            Day selectedDay = days.get(0);
            Day lastDay = days.get(days.size() - 1);
            calendarView.getSelectionManager().toggleDay(selectedDay);
            calendarView.getSelectionManager().toggleDay(lastDay);
        }
        //确定：将选中的起止日期格式化后回调
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Calendar> dates = calendarView.getSelectedDates();
                List<Day> days = calendarView.getSelectedDays();
                // With nothing selected a toast asks the user to choose a time and the dialog
                // stays open; otherwise the first and last selected dates become start and end, so
                // a single picked day gives equal start and end strings.
                if (!CommonUtil.isEmpty(dates)) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String startTime = formatter.format(dates.get(0).getTime());
                    String endTime = formatter.format(dates.get(dates.size() - 1).getTime());
                    if (onClickListener != null) {
                        onClickListener.onChoose(startTime, endTime, days);
                        hide();
                    }
                } else
                    ToastUtils.showShortToast(context, "请选择时间");
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    public TimeRangeDialog setTitle(String title) {
        // An empty or null title keeps whatever text the layout gives tv_title.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return this;
    }

    public TimeRangeDialog setClickListener(OnClickListener clickListener) {
        this.onClickListener = clickListener;
        return this;
    }

    public interface OnClickListener {
        void onChoose(String startTime, String endTime, List<Day> days);
    }
}
