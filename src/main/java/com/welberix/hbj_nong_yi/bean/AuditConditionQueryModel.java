package com.welberix.hbj_nong_yi.bean;

import com.applikeysolutions.cosmocalendar.model.Day;

import java.util.List;

/**
 * The filter chosen in the approval inbox's condition dialog: sender name, start and end date,
 * and the calendar days picked for that range.
 */
public class AuditConditionQueryModel {
    private List<Day> mSelectedDays;
    private String mSender;
    private String mStartTime;
    private String mEndTime;

    public void setmSelectedDays(List<Day> mSelectedDays) {
        this.mSelectedDays = mSelectedDays;
    }

    public String getmSender() {
        return mSender;
    }

    public void setmSender(String mSender) {
        this.mSender = mSender;
    }

    public String getmStartTime() {
        return mStartTime;
    }

    public void setmStartTime(String mStartTime) {
        this.mStartTime = mStartTime;
    }

    public String getmEndTime() {
        return mEndTime;
    }

    public void setmEndTime(String mEndTime) {
        this.mEndTime = mEndTime;
    }
}
