/*
 * Contact page. It uses ZXing to encode a fixed phone-number string as a 200×200 black-and-white
 * QR bitmap and shows it. A button saves that bitmap to the gallery, and tapping the number text
 * opens the dialer with the same number. The bitmap is built once, kept in mQRCode, and reused for
 * both display and saving.
 */
package com.welberix.hbj_nong_yi.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;

import java.util.HashMap;
import java.util.Map;

public class ContactUsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvWeChatNumber;
    private ImageView mIvQRCode;
    private TextView mTvSaveQRCode;
    private TextView mTvContact;
    /**
     * QR bitmap built lazily by getFeedbackContact. The save action checks it for null.
     */
    private Bitmap mQRCode;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void onInit() {
        initView();
        getFeedbackContact();
        mTvHeading.setText("联系我们");
    }

    public void getFeedbackContact() {
        // Encoding happens only on the first call, and later calls reuse the cached bitmap.
        if (null == mQRCode) {
            createQRCode("010-12345678");
        }
        mIvQRCode.setImageBitmap(mQRCode);
    }
    /**
     * Despite its name, url is simply the text that gets encoded.
     */
    private void createQRCode(String url) {
        QRCodeWriter writer = new QRCodeWriter();
        //把输入的文本转为二维码
        Map<EncodeHintType, Object> hints = new HashMap<>();
        //设置二维码的容错性
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A zero margin drops the quiet border, so the modules fill the whole 200-pixel square.
        hints.put(EncodeHintType.MARGIN, "0");
        BitMatrix matrix = null;
        try {
            // QRCodeWriter scales the modules up to the requested 200×200, so the matrix matches
            // the width and height used below.
            matrix = writer.encode(url, BarcodeFormat.QR_CODE, 200, 200, hints);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        int width = 200;
        int height = 200;

        //二维矩阵转为一维像素数组
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // Set modules become opaque black and all others opaque white.
                    pixels[y * width + x] = 0xff000000;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }
            }
        }
        // RGB_565 stores no alpha, which these fully opaque colours do not need.
        mQRCode = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565);
    }
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvWeChatNumber = findViewById(R.id.tvWeChatNumber);
        mIvQRCode = findViewById(R.id.ivQRCode);
        mTvSaveQRCode = findViewById(R.id.tvSaveQRCode);
        mTvContact = findViewById(R.id.tvContact);

        mIvBack.setOnClickListener(this);
        mTvSaveQRCode.setOnClickListener(this);
        mTvWeChatNumber.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvSaveQRCode:
                if (mQRCode != null) {
                    CommonUtil.saveBmp2Gallery(this, mQRCode, "qr_code_contact_us");
                }
                break;
            case R.id.tvWeChatNumber:
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is involved.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + "010-12345678"));
                startActivity(callIntent);
                break;
            default:
                break;
        }
    }
}
