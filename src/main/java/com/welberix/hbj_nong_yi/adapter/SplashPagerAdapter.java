/*
 * Supplies the pages of a splash pager from a list of drawable resource ids, reusing page views
 * through a ViewHolder kept in each view's tag. getView maps the pager position onto the list with
 * getPosition, sets the image and two index markers, and picks one of two fixed caption sets and
 * which button to show, depending on whether the page is the first one. Both buttons forward their
 * click to the single OnConfirmOnListener. With setInfiniteLoop(true) the count becomes
 * Integer.MAX_VALUE and positions wrap around the list.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.widget.RecyclingPagerAdapter;

import java.util.List;

public class SplashPagerAdapter extends RecyclingPagerAdapter {

    private Context context;
    private List<Integer> imageIdList;
    /**
     * Taken once from the constructor's list and used only for wrapping in getPosition, so
     * wrapping assumes the list keeps this size.
     */
    private int size;
    private boolean isInfiniteLoop;
    private int mTagKey = R.id.iv_tab_icon;
    private OnConfirmOnListener onConfirmOnListener;

    public SplashPagerAdapter(Context context, List<Integer> imageIdList) {
        this.context = context;
        this.imageIdList = imageIdList;
        this.size = getSize(imageIdList);
        isInfiniteLoop = false;
    }

    @Override
    public int getCount() {
        // With the loop off (the default) there is one page per image; with it on, the count is
        // effectively endless and getPosition folds each position back onto the list.
        return isInfiniteLoop ? Integer.MAX_VALUE : getSize(imageIdList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        // A fresh view has its children looked up once and cached in its tag; a recycled view
        // reuses that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_splash, container, false);
            holder = new ViewHolder();
            holder.tvTextOne = convertView.findViewById(R.id.tv_text_one);
            holder.tvJump = convertView.findViewById(R.id.tv_jump);
            holder.tvTextTwo = convertView.findViewById(R.id.tv_text_two);
            holder.imageView = convertView.findViewById(R.id.iv_image);
            holder.viewIndexOne = convertView.findViewById(R.id.view_index_one);
            holder.viewIndexTwo = convertView.findViewById(R.id.view_index_two);
            holder.tvNext = convertView.findViewById(R.id.tv_next);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int newPosition = getPosition(position);

        holder.imageView.setImageResource(imageIdList.get(newPosition));
        // Only the first two images light a marker: page 0 selects the first marker, page 1 the
        // second, and any later page selects neither.
        holder.viewIndexOne.setSelected(newPosition == 0);
        holder.viewIndexTwo.setSelected(newPosition == 1);
        // The first page shows tvJump and hides tvNext, and later pages do the reverse. INVISIBLE
        // keeps both views in the layout, so the captions do not move.
        if (newPosition == 0) {
            holder.tvTextOne.setText("智慧农业");
            holder.tvTextTwo.setText("全程种植服务");
            holder.tvNext.setVisibility(View.INVISIBLE);
            holder.tvJump.setVisibility(View.VISIBLE);
            // The listener field is read at click time, so setOnConfirmOnListener also works after
            // the pages are built. The clicked view is passed on, so the listener can tell tvJump
            // from tvNext.
            holder.tvJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onConfirmOnListener) {
                        onConfirmOnListener.onClick(v);
                    }
                }
            });
        } else {
            holder.tvTextOne.setText("惠农助农");
            holder.tvTextTwo.setText("乡村振兴");
            holder.tvNext.setVisibility(View.VISIBLE);
            holder.tvJump.setVisibility(View.INVISIBLE);
            holder.tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onConfirmOnListener) {
                        onConfirmOnListener.onClick(v);
                    }
                }
            });
        }

        return convertView;
    }

    private int getSize(List<Integer> list) {
        return list == null ? 0 : list.size();
    }

    private class ViewHolder {
        ImageView imageView;
        TextView tvJump;
        TextView tvNext;
        TextView tvTextOne;
        TextView tvTextTwo;
        View viewIndexOne;
        View viewIndexTwo;
    }

    /**
     * get really position
     */
    private int getPosition(int position) {
        // With the loop on, position 5 over a 2-image list maps to 1; size must not be zero here,
        // because the remainder divides by it.
        return isInfiniteLoop ? position % size : position;
    }

    /**
     * @return the isInfiniteLoop
     */
    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * Returns this so the call can chain onto the constructor; the flag changes both getCount and
     * getPosition.
     */
    public SplashPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    public void setOnConfirmOnListener(OnConfirmOnListener onConfirmOnListener) {
        this.onConfirmOnListener = onConfirmOnListener;
    }

    public interface OnConfirmOnListener {
        void onClick(View v);
    }

}
