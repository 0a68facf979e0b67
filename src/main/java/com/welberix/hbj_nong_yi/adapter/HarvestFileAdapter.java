/*
 * Feeds an AdapterView with one cell per HarvestFileModel, each showing a thumbnail and a
 * shortened file name. Glide loads the thumbnail from a preview address built from the model's
 * path; while it loads, a placeholder icon chosen by CommonUtil from the file name is shown. Cells
 * reuse convertView when one is given, but look up their two child views on every call.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HarvestFileAdapter extends BaseAdapter {

    /**
     * The caller's list, held by reference; getCount treats null as empty.
     */
    private List<HarvestFileModel> list;
    private Context mContext;

    public HarvestFileAdapter(Context mContext, List<HarvestFileModel> list){
        this.list = list;
        this.mContext = mContext;
    }
    @Override
    public int getCount() {
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so an item's id changes when rows before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_harvest_file, parent, false);

        }

        RoundedImageView iconView = convertView.findViewById(R.id.iv_tab_icon);
        TextView titleView = convertView.findViewById(R.id.tv_tab_title);

        HarvestFileModel documentModel = list.get(position);

        //设置显示图片时用
        Glide.with(mContext)
                .load(getDrawableByName(documentModel.getPath()))
                .placeholder(CommonUtil.getFileIconByPath(documentModel.getName()))
                .into(iconView);

        String name = documentModel.getName();
        // Names of any length pass through untouched if empty; otherwise only the part before the
        // first dot decides whether to shorten.
        if(!TextUtils.isEmpty(documentModel.getName())){
            String[] names = documentModel.getName().split("\\.");
            if(names[0].length() > 5){
                // Only the first two dot-separated parts are used, e.g. "harvest_report.pdf"
                // becomes "harve...pdf" and "report.v2.pdf" becomes "repor...v2". A base of five
                // characters or fewer keeps the full name.
                name = names[0].substring(0,5) + "..." + (names.length > 1 ? names[1] : "");
            }
        }
        titleView.setText(name);
        return convertView;
    }

    /**
     * Appends the given value as-is as the fileKey query parameter of a fixed preview address;
     * getView passes the model's path.
     */
    protected String getDrawableByName(String name){
        return "http://files.example/je/document/preview?fileKey=" + name;
    }
}
