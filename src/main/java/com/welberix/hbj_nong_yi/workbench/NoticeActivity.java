/*
 * Shows a screen whose heading comes from the "title" string in the launching intent's extras,
 * with a back icon that closes it. WorkbenchFragment opens it with a different title for each
 * tile.
 */
package com.welberix.hbj_nong_yi.workbench;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.welberix.common.base.BaseActivity;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;

public class NoticeActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_notice;
    }

    @Override
    protected void onInit() {
        // Views must be looked up first, because the extras branch below writes into mTvHeading.
        initView();

        Bundle extras = getIntent().getExtras();
        // Without extras the heading keeps its layout text. With extras but no "title" key,
        // getString returns null and null is passed to setText.
        if (extras != null) {
            String title = extras.getString("title");
            mTvHeading.setText(title);
        }
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
