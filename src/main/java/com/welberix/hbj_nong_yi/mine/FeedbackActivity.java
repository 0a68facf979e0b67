/*
 * Feedback form. A live counter shows the typed length against 240, and Submit is rejected while
 * the text is shorter than 10 characters. An accepted submission shows a success toast and closes
 * the screen.
 */
package com.welberix.hbj_nong_yi.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.common.base.BaseActivity;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private EditText mEtFeedback;
    private TextView mTvFontNum;
    private Button mBtSubmit;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("意见反馈");
    }

    /**
     * Called once from onInit. It wires the back button, the submit button and the live character
     * counter.
     */
    public void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mEtFeedback = findViewById(R.id.etFeedback);
        mTvFontNum = findViewById(R.id.tvFontNum);
        mBtSubmit = findViewById(R.id.btSubmit);

        mIvBack.setOnClickListener(this);
        mBtSubmit.setOnClickListener(this);

        mEtFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including deletions, so the counter always shows the
                // current length. The 240 is only displayed and is not checked in this class.
                mTvFontNum.setText(s.length() + "/240");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btSubmit:
                // length() counts UTF-16 chars, spaces included, so 9 chars are rejected and 10
                // are accepted.
                if (mEtFeedback.getText().toString().length() < 10) {
                    ToastUtils.showShortToast(this, "请输入不少于10个字的描述");
                    // Returning here keeps the screen open with the text intact so the user can
                    // add more.
                    return;
                }
                feedBackSave();
                break;
            default:
                break;
        }
    }

    private void feedBackSave() {
        // The toast is shown before finish, so it stays visible after the screen closes.
        ToastUtils.showShortToast(this, "反馈成功");
        finish();
    }
}
