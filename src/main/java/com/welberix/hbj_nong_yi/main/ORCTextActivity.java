/*
 * Lets the user pick a photo, previews it and runs text recognition on it through the Baidu OCR
 * SDK, listing each recognized line in a text view. Authorization is requested once in onInit
 * through the SDK singleton that the later recognition calls also use. The picker dialog is kept
 * in a field because image results come back through onActivityResult and must be forwarded to it.
 */
package com.welberix.hbj_nong_yi.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.bumptech.glide.Glide;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ORCTextActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private ImageView mIvIcon;
    private TextView mTvContent;
    private TextView mTvGo;
    private SelectManyPhotoDialog mSelectManyPhotoDialog;

    @Override
    protected void onInit() {
        // Views must be bound first, because mTvHeading is null until initView runs.
        initView();
        mTvHeading.setText("图片识别测试");
        // 初始化 OCR 授权
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {

            }
        }, getApplicationContext());
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mIvIcon = findViewById(R.id.iv_icon);
        mTvContent = findViewById(R.id.tv_content);

        mIvBack.setOnClickListener(this);
        mIvIcon.setOnClickListener(this);

        mTvGo = findViewById(R.id.tv_go);
        mTvGo.setOnClickListener(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_orctext;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_go:
                // A new dialog is built on every tap with no preselected images and a limit of one
                // picture; both callback paths end in setImage.
                mSelectManyPhotoDialog = new SelectManyPhotoDialog(ORCTextActivity.this, new ArrayList<>()).builder()
                        .setSelectLimit(1).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                            @Override
                            public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                                setImage(file);
                            }

                            @Override
                            public void onPhoto(ArrayList<ImageItem> items) {
                                if (!CommonUtil.isEmpty(items)) {
                                    for (ImageItem item : items) {
                                        setImage(item.file);
                                    }
                                }
                            }
                        });
                mSelectManyPhotoDialog.show();
                break;
        }
    }

    private void setImage(@NonNull File file) {

        // Glide loads the preview asynchronously and binds it to mIvIcon.
        Glide.with(ORCTextActivity.this).load(file).into(mIvIcon);

        GeneralBasicParams param = new GeneralBasicParams();
        // Direction detection lets the service read rotated photos.
        param.setDetectDirection(true);
        param.setImageFile(file);
        // Cleared before the request because the results are appended to whatever text is already
        // shown.
        mTvContent.setText("");
        OCR.getInstance(ORCTextActivity.this).recognizeAccurateBasic(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult generalResult) {
                List<? extends WordSimple> wordSimpleList = generalResult.getWordList();
                for (WordSimple wordSimple : wordSimpleList) {
                    // Each line is appended after a space, newline, space separator, so lines A
                    // and B give: separator, A, separator, B, with the text starting on a
                    // separator.
                    mTvContent.setText(mTvContent.getText().toString() + " \n " + wordSimple.getWords());
                }
            }

            @Override
            public void onError(OCRError error) {
                // Failures are only logged under the ocr tag, with the SDK error code and message.
                Log.d("ocr", error.getErrorCode() + " :: " + error.getMessage());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {

            // Forwards picker and camera results to the dialog; if no dialog has been created yet
            // the field is null, and the exception is caught and printed.
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
