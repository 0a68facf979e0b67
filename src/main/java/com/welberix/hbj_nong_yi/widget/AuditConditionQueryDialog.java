package com.welberix.hbj_nong_yi.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.welberix.hbj_nong_yi.R;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Condition query of the approval lists: the sender's name and a date range (picked with
 * TimeRangeDialog). Confirm reports both, empty values meaning "no condition"; reset clears them.
 */
public class AuditConditionQueryDialog implements View.OnClickListener {
    /**
     * Start and end date of each day list handed to a listener. The callers keep only the list and
     * pass it back to builder, which restores the range from here.
     */
    private static final Map<List<Day>, String[]> RANGES = new WeakHashMap<>();
    private Context context;
    private Dialog dialog;
    private EditText mEtSender;
    private TextView mTvTime;
    private List<Day> mSelectedDays;
    private String mStartTime = "";
    private String mEndTime = "";
    private OnClickListener onClickListener;

    public AuditConditionQueryDialog(Context context) {
        this.context = context;
    }

    /**
     * @param selectedDays the days chosen last time (shown again in the range picker), may be null
     * @param sender       the sender chosen last time
     */
    public AuditConditionQueryDialog builder(List<Day> selectedDays, String sender) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_audit_condition_query, null);
        mEtSender = view.findViewById(R.id.et_sender);
        mTvTime = view.findViewById(R.id.tv_time);
        mTvTime.setOnClickListener(this);
        view.findViewById(R.id.tv_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);

        mEtSender.setText(sender);
        mSelectedDays = selectedDays;
        String[] range = selectedDays == null ? null : RANGES.get(selectedDays);
        if (range != null) {
            mStartTime = range[0];
            mEndTime = range[1];
            mTvTime.setText(mStartTime + " 至 " + mEndTime);
        }

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setContentView(view);
        window.setLayout(-1, -2);
        return this;
    }

    public AuditConditionQueryDialog setClickListener(OnClickListener clickListener) {
        this.onClickListener = clickListener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_time) {
            new TimeRangeDialog(context).builder(mSelectedDays).setClickListener(new TimeRangeDialog.OnClickListener() {
                @Override
                public void onChoose(String startTime, String endTime, List<Day> days) {
                    mStartTime = startTime;
                    mEndTime = endTime;
                    mSelectedDays = days;
                    mTvTime.setText(startTime + " 至 " + endTime);
                }
            }).show();
        } else if (id == R.id.tv_reset) {
            mEtSender.setText("");
            mTvTime.setText("");
            mStartTime = "";
            mEndTime = "";
            mSelectedDays = null;
        } else if (id == R.id.tv_confirm) {
            if (mSelectedDays != null) {
                RANGES.put(mSelectedDays, new String[]{mStartTime, mEndTime});
            }
            if (onClickListener != null) {
                onClickListener.onChoose(mEtSender.getText().toString().trim(), mStartTime, mEndTime, mSelectedDays);
            }
            hide();
        }
    }

    public interface OnClickListener {
        void onChoose(String sender, String startTime, String endTime, List<Day> selectedDays);
    }
}
