package com.welberix.hbj_nong_yi.widget;

import android.content.Context;

import com.welberix.hbj_nong_yi.bean.CountryModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 省市县选择弹窗. One level of the region tree in the app's list picker
 * (IndustryTypeDialog): the entry whose text equals the current choice is coloured, and a tap
 * reports the entry and closes the dialog.
 */
public class CountrySelectDialog {
    private final IndustryTypeDialog dialog;

    public CountrySelectDialog(Context context) {
        dialog = new IndustryTypeDialog(context);
    }

    /**
     * Must be called before setTitle, setContent or show, since it creates the views and the
     * dialog they use.
     */
    public CountrySelectDialog builder() {
        dialog.builder();
        return this;
    }

    public void show() {
        dialog.show();
    }

    public CountrySelectDialog setContent(List<CountryModel> list, String name) {
        dialog.setContent(list == null ? null : new ArrayList<WordbookModel>(list), name);
        return this;
    }

    public CountrySelectDialog setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public CountrySelectDialog setClickListener(final OnClickListener onClickListener) {
        dialog.setClickListener(new IndustryTypeDialog.OnClickListener() {
            @Override
            public void onChoose(int position, WordbookModel wordbookModel) {
                if (onClickListener != null) {
                    onClickListener.onChoose(position, (CountryModel) wordbookModel);
                }
            }
        });
        return this;
    }

    public interface OnClickListener {
        void onChoose(int position, CountryModel item);
    }
}
