package com.welberix.hbj_nong_yi.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * "Resend" label of the SMS code screen. initTimer counts 60 seconds down in the label and reports
 * start, each second and the end to the listener; the caller restores the label at the end.
 */
public class TimeCountDown extends TextView {
    private static final int SECONDS = 60;
    private CountDownTimer mTimer;
    private OnTimerCountDownListener mListener;

    public TimeCountDown(Context context) {
        super(context);
    }

    public TimeCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTimerCountDownListener(OnTimerCountDownListener listener) {
        mListener = listener;
    }

    /**
     * Starts (or restarts) the countdown.
     */
    public void initTimer() {
        cancel();
        if (mListener != null) {
            mListener.onCountDownStart();
        }
        setText(SECONDS + "s后重新发送");
        mTimer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                int second = (int) Math.ceil(millisUntilFinished / 1000.0);
                setText(second + "s后重新发送");
                if (mListener != null) {
                    mListener.onCountDownLoading(second);
                }
            }

            @Override
            public void onFinish() {
                mTimer = null;
                if (mListener != null) {
                    mListener.onCountDownFinish();
                }
            }
        };
        mTimer.start();
    }

    /**
     * Stops a running countdown without reporting its end.
     */
    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public interface OnTimerCountDownListener {
        void onCountDownStart();

        void onCountDownLoading(int second);

        void onCountDownFinish();

        void onCountDownError();
    }
}
