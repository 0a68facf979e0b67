/*
 * Shows one image full screen in a zoomable PhotoView. The "image" extra is a file key, which
 * getDrawableByName turns into a preview URL. Glide then loads that URL, using
 * CommonUtil.getFileIconByPath("") as the placeholder. The back icon closes the screen.
 */
package com.welberix.hbj_nong_yi.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.lxj.xpopup.photoview.PhotoView;

/**
 * 大图查看
 */
public class BigPhotoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private PhotoView mPhotoView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_big_photo;
    }

    @Override
    protected void onInit() {
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String file = bundle.getString("image");
            // Nothing is loaded without extras, so the PhotoView stays empty.
            String url = getDrawableByName(file);
            Glide.with(this).load(url).placeholder(CommonUtil.getFileIconByPath("")).into(mPhotoView);
        }
    }

    /**
     * The key is appended to a fixed preview endpoint without encoding; a null key becomes the
     * text "null" in the URL.
     */
    protected String getDrawableByName(String fileKey) {
        return "http://files.example/je/document/preview?fileKey=" + fileKey;
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mPhotoView = findViewById(R.id.photo_view);
        mIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        }
    }
}
