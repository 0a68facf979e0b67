// Stand-in for the KingKeyboard library, which is not served here: an in-app keyboard shown in
// the given parent while a registered EditText has focus (the system keyboard stays hidden).
// Type 772 is the ID card keyboard (digits and X), 1025 the number plate keyboard (province
// characters for the first character, then letters and digits); other types get digits.
package com.king.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class KingKeyboard {
    private static final int ID_CARD = 772;
    private static final int LICENSE_PLATE = 1025;
    private static final String DELETE = "删除";
    private static final String DONE = "完成";
    private static final String[][] ID_CARD_KEYS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"},
            {"X", "0", DELETE}, {DONE}};
    private static final String[][] NUMBER_KEYS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"},
            {".", "0", DELETE}, {DONE}};
    private static final String[][] PROVINCE_KEYS = {{"京", "津", "沪", "渝", "冀", "豫", "云", "辽"},
            {"黑", "湘", "皖", "鲁", "新", "苏", "浙", "赣"}, {"鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽"},
            {"贵", "粤", "青", "藏", "川", "宁", "琼", DELETE}, {DONE}};
    private static final String[][] PLATE_KEYS = {{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"},
            {"Q", "W", "E", "R", "T", "Y", "U", "P", "A", "S"}, {"D", "F", "G", "H", "J", "K", "L", "Z", "X", "C"},
            {"V", "B", "N", "M", "学", "警", "港", "澳", DELETE}, {DONE}};

    private final Activity mActivity;
    private final ViewGroup mParent;
    private final LinearLayout mKeyboardView;
    private final Map<EditText, Integer> mTypes = new HashMap<>();
    private EditText mCurrent;

    public KingKeyboard(Activity activity, ViewGroup parent) {
        mActivity = activity;
        mParent = parent;
        mKeyboardView = new LinearLayout(activity);
        mKeyboardView.setOrientation(LinearLayout.VERTICAL);
        mKeyboardView.setBackgroundColor(Color.rgb(210, 213, 219));
        mKeyboardView.setVisibility(View.GONE);
        parent.addView(mKeyboardView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Types into editText with the keyboard of the given type whenever it has focus.
     */
    public void register(final EditText editText, int keyboardType) {
        mTypes.put(editText, keyboardType);
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    show(editText);
                } else if (mCurrent == editText) {
                    hide();
                }
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(editText);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The plate keyboard switches between provinces and letters as the first
                // character is typed or deleted.
                if (mCurrent == editText && mTypes.get(editText) == LICENSE_PLATE) {
                    buildKeys();
                }
            }
        });
    }

    private void show(EditText editText) {
        mCurrent = editText;
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        buildKeys();
        mKeyboardView.setVisibility(View.VISIBLE);
    }

    private void hide() {
        mCurrent = null;
        mKeyboardView.setVisibility(View.GONE);
    }

    private String[][] keysFor(EditText editText) {
        int type = mTypes.get(editText);
        if (type == ID_CARD) {
            return ID_CARD_KEYS;
        }
        if (type == LICENSE_PLATE) {
            return editText.length() == 0 ? PROVINCE_KEYS : PLATE_KEYS;
        }
        return NUMBER_KEYS;
    }

    /**
     * Keys are plain TextView rows rebuilt on each call, while KingKeyboard draws its keys with
     * Android's KeyboardView.
     */
    private void buildKeys() {
        mKeyboardView.removeAllViews();
        int pad = (int) (10 * mActivity.getResources().getDisplayMetrics().density);
        for (String[] row : keysFor(mCurrent)) {
            LinearLayout line = new LinearLayout(mActivity);
            for (final String key : row) {
                TextView button = new TextView(mActivity);
                button.setText(key);
                button.setGravity(Gravity.CENTER);
                button.setPadding(0, pad, 0, pad);
                button.setBackgroundColor(Color.WHITE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        press(key);
                    }
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                lp.setMargins(2, 2, 2, 2);
                line.addView(button, lp);
            }
            mKeyboardView.addView(line);
        }
    }

    private void press(String key) {
        EditText editText = mCurrent;
        if (editText == null) {
            return;
        }
        if (DONE.equals(key)) {
            editText.clearFocus();
            hide();
            return;
        }
        Editable text = editText.getText();
        int a = Selection.getSelectionStart(text);
        int b = Selection.getSelectionEnd(text);
        if (a < 0 || b < 0) {
            a = b = text.length();
        }
        int start = Math.min(a, b);
        int end = Math.max(a, b);
        if (DELETE.equals(key)) {
            if (start != end) {
                text.delete(start, end);
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        } else {
            text.replace(start, end, key);
        }
    }
}
