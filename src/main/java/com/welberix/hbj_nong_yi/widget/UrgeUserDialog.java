/*
 * builder inflates the layout into a centred Dialog, and setPeopleTxt turns the comma-separated
 * names into checkboxes, all ticked, kept in mPeopleBoxes. On confirm the ticked names are
 * collected in display order and both inputs are checked; when either is missing, a toast shows
 * and the dialog stays open.
 */
package com.welberix.hbj_nong_yi.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welberix.common.util.ToastUtils;
import com.welberix.hbj_nong_yi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Urge (催办) dialog of the workflow detail screens: the pending approvers, each ticked, and the
 * message. Confirm hands the ticked names (comma-separated) and the message to the listener, which
 * posts doPrompt.
 */
public class UrgeUserDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private LinearLayout mLayoutPeople;
    private EditText mEtContent;
    /**
     * Holds the same boxes as mLayoutPeople, in the same order; setPeopleTxt clears both together
     * to keep them in step.
     */
    private final List<CheckBox> mPeopleBoxes = new ArrayList<>();
    private ConfirmAndCancelOnListener mListener;

    public UrgeUserDialog(Context context) {
        this.context = context;
    }

    /**
     * Call this before the setters and show, because it creates the dialog and its views.
     */
    public UrgeUserDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_urge_user, null);
        mLayoutPeople = view.findViewById(R.id.layout_people);
        mEtContent = view.findViewById(R.id.et_content);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // Back and outside taps both dismiss without reporting.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(view);
        // 85% of the screen width, for example 918px on a 1080px screen; the height wraps the
        // content.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        window.setLayout(width, -2);
        return this;
    }

    /**
     * @param people the pending approvers' names, comma-separated (SY_PREAPPROVUSERNAMES)
     */
    public UrgeUserDialog setPeopleTxt(String people) {
        mLayoutPeople.removeAllViews();
        mPeopleBoxes.clear();
        if (!TextUtils.isEmpty(people)) {
            // Names are trimmed and blank ones skipped: "A, ,B," gives two boxes, A and B, since
            // split drops the trailing empty string.
            for (String name : people.split(",")) {
                if (TextUtils.isEmpty(name.trim())) {
                    continue;
                }
                CheckBox checkBox = new CheckBox(context);
                checkBox.setText(name.trim());
                // Every approver starts ticked, so confirming without changes urges all of them.
                checkBox.setChecked(true);
                mLayoutPeople.addView(checkBox);
                mPeopleBoxes.add(checkBox);
            }
        }
        return this;
    }

    public UrgeUserDialog setConfirmAndCancelOnListener(ConfirmAndCancelOnListener listener) {
        mListener = listener;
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
        if (v.getId() == R.id.tv_cancel) {
            hide();
        } else if (v.getId() == R.id.tv_confirm) {
            // Boxes are read at confirm time, so any unticking done before the tap counts.
            List<String> selected = new ArrayList<>();
            for (CheckBox checkBox : mPeopleBoxes) {
                if (checkBox.isChecked()) {
                    selected.add(checkBox.getText().toString());
                }
            }
            String content = mEtContent.getText().toString().trim();
            // Checked in this order: with no ticked name, that toast shows first even when the
            // message is empty too.
            if (selected.isEmpty()) {
                ToastUtils.showShortToast(context, "请选择催办人");
                return;
            }
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShortToast(context, "请输入催办内容");
                return;
            }
            // Hides only after both checks pass, then reports.
            hide();
            if (mListener != null) {
                // Ticked names are joined by commas without spaces, for example A and B give
                // "A,B"; the message is trimmed.
                mListener.onConfirmClick(TextUtils.join(",", selected), content);
            }
        }
    }

    public interface ConfirmAndCancelOnListener {
        void onConfirmClick(String people, String content);
    }
}
