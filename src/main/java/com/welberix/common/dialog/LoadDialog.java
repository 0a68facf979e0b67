/*
 * Builds a loading dialog from a layout holding a spinner and a text view, configured through a
 * fluent Builder. The builder only stores the message and the two cancel flags; create() inflates
 * the layout, uses the message only if it is non-empty, and applies the flags to a dialog with the
 * alert style and no background dimming.
 */
package com.welberix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.github.ybq.android.spinkit.SpinKitView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.widget.ShineTextView;

public class LoadDialog extends Dialog  {

    public LoadDialog(Context context) {
        super(context);
    }

    public LoadDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * Setters only record values and return the builder for chaining; no view exists until
     * create() runs.
     */
    public static class Builder {

        private Context context;
        private String message;
        /**
         * Both flags default to false, so unless set, neither back press nor an outside touch
         * dismisses the dialog.
         */
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public LoadDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_layout, null);
            LoadDialog dialog = new LoadDialog(context, R.style.AlertDialogStyle);
            SpinKitView spinKitView = view.findViewById(R.id.spin_kit_view);
            ShineTextView loadingTextView = view.findViewById(R.id.loadingView);
            // A null or empty message leaves whatever text the layout itself defines.
            if (!TextUtils.isEmpty(message)) {
                loadingTextView.setText(message);
            }

            dialog.setContentView(view);
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            // A dim amount of zero leaves the screen behind the dialog fully visible.
            dialog.getWindow().setDimAmount(0);

            return dialog;
        }
    }

}
