/*
 * Callback that takes the chosen filter values as strings along with a list of selected calendar
 * days.
 */
package com.welberix.hbj_nong_yi.widget;

import com.applikeysolutions.cosmocalendar.model.Day;

import java.util.List;

public interface OnCustomerFilterListener {
    void onFilter(String PType, String FStartDate, String FEndDate, String Pinfo,String Tel,String StaffInfo,List<Day> dayList);
}
