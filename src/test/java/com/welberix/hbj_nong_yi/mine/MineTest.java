/*
 * Tests the rows of the main screen's third tab: feedback length, the contact QR code, the
 * about-us page and logging out through settings. Before each test, the setup method signs in as
 * the admin, switches to that tab and stores the main screen in a field. The open helper taps a
 * row on that screen and returns the activity it starts. The QR test pads the shown bitmap with
 * white pixels and decodes it with ZXing, and the log-out test checks the pager position and the
 * token afterwards.
 */
package com.welberix.hbj_nong_yi.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.login.LoginActivity;
import com.welberix.hbj_nong_yi.main.BillWebActivity;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;

import org.junit.Before;
import org.junit.Test;


/** The 我的 tab's feedback, contact us, about us and settings/log out. */
public class MineTest extends AppTestCase {

    private MainActivity main;

    @Before
    public void signInAndOpenMine() {
        main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_main)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        // The rows that later tests tap live on this tab, so the setup waits until one of them,
        // the settings row, exists.
        waitFor("the 我的 tab", () -> main.findViewById(R.id.llSystemSettings) != null);
    }

    /**
     * row is a view id on the main screen, not a list position; the activity started by the click
     * is returned, cast to screen.
     */
    private <T extends Activity> T open(int row, Class<T> screen) {
        main.findViewById(row).performClick();
        return next(main, screen);
    }

    @Test
    public void feedbackOfFewerThanTenCharactersIsRefused() {
        FeedbackActivity feedback = open(R.id.llFeedback, FeedbackActivity.class);
        EditText text = feedback.findViewById(R.id.etFeedback);
        // These four characters fall below the ten-character minimum, so the submit is refused and
        // the screen must not finish.
        text.setText("页面太慢");
        feedback.findViewById(R.id.btSubmit).performClick();
        assertEquals("请输入不少于10个字的描述", lastToast());
        assertFalse(feedback.isFinishing());
        // This text is 13 characters counting the comma, which passes the minimum, so the submit
        // succeeds and the screen finishes.
        text.setText("列表页面加载太慢，希望改进");
        feedback.findViewById(R.id.btSubmit).performClick();
        assertEquals("反馈成功", lastToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void contactUsShowsTheQrCodeOfTheHotline() throws Exception {
        ContactUsActivity contact = open(R.id.llContactUs, ContactUsActivity.class);
        Bitmap qr = ((BitmapDrawable) ((ImageView) contact.findViewById(R.id.ivQRCode)).getDrawable()).getBitmap();
        // The minimum of 150 dp is converted to pixels by density; at a density of 2.0, for
        // example, the view must be at least 300 px wide.
        assertTrue(contact.findViewById(R.id.ivQRCode).getWidth() >= 150 * contact.getResources().getDisplayMetrics().density);
        // The code is drawn without a quiet zone; a reader needs one, so it gets a white border.
        int w = qr.getWidth(), h = qr.getHeight(), pad = 20;
        // The array is sized for the bitmap plus pad on every side; a 100 × 100 bitmap becomes a
        // 140 × 140 array that starts all white.
        int[] pixels = new int[(w + 2 * pad) * (h + 2 * pad)];
        java.util.Arrays.fill(pixels, 0xFFFFFFFF);
        for (int y = 0; y < h; y++) {
            // Each source row y is copied to row y + pad at column pad. For example, with w = 100
            // the offset for y = 0 is 20 × 140 + 20 = 2820.
            qr.getPixels(pixels, (y + pad) * (w + 2 * pad) + pad, w, 0, y, w, 1);
        }
        RGBLuminanceSource source = new RGBLuminanceSource(w + 2 * pad, h + 2 * pad, pixels);
        // HybridBinarizer turns the luminance into black and white, and QRCodeReader throws if it
        // finds no code, so a missing or broken code fails the test here.
        assertEquals("010-12345678", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    @Test
    public void aboutUsOpensTheCompanyPage() {
        BillWebActivity web = open(R.id.llAboutUs, BillWebActivity.class);
        WebView page = web.findViewById(R.id.web_view);
        // The web view's Robolectric shadow records the last URL it was asked to load, and that is
        // what gets compared here.
        assertEquals("https://company.example/ny/", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void logOutFromSettingsReturnsToLogin() {
        SettingsActivity settings = open(R.id.llSystemSettings, SettingsActivity.class);
        settings.findViewById(R.id.tv_logout).performClick();
        // The login screen must be the next activity started from settings.
        next(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
        // After logging out, the main pager must be back on its first page, at index 0.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.custom_view_pager)).getCurrentItem());
        // A null token and an empty token both count as logged out.
        assertTrue(LoginUtils.getInstance().getToken() == null || LoginUtils.getInstance().getToken().isEmpty());
    }
}
