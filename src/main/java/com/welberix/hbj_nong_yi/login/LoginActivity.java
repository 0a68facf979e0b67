/*
 * Signs a user in with phone and password, or requests an SMS code, depending on isLoginMethod. In
 * password mode the first login tap asks the server through checkLoginCode whether a slide check
 * is needed. isSlideRail then goes from 0 to 1 (slider shown, login blocked) or to 2, and the
 * slider's unlock callback also sets 2, after which taps go straight to loginPassword. A
 * four-character obj returned by either call is kept in mCode and sent with later logins. Text
 * watchers enable the login button only while the fields the current mode needs are non-empty, and
 * a successful login stores the account and opens the main screen.
 */
package com.welberix.hbj_nong_yi.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.SPUtils;
import com.welberix.common.util.ToastUtils;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.BillWebActivity;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.widget.SlideLockView;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Starts true, so the agree box is ticked on first display; login taps are refused with a
     * toast while it is false.
     */
    public boolean isAgreePrivacy = true;
    /**
     * Four-character value from a response that asked for the slide check; once set, it is added
     * as "code" to every later password login from this activity.
     */
    private String mCode;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_login;
    }

    private ImageView mIvBack,mIvClearPhone,mIvLookPassword,mIvAgree;
    private EditText mEtPassword,mEtPhone;
    private LinearLayout mLayoutToolbar,mLayoutPassword;
    private TextView mTvLoginTitleTips,mTvLoginTitle,mTvRegisterPrivacy,mTvLoginChange,mBtLogin;
    @Override
    protected void onInit() {
        initView();
        // Pre-fills the phone field with the account saved after the last successful login.
        String account = SPUtils.getString("ACCOUNT");
        mEtPhone.setText(account);
        mLayoutToolbar.setBackgroundResource(R.color.transparent);
        // Hidden at start; after this the focus listener and the text watcher decide its
        // visibility.
        setClearIconVisible(false);
        // Applies the default password mode (isLoginMethod starts false) to titles, button text
        // and the password row, which also sets the button's enabled state.
        setLoginMethod();
        mIvAgree.setImageResource(isAgreePrivacy ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);

        mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mHasFocus = hasFocus;
                // The clear icon shows only while the phone field is focused and non-empty.
                setClearIconVisible(mHasFocus && mEtPhone.getText().length() > 0);
            }
        });
        mEtPhone.addTextChangedListener(mTextChangedListener);
        // Applies the initial masked-password state and its icon before any toggle.
        setPasswordChange();
        setLoginShow();
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-checks the login button on every password edit, since password mode needs
                // both fields.
                setLoginShow();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0){
                    for (int i = 0; i < s.length(); i++){
                        char a = s.charAt(i);
                        // Tests against the CJK Unified Ideographs range and deletes a matching
                        // character from the editable in place.
                        if (a >= 0x4E00 && a <= 0x9FFF){//判断是否为中文汉字
                            s.delete(i,i+1);//删除此汉字
                        }
                    }
                }
            }
        });
    }
    private boolean isLookPassword;
    public boolean mHasFocus;
    /**
     * Returns to 1 after being 2 only when a later login response asks for the check again.
     */
    public int isSlideRail = 0;//0 未滑动解锁 1 需要滑动解锁 2 完成滑动
    /**
     * True means SMS-code mode, false means password mode.
     */
    public boolean isLoginMethod;//密码登录 还是验证码登录
    private SlideLockView slideRail;

    private void setClearIconVisible(Boolean isShow) {
        if (isShow) {
            mIvClearPhone.setVisibility(View.VISIBLE);
        } else {
            mIvClearPhone.setVisibility(View.GONE);
        }
    }

    /**
     * Attached to the phone field: the clear icon reacts only while that field has focus, but the
     * login button state is refreshed on every change.
     */
    private TextWatcher mTextChangedListener = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

            // Without focus the icon is left as it is, so setting text from code does not show it.
            if (mHasFocus) {
                setClearIconVisible(s.length() > 0);
            }
            setLoginShow();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 检查是否需要滑动解锁
     * @param username 用户名
     * @param password 密码
     */
    private void checkLoginCode(String username,String password) {
        // Only the username is sent; the password only decides what happens after the reply.
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("j_username",username);
        ApiService.createUserService().checkLoginCode(parameter)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // Round-trips the untyped response through Gson so it can be read as a
                        // ResultModel.
                        ResultModel mResultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // A null obj becomes an empty string, so the length test below fails
                        // instead of throwing.
                        String code = mResultModel.obj == null ? "" : String.valueOf(mResultModel.obj);
                        // With a password, success means no check is needed and login proceeds at
                        // once, while a failure with a four-character obj shows the slider. Any
                        // other failure leaves isSlideRail at 0, so the next tap calls this method
                        // again.
                        if (!TextUtils.isEmpty(password)){
                            if (mResultModel.success){//不需要行为验证 直接去登录
                                isSlideRail = 2;
                                loginPassword(username,password);//密码登录
                            } else if (code.length() == 4){//需要行为验证
                                isSlideRail = 1;
                                mCode = code;
                                slideRail.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Empty password: the check counts as done unless the server asks for
                            // the slider, so the next tap goes to loginPassword.
                            isSlideRail = 2;
                            if (!mResultModel.success && code.length() == 4){//需要行为验证
                                isSlideRail = 1;
                                mCode = code;
                                slideRail.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 账号密码登录
     */
    private void loginPassword(final String username,final String password){
        Map<String, Object> parameter = new HashMap<>();

        // Username and password both pass through CommonUtil.passwordHandling before they are
        // sent.
        parameter.put("u", CommonUtil.passwordHandling(username));
        parameter.put("p", CommonUtil.passwordHandling(password));

        // The code from an earlier check is attached only when one was recorded.
        if (!TextUtils.isEmpty(mCode)){
            parameter.put("code",mCode);
        }
        ApiService.createUserService()
                .login(parameter)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel mResultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        String obj = mResultModel.obj == null ? "" : String.valueOf(mResultModel.obj);
                        if (mResultModel.success){
                            // Saved so onInit can pre-fill the phone field on the next visit.
                            SPUtils.putString("ACCOUNT",username);
                            // Stores the processed password together with the returned obj.
                            LoginUtils.setLoginInfo(CommonUtil.passwordHandling(password),obj);
                            startActivity(MainActivity.class);
                            // Closes the login screen so going back from the main screen does not
                            // return here.
                            finish();
                        } else {
                            if (!TextUtils.isEmpty(mResultModel.message)){
                                ToastUtils.showShortToast(LoginActivity.this, mResultModel.message);
                            }
                            // A failed login can also demand the slide check, which puts the state
                            // back to 1 and replaces mCode.
                            if (obj.length() == 4){//需要行为验证
                                isSlideRail = 1;
                                mCode = obj;
                                slideRail.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 改变登录方式显示
     */
    private void setLoginShow(){
        // For example, a filled phone field with an empty password enables the button in code mode
        // but not in password mode.
        if (isLoginMethod){//验证码登录
            mBtLogin.setEnabled(!TextUtils.isEmpty(mEtPhone.getText().toString()));
        } else {//密码登录
            mBtLogin.setEnabled(!TextUtils.isEmpty(mEtPhone.getText().toString()) && !TextUtils.isEmpty(mEtPassword.getText().toString()));
        }
    }

    /**
     * 设置密码是否显示
     */
    private void setPasswordChange(){
        // The icon and the text masking both follow isLookPassword, so they stay in step after
        // each toggle.
        mIvLookPassword.setImageResource(isLookPassword ? R.mipmap.icon_password_show : R.mipmap.icon_password_hide);
        mEtPassword.setTransformationMethod(isLookPassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Keeps the cursor at the end of the password after the display change.
        mEtPassword.setSelection(mEtPassword.getText().toString().length());
    }
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mLayoutToolbar = findViewById(R.id.layout_toolbar);
        mEtPhone = findViewById(R.id.et_phone);
        mIvClearPhone = findViewById(R.id.iv_clear_phone);
        mEtPassword = findViewById(R.id.et_password);
        mIvLookPassword = findViewById(R.id.iv_look_password);
        mBtLogin = findViewById(R.id.bt_login);
        mIvAgree = findViewById(R.id.iv_agree);
        mTvRegisterPrivacy = findViewById(R.id.tv_register_privacy);

        mIvClearPhone.setOnClickListener(this);
        mIvLookPassword.setOnClickListener(this);
        mBtLogin.setOnClickListener(this);
        mIvAgree.setOnClickListener(this);
        mTvRegisterPrivacy.setOnClickListener(this);

        slideRail = findViewById(R.id.slide_rail);
        // Finishing the slide marks the check complete and hides the slider; the next login tap
        // then calls loginPassword directly.
        slideRail.setCallback(new SlideLockView.Callback() {
            @Override
            public void onUnlock() {
                isSlideRail = 2;
                slideRail.setVisibility(View.GONE);
            }
        });

        mTvLoginChange = findViewById(R.id.tv_login_change);
        mTvLoginChange.setOnClickListener(this);
        mLayoutPassword = findViewById(R.id.layout_password);
        mTvLoginTitle = findViewById(R.id.tv_login_title);
        mTvLoginTitleTips = findViewById(R.id.tv_login_title_tips);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_register_privacy://农益隐私政策
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://policy.example/ny/policy.html");
                bundle.putString("title", "农益隐私政策");
                startActivity(BillWebActivity.class, bundle);
                break;
            case R.id.iv_clear_phone:{//清除手机号
                mEtPhone.setText("");
                break;
            }
            case R.id.iv_look_password:{//显示密码
                isLookPassword = !isLookPassword;
                setPasswordChange();
                break;
            }
            case R.id.iv_agree:{//隐私协议
                isAgreePrivacy = !isAgreePrivacy;
                mIvAgree.setImageResource(isAgreePrivacy ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);
                break;
            }
            case R.id.bt_login:{//登录
                // The phone number is trimmed; the password is sent exactly as typed.
                String username = mEtPhone.getText().toString().trim();
                String password = mEtPassword.getText().toString();
                if (!isAgreePrivacy){//登录需要同意隐私协议
                    ToastUtils.showShortToast(LoginActivity.this, "请阅读并勾选协议");
                    return;
                }
                // Code mode only requests an SMS for the phone number; the code itself is entered
                // on VerificationCodeActivity.
                if (isLoginMethod){//验证码登录
                    sendRandom(username);
                    return;
                } else { //密码登录
                    // Dispatches on isSlideRail: 1 blocks until the slider is done, 0 asks the
                    // server first, and 2 logs in.
                    if (isSlideRail == 1){
                        ToastUtils.showShortToast(LoginActivity.this, "请先滑动解锁");
                        return;
                    } else if (isSlideRail == 0) {//检查验证码接口
                        checkLoginCode(username,password);
                    } else {
                        loginPassword(username,password);//密码登录
                    }
                }
                break;
            }
            case R.id.tv_login_change:{//切换验证码登录 / 密码登录
                // Switching modes leaves isSlideRail and mCode as they are.
                isLoginMethod = !isLoginMethod;
                setLoginMethod();
                break;
            }
        }
    }

    /**
     * 发送短信验证码
     */
    private void sendRandom(final String phone) {
        // The phone number goes under the "email" key, with type PHONE and purpose LOGIN.
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("type","PHONE");
        parameter.put("cz","LOGIN");
        parameter.put("email", phone);
        ApiService.createUserService()
                .sendRandom(parameter)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel mResultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (mResultModel.success){
                            // On success the server's obj becomes the toast text and the phone
                            // number is passed on; this screen stays open underneath.
                            ToastUtils.showShortToast(LoginActivity.this, mResultModel.obj.toString());
                            Bundle bundle = new Bundle();
                            bundle.putString("phone",phone);
                            startActivity(VerificationCodeActivity.class, bundle);
                        } else {
                            ToastUtils.showShortToast(LoginActivity.this, mResultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 切换验证码登录 / 密码登录的显示
     */
    private void setLoginMethod() {
        // Code mode hides the password row and shows the back icon; password mode does the
        // reverse.
        mLayoutPassword.setVisibility(isLoginMethod ? View.GONE : View.VISIBLE);
        mTvLoginTitle.setText(isLoginMethod ? "验证码登录" : "密码登录");
        mTvLoginTitleTips.setText(isLoginMethod ? "请输入手机号获取验证码" : "请输入手机号密码登录");
        mTvLoginChange.setText(isLoginMethod ? "密码登录" : "验证码登录");
        mBtLogin.setText(isLoginMethod ? "发送验证码" : "登录");
        mIvBack.setVisibility(isLoginMethod ? View.VISIBLE : View.GONE);

        // Re-evaluates the button, because the two modes need different fields.
        setLoginShow();
    }
}
