/*
 * Shows attached files in a RecyclerView, each row with a thumbnail, a file name, a divider and a
 * delete icon. When the type flag is true, the list starts with an empty HarvestFileModel that
 * renders as an upload tile, and replaceData keeps that tile at index 0 ahead of the real files.
 * When the flag is false, the rows are display-only and the delete icon stays hidden. Thumbnails
 * are loaded with Glide from a preview URL built from each model's path, with an icon picked from
 * the file name as the placeholder. Taps on a row or on its delete icon go to a single
 * OnDeleteClickListener with the adapter position.
 */
package com.welberix.hbj_nong_yi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class UploadDataAdapter extends RecyclerView.Adapter<UploadDataAdapter.UploadImgViewHolder> {

    private Context mContext;
    private List<HarvestFileModel> mData = new ArrayList<>();
    private OnDeleteClickListener mOnDeleteClickListener;
    /**
     * Editable mode: true adds the upload placeholder and shows delete icons. It is a boxed
     * Boolean that is unboxed in the constructor, in onBindViewHolder and in replaceData, so it
     * must not be null.
     */
    private Boolean mType;

    /**
     * Defaults to editable mode, so the list begins with the upload placeholder.
     */
    public UploadDataAdapter(Context context) {
        this(context, true);
    }

    public UploadDataAdapter(Context context, Boolean type) {

        super();
        mContext = context;
        mType = type;

        if (type) {
            mData.add(new HarvestFileModel());
        }

    }

    @NonNull
    @Override
    public UploadImgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_img_rv, parent, false);
        return new UploadImgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UploadImgViewHolder holder, int position) {

        HarvestFileModel model = mData.get(position);

        // An empty path marks the placeholder row, which shows the upload image and label and
        // never a delete icon.
        if (TextUtils.isEmpty(model.getPath())) {
            holder.mIvFileDel.setVisibility(View.GONE);
            holder.mRivFileImage.setImageResource(R.mipmap.img_upload_related);
            holder.mTvFileName.setText("上传文件");
        } else {
            holder.mIvFileDel.setVisibility(mType ? View.VISIBLE : View.GONE);
            // The divider is hidden only under the last row.
            holder.mViewLine.setVisibility(mData.size() - 1 == position ? View.GONE : View.VISIBLE);
            Glide.with(mContext)
                    .load(getDrawableByName(model.getPath()))
                    .placeholder(CommonUtil.getFileIconByPath(model.getName()))
                    .into(holder.mRivFileImage);
            String name = model.getName();
            if (!TextUtils.isEmpty(name)) {
                // Long names are cut to five characters, an ellipsis and the part after the first
                // dot. For example, 'harvestreport.pdf' (17 characters) splits into
                // 'harvestreport' and 'pdf' and becomes 'harve...pdf'. Names with no dot, or whose
                // first part has five characters or fewer, are shown whole.
                if (name.length() > 10) {
                    String[] split = name.split("\\.");
                    if (split.length > 1 && split[0].length() > 5) {
                        name = split[0].substring(0, 5) + "..." + split[1];
                    }
                }
            }
            holder.mTvFileName.setText(name);
        }
    }

    /**
     * Builds the Glide load URL by appending the model's path, used as the fileKey query value, to
     * a fixed preview address. It is protected, so subclasses can change it.
     */
    protected String getDrawableByName(String fileKey) {
        return "http://files.example/je/document/preview?fileKey=" + fileKey;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Positions include the placeholder, so in editable mode index 0 is the empty model.
     */
    public HarvestFileModel getItem(int position) {
        return mData.get(position);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    /**
     * In editable mode the placeholder is put back first, so data item k ends up at position k +
     * 1. data must not be null, because addAll is called on it directly.
     */
    public void replaceData(List<HarvestFileModel> data) {
        mData.clear();
        if (mType) {
            mData.add(new HarvestFileModel());
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * size works as an upload limit: the placeholder is added only while data has fewer than size
     * files. For example, with size 9, eight files give nine rows including the tile, and nine
     * files give nine rows with no tile.
     */
    public void replaceData(List<HarvestFileModel> data,int size) {
        mData.clear();
        if (data.size()<size && mType) {
            mData.add(new HarvestFileModel());
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public class UploadImgViewHolder extends RecyclerView.ViewHolder {

        /** 图片 */
        private RoundedImageView mRivFileImage;
        /** 分割线 */
        private View mViewLine;
        /** 删除 */
        private ImageView mIvFileDel;
        /** 文件名 */
        private TextView mTvFileName;

        public UploadImgViewHolder(@NonNull View itemView) {
            super(itemView);
            mRivFileImage = itemView.findViewById(R.id.riv_file_image);
            mViewLine = itemView.findViewById(R.id.view_line);
            mIvFileDel = itemView.findViewById(R.id.iv_file_del);
            mTvFileName = itemView.findViewById(R.id.tv_file_name);
            // The position passed counts the placeholder. A tap while the row has no adapter
            // position (RecyclerView.NO_POSITION, -1) is ignored.
            mIvFileDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnDeleteClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnDeleteClickListener.onDelete(getAdapterPosition());
                    }
                }
            });

            // A tap on the row itself, the placeholder included, goes to onClick with the same
            // position numbering as onDelete.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnDeleteClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnDeleteClickListener.onClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);

        void onClick(int position);
    }

}
