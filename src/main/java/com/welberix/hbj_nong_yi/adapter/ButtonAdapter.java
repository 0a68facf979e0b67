/*
 * Turns a list of button codes into action buttons for an AdapterView. Three codes are dropped at
 * construction. The rest are shown by their label from LoginUtils' button map, or as the raw
 * string when unmapped. Submit and start entries get the enabled style, and "审批结束" is grayed out.
 * Each reused view is first reset to its inflated background and text colours, so styling from a
 * previous item does not carry over.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ButtonAdapter extends BaseAdapter {
    private List<String> mList = new ArrayList<>();
    private Context mContext;

    public ButtonAdapter(Context context,List<String> list) {
        // A null or empty input list leaves mList empty, so no buttons show.
        if(!CommonUtil.isEmpty(list)){
            for (String str:list){
                if(!str.equals("wfCurrentTask") && !str.equals("wfChagenTaskBtn") && !str.equals("wfRoundBtn")){
                    mList.add(str);
                }
            }

        }
        mContext = context;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_button, parent, false);
            TextView tv = convertView.findViewById(R.id.tv_button);
            // The inflated background and text colours are stored once per new view, under the
            // tv_button key, so later calls can restore them.
            tv.setTag(R.id.tv_button, new Object[]{tv.getBackground(), tv.getTextColors()});
        }
        TextView textView = convertView.findViewById(R.id.tv_button);
        Object[] defaults = (Object[]) textView.getTag(R.id.tv_button);
        // Restores the defaults before any highlighting, because a recycled view may have been
        // styled for another item.
        textView.setBackground((Drawable) defaults[0]);
        textView.setTextColor((ColorStateList) defaults[1]);
        String item = mList.get(position);
        LoginUtils.getInstance();
        Map<String, String> buttonMap = LoginUtils.getButtonMap();
        // For a mapped code, the displayed text becomes the map's label. Only "wfSubmitBtn" or
        // "发起审批" get the enabled style here; for an unmapped entry only "发起审核" does.
        if (buttonMap.containsKey(item)){
            if ("wfSubmitBtn".equals(item) || "发起审批".equals(item)){
                textView.setBackgroundResource(R.drawable.bg_button_enabled_shape);
                textView.setTextColor(CommonUtil.getColor(mContext,R.color.white));
            }
            item = buttonMap.get(item);
        }else {
            if ("发起审核".equals(item)){
                textView.setBackgroundResource(R.drawable.bg_button_enabled_shape);
                textView.setTextColor(CommonUtil.getColor(mContext,R.color.white));
            }
        }
        textView.setText(item);
        // Checked after the mapping, so it matches the displayed label; a code whose label is 审批结束
        // is grayed even if an earlier branch styled it.
        if ("审批结束".equals(item)){
            textView.setBackgroundResource(R.drawable.bg_gray_line);
            textView.setTextColor(CommonUtil.getColor(mContext,R.color.msg_color_hint));
        }
        return convertView;
    }
}
