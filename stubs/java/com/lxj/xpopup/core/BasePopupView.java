// Stand-in for the XPopup library, which is not served here: a popup laid over the activity's
// window. show() builds the content once (initPopupContent, then onCreate) and adds the popup to
// the window, below (or above) popupInfo.atView when one is set, with a dimmed background; a tap
// outside the content or the back key dismisses it when popupInfo allows.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private View mImplView;
    private boolean mCreated;
    private boolean mShowing;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setFocusableInTouchMode(true);
    }

    /**
     * The layout of the popup's content.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Tallest the content may grow, in pixels; 0 leaves it uncapped.
     */
    protected int getMaxHeight() {
        return 0;
    }

    /**
     * Builds the content on the first show. By default the content layout goes straight into
     * this view; a subclass may put it into its own container with addImplView(container).
     */
    protected void initPopupContent() {
        addImplView(this);
    }

    /**
     * Inflates getImplLayoutId() into parent at the top, full width and as tall as it needs up to
     * getMaxHeight(), and returns it.
     */
    protected View addImplView(ViewGroup parent) {
        mImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), parent, false);
        ViewGroup.LayoutParams params = mImplView.getLayoutParams();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        if (params != null && params.height > 0) {
            lp.height = params.height;
        }
        parent.addView(mImplView, lp);
        return mImplView;
    }

    /**
     * Called once, after the content is built and before the popup is first shown.
     */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (mShowing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (!mCreated) {
            mCreated = true;
            initPopupContent();
            onCreate();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        View atView = popupInfo.atView;
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationInWindow(location);
            if (popupInfo.popupPosition == PopupPosition.Top) {
                lp.height = location[1];
                lp.gravity = Gravity.TOP;
            } else {
                lp.topMargin = location[1] + atView.getHeight();
            }
        }
        decor.addView(this, lp);
        mShowing = true;
        requestFocus();
        onShow();
        return this;
    }

    public void dismiss() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    public boolean isShow() {
        return mShowing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int max = getMaxHeight();
        if (mImplView != null && max > 0 && mImplView.getMeasuredHeight() > max) {
            mImplView.measure(MeasureSpec.makeMeasureSpec(mImplView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
            Rect rect = new Rect();
            if (mImplView == null || !mImplView.getGlobalVisibleRect(rect)
                    || !rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                dismiss();
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && popupInfo.isDismissOnBackPressed) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
