/*
 * builder inflates the layout into a centred Dialog and keeps the views that the setters fill;
 * each setter returns this for chaining. Both buttons dismiss the dialog, and only the update
 * button also calls the listener.
 */
package com.welberix.hbj_nong_yi.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welberix.hbj_nong_yi.R;

import java.util.List;

/**
 * New-version dialog: the version, its notes one per line, and "立即更新". With force code "1" the
 * update cannot be put off: no "以后再说" and no closing by back or outside taps.
 */
public class UpdateDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private TextView mTvVersion;
    private LinearLayout mLayoutContent;
    private TextView mTvCancel;
    private TextView mTvUpdate;
    private OnUpdateOnListener mOnUpdateOnListener;

    public UpdateDialog(Context context) {
        this.context = context;
    }

    /**
     * Call this before the setters and show, because it creates the dialog and its views.
     */
    public UpdateDialog builder() {
        // Inflated without a parent, so the window size comes from setLayout below rather than
        // from the layout's root params.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        mTvVersion = view.findViewById(R.id.tv_version);
        mLayoutContent = view.findViewById(R.id.layout_content);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvUpdate = view.findViewById(R.id.tv_update);
        mTvCancel.setOnClickListener(this);
        mTvUpdate.setOnClickListener(this);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // By default back cancels but outside taps do not; setForceCode can also turn off back.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(view);
        // 80% of the screen width with wrap-content height (-2): 1080px gives 864px.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setLayout(width, -2);
        return this;
    }

    public UpdateDialog setTopVersion(String version) {
        mTvVersion.setText("发现新版本 V" + version);
        return this;
    }

    public UpdateDialog setContent(List<String> contentList) {
        // Clearing first makes a repeated call replace the notes rather than append to them.
        mLayoutContent.removeAllViews();
        if (contentList != null) {
            for (String item : contentList) {
                TextView textView = new TextView(context);
                textView.setText(item);
                textView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                // The padding is 4 raw pixels, not dp.
                textView.setPadding(0, 4, 0, 4);
                mLayoutContent.addView(textView);
            }
        }
        return this;
    }

    public UpdateDialog setForceCode(String forceCode) {
        // Only the exact string 1 forces the update; null or any other value keeps it optional.
        boolean force = "1".equals(forceCode);
        mTvCancel.setVisibility(force ? View.GONE : View.VISIBLE);
        // With force, back does nothing and the cancel button is gone, so within the dialog only
        // the update button closes it.
        dialog.setCancelable(!force);
        return this;
    }

    public UpdateDialog setUpdateClick(OnUpdateOnListener listener) {
        mOnUpdateOnListener = listener;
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
        if (v.getId() == R.id.tv_update) {
            // Dismisses before calling the listener, so the listener runs with the dialog already
            // closed.
            hide();
            if (mOnUpdateOnListener != null) {
                mOnUpdateOnListener.onUpdate();
            }
        } else if (v.getId() == R.id.tv_cancel) {
            // Cancel just closes the dialog; nothing is reported.
            hide();
        }
    }

    public interface OnUpdateOnListener {
        void onUpdate();
    }
}
