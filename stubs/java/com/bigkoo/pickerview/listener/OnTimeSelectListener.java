// Stand-in for the PickerView library, which is not served here: receives the date the user
// confirmed, with the view that show(View) was given (null for show()).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
