package com.welberix.hbj_nong_yi.widget.bankEdit;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText for a bank card number. It shows the digits in groups of four and, as the number
 * is typed, names the issuing bank from the card's first six digits (its BIN).
 */
public class BankNumEditText extends AppCompatEditText {

    /** Error code when fewer than six digits are entered. */
    public static final int ERROR_TOO_SHORT = 1;
    /** Error code when the first digits match no known bank. */
    public static final int ERROR_UNKNOWN_BANK = 2;

    /** Card number prefixes and the bank that issues them. */
    private static final String[][] BANK_BINS = {
            {"622202", "中国工商银行"}, {"621226", "中国工商银行"}, {"621225", "中国工商银行"},
            {"622848", "中国农业银行"}, {"622845", "中国农业银行"}, {"622846", "中国农业银行"},
            {"621700", "中国建设银行"}, {"622700", "中国建设银行"}, {"436742", "中国建设银行"},
            {"601382", "中国银行"}, {"621661", "中国银行"}, {"456351", "中国银行"},
            {"622260", "交通银行"}, {"622262", "交通银行"},
            {"622588", "招商银行"}, {"621483", "招商银行"},
            {"621799", "中国邮政储蓄银行"}, {"622188", "中国邮政储蓄银行"}, {"621098", "中国邮政储蓄银行"},
            {"622909", "兴业银行"}, {"622908", "兴业银行"},
    };

    private BankNameListener mBankNameListener;

    public BankNumEditText(Context context) {
        this(context, null);
    }

    public BankNumEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public BankNumEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The phone keypad's filter lets the grouping spaces through; a number-only type strips them.
        setInputType(InputType.TYPE_CLASS_PHONE);
        addTextChangedListener(new TextWatcher() {
            private boolean mFormatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFormatting) {
                    return;
                }
                String digits = s.toString().replaceAll("\\D", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                if (!grouped.toString().equals(s.toString())) {
                    mFormatting = true;
                    s.replace(0, s.length(), grouped);
                    mFormatting = false;
                }
                lookUpBank(digits);
            }
        });
    }

    public void setBankNameListener(BankNameListener listener) {
        mBankNameListener = listener;
    }

    private void lookUpBank(String digits) {
        if (mBankNameListener == null) {
            return;
        }
        if (digits.length() < 6) {
            mBankNameListener.failure(ERROR_TOO_SHORT, "银行卡号不足6位");
            return;
        }
        for (String[] bin : BANK_BINS) {
            if (digits.startsWith(bin[0])) {
                mBankNameListener.success(bin[1]);
                return;
            }
        }
        mBankNameListener.failure(ERROR_UNKNOWN_BANK, "未能识别该卡所属银行");
    }

    public interface BankNameListener {
        void success(String bankName);

        void failure(int errorCode, String msg);
    }
}
