/*
 * Runs the second login step: the phone number comes from the launching intent, and when the code
 * input view reports a complete code it is checked with validateRandom. Only after that check
 * succeeds does the activity send the login request, store the account and login info, open
 * MainActivity and close itself. The TimeCountDown view also serves as the resend button. Tapping
 * it disables it and calls sendRandom; the timer restarts on success, and the view is enabled
 * again on a failed response, on a network error, or when the countdown finishes. Every request is
 * tied to the activity's DESTROY event.
 */
package com.welberix.hbj_nong_yi.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welberix.common.app.BCApplication;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.SPUtils;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.widget.TimeCountDown;
import com.welberix.hbj_nong_yi.widget.VerificationCodeInputView;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证码界面
 */
public class VerificationCodeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    // 验证码标题
    private TextView mTvCodeTitle;
    // 验证码提示
    private TextView mTvCodeTips;
    // 输入框
    private VerificationCodeInputView mVcivCode;
    // 获取验证码
    private TimeCountDown mTimeCountDown;
    // 登录
    private TextView mBtLogin;
    // 是否同意服务协议和隐私协议
    private boolean isAgreePrivacy = false;
    private ImageView mIvAgree;
    private TextView mTvRegisterPrivacy;
    /**
     * Phone number from the "phone" extra. It is used as the account in the validate, login and
     * resend requests, and it stays null when the intent carries no extras.
     */
    private String mPhone;
    private EditText mEtCode;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_verification_code;
    }

    @Override
    protected void onInit() {
        // Views must be bound first, because the tips text is set from the bundle right after.
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPhone = bundle.getString("phone");
            mTvCodeTips.setText("验证码已发送至手机 " + mPhone);
        }
        //设置监听
        mVcivCode.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            // Verification starts here as soon as the input view reports the whole code, without a
            // tap on the login button.
            @Override
            public void onComplete(String code) {
                //输入完成时还原验证按钮
                mBtLogin.setEnabled(true);
                //调用登录方法
                loginCode(code);
            }

            @Override
            public void onInput() {
                //输入过程禁用验证按钮
                mBtLogin.setEnabled(false);
            }
        });
        // The flag starts false, so the unchecked icon is shown first.
        mIvAgree.setImageResource(!isAgreePrivacy ? R.mipmap.icon_check_nomal : R.mipmap.icon_check_pass);
        mTimeCountDown.setOnTimerCountDownListener(new TimeCountDown.OnTimerCountDownListener() {
            @Override
            public void onCountDownStart() {
                // While counting, the resend view is greyed out and disabled so it cannot be
                // tapped again.
                mTimeCountDown.setTextColor(getResources().getColor(R.color.msg_color_hint_two));
                mTimeCountDown.setEnabled(false);
            }

            @Override
            public void onCountDownLoading(int second) {
            }

            @Override
            public void onCountDownFinish() {
                mTimeCountDown.setTextColor(getResources().getColor(R.color.colorAmount));
                // Restores the normal colour and the sms_code label so the view reads as a resend
                // button again.
                mTimeCountDown.setText(getResources().getString(R.string.sms_code));
                //允许重新发送
                mTimeCountDown.setEnabled(true);
            }

            @Override
            public void onCountDownError() {
            }
        });
        // Starts the countdown on entry, since the tips text already reports the code as sent.
        mTimeCountDown.initTimer();
    }

    /**
     * 登录验证码
     *
     * @param code 验证码
     */
    private void loginCode(final String code) {
        // The code goes in with the phone number under the "email" key. The type/cz pair
        // PHONE/LOGIN is the same pair sendSmsCode uses to request the code.
        Map<String, Object> body = new HashMap<>();
        body.put("code", code);
        body.put("email", mPhone);
        body.put("type", "PHONE");
        body.put("cz", "LOGIN");
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so no
        // callback runs against torn-down views.
        ApiService.createUserService().validateRandom(body)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@androidx.annotation.NonNull Object value) {
                        Gson gson = new Gson();
                        // The response arrives as an untyped Object, so it is serialised back to
                        // JSON and parsed into ResultModel.
                        ResultModel initiateModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                        if (initiateModel.success) {
                            // Only a code the server accepts leads to the login call, and the same
                            // code is sent again there as j_code.
                            loginPhone(code);
                        } else {
                            // With an empty message the failure shows nothing, and the entered
                            // code is left as it is.
                            if (!TextUtils.isEmpty(initiateModel.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), initiateModel.message);
                            }
                        }
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 提交登录
     *
     * @param code 验证码
     */
    private void loginPhone(final String code) {
        Map<String, Object> body = new HashMap<>();
        body.put("loginType", "PHONE");
        body.put("j_code", code);
        // The phone number is passed through CommonUtil.passwordHandling before it is sent as "u".
        body.put("u", CommonUtil.passwordHandling(mPhone));
        ApiService.createUserService().login(body)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@androidx.annotation.NonNull Object value) {
                        Gson gson = new Gson();
                        ResultModel resultModel =
                                gson.fromJson(gson.toJson(value), ResultModel.class);
                        // The id is taken before the success check, and String.valueOf turns a
                        // null obj into the text "null".
                        String nyUserId = String.valueOf(resultModel.obj);
                        if (resultModel.success) {
                            // On success the phone is saved under "ACCOUNT" and the returned id is
                            // stored as login info. MainActivity is then opened and this screen
                            // finished, so Back does not return to code entry.
                            SPUtils.putString("ACCOUNT", mPhone);
                            LoginUtils.setLoginInfo("undefined", nyUserId);
                            startActivity(MainActivity.class);
                            finish();
                        } else {
                            if (!TextUtils.isEmpty(resultModel.message)) {
                                ToastUtils.showShortToast(VerificationCodeActivity.this, resultModel.message);
                            }
                        }
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled and the reference dropped before the base class tears the
        // activity down.
        if (mTimeCountDown != null) {
            mTimeCountDown.cancel();
            mTimeCountDown = null;
        }
        super.onDestroy();
    }

    /**
     * Resends the login code. On success, the server's obj is shown as the toast and the countdown
     * restarts. A failed response shows the message and re-enables resend.
     */
    private void sendSmsCode(String mobile) {
        // Uses the same type/cz pair as validation, with the mobile number under "email".
        Map<String, Object> body = new HashMap<>();
        body.put("type", "PHONE");
        body.put("cz", "LOGIN");
        body.put("email", mobile);
        ApiService.createUserService().sendRandom(body)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@androidx.annotation.NonNull Object value) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(value), ResultModel.class);
                        if (model.success) {
                            //提示后启动计时器
                            ToastUtils.showShortToast(VerificationCodeActivity.this, model.obj.toString());
                            mTimeCountDown.initTimer();
                        } else {
                            ToastUtils.showShortToast(VerificationCodeActivity.this, model.message);
                            // onClick disabled the view before the request, so a failed response
                            // must enable it again or resend stays locked.
                            mTimeCountDown.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        // Network errors also re-enable resend before the default error handling
                        // runs.
                        mTimeCountDown.setEnabled(true);
                        super.onError(e);
                    }
                });
    }

    /**
     * Binds the views and sends clicks from the back, resend, agree, login and privacy views to
     * onClick.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvCodeTitle = findViewById(R.id.tv_code_title);
        mTvCodeTips = findViewById(R.id.tv_code_tips);
        mVcivCode = findViewById(R.id.vciv_code);
        mTimeCountDown = findViewById(R.id.tv_again_send);
        mBtLogin = findViewById(R.id.bt_login);
        mIvAgree = findViewById(R.id.iv_agree);
        mTvRegisterPrivacy = findViewById(R.id.tv_register_privacy);
        mIvBack.setOnClickListener(this);
        mTimeCountDown.setOnClickListener(this);
        mBtLogin.setOnClickListener(this);
        mIvAgree.setOnClickListener(this);
        mTvRegisterPrivacy.setOnClickListener(this);
        mEtCode = findViewById(R.id.et_code);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_again_send:
                // Disabled before the request goes out, so repeated taps cannot send several codes
                // at once.
                mTimeCountDown.setEnabled(false);
                sendSmsCode(mPhone);
                break;
            case R.id.iv_agree:
                // Flips the agreement flag and swaps the check image to match.
                isAgreePrivacy = !isAgreePrivacy;
                mIvAgree.setImageResource(!isAgreePrivacy ? R.mipmap.icon_check_nomal : R.mipmap.icon_check_pass);
                break;
            default:
                break;
        }
    }
}
