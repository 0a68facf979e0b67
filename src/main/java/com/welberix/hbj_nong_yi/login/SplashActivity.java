/*
 * Shows a two-page guide on first launch and a privacy dialog until the user accepts it, then
 * routes to the main or login screen. Two stored flags drive this: SPLASH_ACTIVITY records that
 * the guide was confirmed, and SPLASH_PRIVACY_POLICY records that the policy was accepted. Once
 * the policy is accepted, initTime starts a two-second redirect only if the guide was already
 * seen; otherwise the guide's confirm button routes. Both paths choose the screen by the is_login
 * flag, and onDestroy cancels a pending redirect.
 */
package com.welberix.hbj_nong_yi.login;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;

import com.welberix.common.base.BaseActivity;
import com.welberix.common.util.SPUtils;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.SplashPagerAdapter;
import com.welberix.hbj_nong_yi.main.BillWebActivity;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.widget.AutoScrollViewPager;
import com.welberix.hbj_nong_yi.widget.PrivacyPolicyDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * App启动页
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onInit() {
        initView();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_splash;
    }

    private AutoScrollViewPager mViewPager;
    private RelativeLayout mLayoutSp;
    /**
     * Holds the pending two-second redirect so onDestroy can cancel it.
     */
    private Disposable mTimerDisposable;
    private void initView() {
        mViewPager = findViewById(R.id.view_pager);
        mLayoutSp = findViewById(R.id.layout_sp);

        // Read again in initTime, because the policy may be accepted later through the dialog.
        boolean isSplash = SPUtils.getBoolean(this,"SPLASH_ACTIVITY",false);

        if (isSplash){//已看过引导页
            mLayoutSp.setVisibility(View.GONE);
        } else {
            mLayoutSp.setVisibility(View.VISIBLE);
            List<Integer> idsBackground = new ArrayList<>();
            idsBackground.add(R.mipmap.bg_splash_one);
            idsBackground.add(R.mipmap.bg_splash_two);

            // Starts near the middle of the int range at a multiple of the page count: with 2
            // pages, Integer.MAX_VALUE / 2 is 1073741823, and subtracting 1073741823 % 2 = 1 gives
            // 1073741822.
            mViewPager.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % idsBackground.size());
            SplashPagerAdapter adapter = new SplashPagerAdapter(this, idsBackground);

            adapter.setInfiniteLoop(false);

            adapter.setOnConfirmOnListener(new SplashPagerAdapter.OnConfirmOnListener() {
                @Override
                public void onClick(View view) {
                    // Marks the guide as seen before leaving, so later launches take the timer
                    // path.
                    SPUtils.putBoolean(SplashActivity.this,"SPLASH_ACTIVITY",true);
                    if (SPUtils.getBoolean(SplashActivity.this,"is_login")){//已经登录过 直接进入首页 否则进入登录页
                        startActivity(MainActivity.class);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                    finish();
                }
            });

            mViewPager.setAdapter(adapter);
        }

        boolean isPrivacyPolicy = SPUtils.getBoolean(this,"SPLASH_PRIVACY_POLICY",false);

        // If the policy was accepted before, go straight to the timer; otherwise the dialog's
        // accept handler calls initTime.
        if (isPrivacyPolicy){
            initTime();
        } else {//预览隐私政策
            showProtocolDialog();
        }
    }

    /**
     * 隐私弹框
     */
    public void showProtocolDialog() {
        PrivacyPolicyDialog protocolDialog = new PrivacyPolicyDialog(SplashActivity.this).builder().setConfirm(new PrivacyPolicyDialog.ConfirmOnListener() {
            @Override
            public void onPass() {

                SPUtils.putBoolean(SplashActivity.this,"SPLASH_PRIVACY_POLICY",true);
                initTime();
            }

            @Override
            public void onRefuse() {//不同意
                // Refusing closes the screen without setting the flag, so the dialog appears again
                // on the next launch.
                finish();
            }

        });
        protocolDialog.show();

        String tipsText = getResources().getString(R.string.policy_thank_you);
        String spanText = getResources().getString(R.string.policy_read_privacy);

        // The link phrase must occur in the notice text; the color, size and click spans cover
        // only that phrase.
        int start = tipsText.indexOf(spanText);
        int end = start + spanText.length();
        SpannableString spannableString = new SpannableString(tipsText);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAmount)), start, end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The true flag makes 13 a dp size rather than pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Opens the policy page inside the app, with no underline on the linked phrase.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);// 设置无下划线
            }

            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://policy.example/ny/policy.html");
                bundle.putString("title", "农益供应链隐私政策");
                startActivity(BillWebActivity.class, bundle);
            }
        };
        //设置部分文字点击事件
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The movement method set next is what lets the clickable span receive taps.
        protocolDialog.getTextView().setText(spannableString);
        // 配置给TextView
        protocolDialog.getTextView().setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initTime() {
        // If the guide has not been seen, no timer starts and the guide's confirm button does the
        // routing.
        boolean isSplash = SPUtils.getBoolean(this,"SPLASH_ACTIVITY",false);
        if (isSplash){//已看过引导页
            mLayoutSp.setVisibility(View.GONE);
            mTimerDisposable = Observable.timer(2000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // Uses the same is_login routing as the guide's confirm handler.
                            if (SPUtils.getBoolean(SplashActivity.this,"is_login")){//已经登录过 直接进入首页 否则进入登录页
                                startActivity(MainActivity.class);
                                finish();
                            } else {
                                startActivity(LoginActivity.class);
                                finish();
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending redirect so it cannot open another screen after this one is destroyed.
        if (mTimerDisposable != null) {
            mTimerDisposable.dispose();
        }
        super.onDestroy();
    }
}
