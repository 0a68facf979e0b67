/*
 * Lists AMap PoiItem search results in a RecyclerView, one row per place showing its city, title
 * and snippet. Callers fill the list with add or addAll and read it back with getItems. Taps
 * arrive through setOnClickListener as the tapped adapter position, which indexes the same list
 * getItems returns. remove deletes one row and renumbers the rows after it.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.applikeysolutions.cosmocalendar.model.Day;
import com.welberix.hbj_nong_yi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class MapSearchAdapter extends RecyclerView.Adapter<MapSearchAdapter.DetailedPlanViewHolder> {
    private Context mContext;
    private Map<Integer, List<Day>> mSelectTime = new HashMap<>();
    private List<PoiItem> mData = new ArrayList<>();
    private OnClickListener mOnClickListener;

    public MapSearchAdapter(Context context) {
        this.mContext = context;
    }

    public void add(PoiItem item) {
        mData.add(item);
        // The new item is last, so its index is the new size minus one.
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * With isOverwrite the old rows are dropped first. A null or empty list then leaves the
     * adapter empty, or unchanged when not overwriting. The whole list is redrawn either way.
     */
    public void addAll(List<PoiItem> models, boolean isOverwrite) {
        if (isOverwrite) {
            mData.clear();
        }

        if (models != null && !models.isEmpty()) {
            mData.addAll(models);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so changes made through it are not shown until a notify
     * call.
     */
    public List<PoiItem> getItems() {
        return mData;
    }

    @Override
    public DetailedPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        return new DetailedPlanViewHolder(mInflater.inflate(R.layout.item_map_search, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailedPlanViewHolder holder, int position) {
        PoiItem mModel = mData.get(position);
        holder.mTvCity.setText(mModel.getCityName());
        holder.mTvName.setText(mModel.getTitle());
        // The place's snippet fills the address view.
        holder.mTvAddress.setText(mModel.getSnippet());
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class DetailedPlanViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvCity;
        private ImageView mIvIcon;
        private TextView mTvName;
        private TextView mTvAddress;

        public DetailedPlanViewHolder(final View itemView) {
            super(itemView);
            mTvCity = itemView.findViewById(R.id.tv_city);
            mIvIcon = itemView.findViewById(R.id.iv_icon);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvAddress = itemView.findViewById(R.id.tv_address);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position can be RecyclerView.NO_POSITION (-1) while the row is being
                    // removed or before layout; such a tap is ignored.
                    if (mOnClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnClickListener.onClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        public void onClick(int index);
    }

    /**
     * Rows after the removed one are rebound so their positions stay current. For example,
     * removing index 1 of five items leaves four and refreshes 3 rows starting at 1. An index
     * outside the list throws from ArrayList.remove.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }
}
