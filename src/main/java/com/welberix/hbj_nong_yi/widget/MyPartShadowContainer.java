/*
 * A FrameLayout that takes every touch it receives and reports a short tap outside the visible
 * area of its first child to an OnClickOutsideListener. On ACTION_DOWN outside that area it stores
 * the position and time in fields shared with the later ACTION_UP. On ACTION_UP outside, it counts
 * the gesture as a tap only if the finger moved less than the touch slop, the press lasted under
 * 350 ms, and isDismissOnTouchOutside is set.
 */
package com.welberix.hbj_nong_yi.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.OnClickOutsideListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Description: 底部弹窗遮罩的容器，处理了点击事件，使其弹窗区域以外都是点击消失
 */
public class MyPartShadowContainer extends FrameLayout {

    /**
     * When false, outside taps are still consumed but never reported to the listener.
     */
    public boolean isDismissOnTouchOutside = true;
    private OnClickOutsideListener listener;
    /**
     * Position and time of the last ACTION_DOWN outside the content, reset to zero after each
     * outside ACTION_UP.
     */
    private float x, y;
    private long downTime;

    public MyPartShadowContainer(Context context) {
        super(context);
    }

    public MyPartShadowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPartShadowContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View contentView = getChildAt(0);// 弹窗内容View
        Rect rect = new Rect();
        contentView.getLocalVisibleRect(rect);// 获取弹窗的矩形区域

        // Touches inside the content rectangle skip all of this but are still consumed by the
        // return below.
        if (!XPopupUtils.isInRect(event.getX(), event.getY(), rect)) {// 点击区域不在对话框区域内
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = event.getX();
                    y = event.getY();
                    downTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    float dx = event.getX() - x;
                    float dy = event.getY() - y;
                    // Example: a down at (100,100) and an up at (103,104) give a distance of 5, so
                    // with a touch slop of 8 px and 200 ms elapsed this counts as a tap.
                    float distance = (float) Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
                    if (distance < ViewConfiguration.get(getContext()).getScaledTouchSlop()
                            && System.currentTimeMillis() - downTime < 350 && isDismissOnTouchOutside) {
                        if (listener != null) {
                            listener.onClickOutside();// 调动了项目中的关闭
                        }
                    }
                    // Reset after every outside release, whether or not it counted as a tap.
                    x = 0;
                    y = 0;
                    downTime = 0;
                    break;
            }
        }
        // Returning true claims the gesture, so the matching ACTION_UP keeps arriving here.
        return true;
    }

    //设置点击外部消失的Listener
    public void setOnClickOutsideListener(OnClickOutsideListener listener) {
        this.listener = listener;
    }
}
