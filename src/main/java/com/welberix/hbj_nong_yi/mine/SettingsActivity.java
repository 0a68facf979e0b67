/*
 * Shows the app version and offers two actions, back and logout. onInit binds the views and click
 * listeners, and onClick dispatches by view ID. Back only closes this screen. Logout posts an
 * APP_OUT event, clears the stored user info, and starts the login screen as a fresh task.
 */
package com.welberix.hbj_nong_yi.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.common.base.BaseActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.BuildConfig;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.login.LoginActivity;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统设置：显示版本号，退出登录。
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvVersion;
    private TextView mTvLogout;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onInit() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvVersion = findViewById(R.id.tv_version);
        mTvLogout = findViewById(R.id.tv_logout);
        mIvBack.setOnClickListener(this);
        mTvLogout.setOnClickListener(this);
        mTvHeading.setText("系统设置");
        // The version comes from BuildConfig.VERSION_NAME, fixed at build time, and is shown with
        // a leading V.
        mTvVersion.setText("当前版本 V" + BuildConfig.VERSION_NAME);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_logout) {
            logout();
        }
    }

    /**
     * MainActivity answers APP_OUT by going back to the first tab and dropping its token; the
     * stored session is cleared here and the login screen replaces the whole task.
     */
    private void logout() {
        EventBus.getDefault().post(new MessageEvent("APP_OUT"));
        LoginUtils.getInstance().clearUserInfo();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so pressing back
        // on the login screen cannot return to screens of the signed-out session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
