/*
 * Drives the splash and login screens under Robolectric through several paths: first-launch
 * consent, the two-page guide, refusing consent, the shortcut for a returning signed-in user, and
 * password and SMS login. The SPUtils flags SPLASH_PRIVACY_POLICY, SPLASH_ACTIVITY and is_login
 * decide where the splash goes. Tests seed these flags before building the splash, because the
 * returning-user test shows the decision is already made once setup returns. The shared backend is
 * seeded with an app version row and later asked for the last SMS code. page() picks a guide page
 * by how its tv_next button is shown.
 */
package com.welberix.hbj_nong_yi.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welberix.common.app.BCApplication;
import com.welberix.common.util.SPUtils;
import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

public class StartAndLoginTest extends AppTestCase {

    @Test
    public void firstLaunchAsksConsentThenShowsTheGuideThenLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The consent dialog is already up once setup returns, so the latest dialog is the privacy
        // one.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.btn_agree).performClick();
        // Agreeing persists consent, read back through the splash's own context.
        assertTrue(SPUtils.getBoolean(splash, "SPLASH_PRIVACY_POLICY"));

        ViewPager pager = splash.findViewById(R.id.view_pager);
        // The guide has exactly two pages, and the first one's text is visible right away.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(visibleTexts(pager).contains("智慧农业"));
        pager.setCurrentItem(1);
        // Switching pages does not show the new page at once, so the test polls for its text
        // instead of asserting straight after.
        waitFor("the second guide page", () -> visibleTexts(pager).contains("乡村振兴"));
        // ViewPager children need not be in page order, so the second page is found by its
        // button's visibility, not by child index.
        page(pager, 1).findViewById(R.id.tv_next).performClick();
        next(splash, LoginActivity.class);
        // Leaving the guide records that it was seen, so later launches skip it.
        assertTrue(SPUtils.getBoolean(splash, "SPLASH_ACTIVITY"));
    }

    @Test
    public void refusingThePrivacyPolicyClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        assertTrue(splash.isFinishing());
        // Refusing stores no consent; the unset flag reads as false.
        assertFalse(SPUtils.getBoolean(splash, "SPLASH_PRIVACY_POLICY"));
    }

    @Test
    public void laterLaunchMovesOnToMainWhenLoggedIn() {
        // With consent, the guide and login all recorded, setup shows no dialog, hides layout_sp
        // and moves straight to MainActivity.
        SPUtils.putBoolean(BCApplication.getApplication(), "SPLASH_PRIVACY_POLICY", true);
        SPUtils.putBoolean(BCApplication.getApplication(), "SPLASH_ACTIVITY", true);
        SPUtils.putBoolean(BCApplication.getApplication(), "is_login", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, splash.findViewById(R.id.layout_sp).getVisibility());
        next(splash, MainActivity.class);
    }

    @Test
    public void passwordLoginRefusesNoAgreementAndEmptyPhoneThenLoadsTheSession() {
        // Seeds an APP_VERSION row offering 9.0.0, which the main screen later shows in an update
        // dialog.
        Map<String, String> version = new HashMap<>();
        version.put("VERSION_PTLX", "1");
        version.put("VERSION_BBH", "9.0.0");
        version.put("VERSION_GXMS", "新功能");
        version.put("VERSION_QZGX", "0");
        version.put("VERSION_XZDZ", "http://app.example/app9.apk");
        backend.insert("APP_VERSION", version);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.et_phone);
        phone.setText("");
        ((EditText) login.findViewById(R.id.et_password)).setText(ADMIN_PASSWORD);
        // An empty phone keeps the login button disabled even with a password typed.
        assertFalse(login.findViewById(R.id.bt_login).isEnabled());
        phone.setText(ADMIN_PHONE);
        // iv_agree toggles, and this click leaves the agreement unticked, so login is refused with
        // a toast; the next click ticks it again.
        login.findViewById(R.id.iv_agree).performClick();
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("请阅读并勾选协议", lastToast());

        login.findViewById(R.id.iv_agree).performClick();
        login.findViewById(R.id.bt_login).performClick();
        MainActivity main = next(login, MainActivity.class);
        // The permission map fills after MainActivity starts, so it is polled for rather than
        // asserted.
        waitFor("the permission tree", () -> LoginUtils.getInstance().getPermissionMap().containsKey("NYYWXT_ZZHZ"));
        // Other dialogs (loading) may stand over it: wait for a showing one that offers 9.0.0.
        waitFor("the update dialog", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && visibleTexts(d.getWindow().getDecorView()).toString().contains("9.0.0")));
        assertTrue(SPUtils.getBoolean(main, "is_login"));
    }

    @Test
    public void smsCodeLogin() {
        // Clears any stored user so that the username checked later can only come from this SMS
        // login.
        LoginUtils.clearUserInfo();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // tv_login_change switches to code login, which relabels bt_login as the send-code button.
        login.findViewById(R.id.tv_login_change).performClick();
        assertEquals("发送验证码", ((TextView) login.findViewById(R.id.bt_login)).getText().toString());
        ((EditText) login.findViewById(R.id.et_phone)).setText(APPROVER_PHONE);
        login.findViewById(R.id.bt_login).performClick();
        VerificationCodeActivity verify = next(login, VerificationCodeActivity.class);
        String code = backend.lastSmsCode(APPROVER_PHONE);
        ViewGroup input = verify.findViewById(R.id.vciv_code);
        EditText typing = null;
        // The code view holds its input as a child EditText; the loop keeps the last one it finds.
        for (int i = 0; i < input.getChildCount(); i++) {
            if (input.getChildAt(i) instanceof EditText) {
                typing = (EditText) input.getChildAt(i);
            }
        }
        typing.setText(code);
        next(verify, MainActivity.class);
        waitFor("the current user", () -> "张会计".equals(LoginUtils.getInstance().getUserInfoModel().getUsername()));
        // Once used, the backend no longer reports a code for this phone.
        assertNull(backend.lastSmsCode(APPROVER_PHONE));
    }

    /**
     * The last guide page is the only one whose tv_next is VISIBLE, so position 1 matches a
     * VISIBLE button and any other position matches INVISIBLE. For example, page(pager, 1) returns
     * the first child with a visible button. With no match it throws AssertionError.
     */
    private static View page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.findViewById(R.id.tv_next).getVisibility() == (position == 1 ? View.VISIBLE : View.INVISIBLE)) {
                return child;
            }
        }
        throw new AssertionError("no guide page " + position);
    }
}
