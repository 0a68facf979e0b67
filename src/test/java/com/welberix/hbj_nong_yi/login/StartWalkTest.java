/*
 * Runs the whole start in one pass: it agrees to the privacy dialog, moves to the second guide
 * page and presses its button, then signs in as the approver with a password. It ends on the main
 * screen, checking that the user and the permission map have loaded and that both earlier screens
 * are finishing. confirm() returns the guide button only once it is actually on screen, and the
 * test polls it after switching pages.
 */
package com.welberix.hbj_nong_yi.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The whole start in one path: first launch, consent, guide, password login, the main screen. */
public class StartWalkTest extends AppTestCase {

    @Test
    public void firstLaunchWalksThroughConsentGuideAndLoginToTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        ViewPager guide = splash.findViewById(R.id.view_pager);
        guide.setCurrentItem(1);
        // The page switch is not immediate, so the test waits until confirm finds a button it can
        // press.
        waitFor("the last guide page", () -> confirm(guide) != null);
        confirm(guide).performClick();

        LoginActivity login = next(splash, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(APPROVER_PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText(APPROVER_PASSWORD);
        login.findViewById(R.id.bt_login).performClick();

        MainActivity main = next(login, MainActivity.class);
        // The null check comes first because the user model may not exist until the session loads.
        waitFor("the current user", () -> LoginUtils.getInstance().getUserInfoModel() != null
                && "张会计".equals(LoginUtils.getInstance().getUserInfoModel().getUsername()));
        waitFor("the permission tree", () -> !LoginUtils.getInstance().getPermissionMap().isEmpty());
        // Both the login and splash screens must have finished, so back cannot return to them.
        assertTrue(login.isFinishing() && splash.isFinishing());
        TextView home = main.findViewById(R.id.tv_home_search);
        assertEquals(View.VISIBLE, home.getVisibility());
    }

    /** The guide page's confirm button, once that page is shown. */
    private static View confirm(ViewPager guide) {
        // Requires both VISIBLE and isShown: isShown also needs every ancestor visible and the
        // view attached, so a button on an offscreen or hidden page is skipped. It returns null
        // when no page qualifies yet.
        for (int i = 0; i < guide.getChildCount(); i++) {
            View next = guide.getChildAt(i).findViewById(R.id.tv_next);
            if (next.getVisibility() == View.VISIBLE && next.isShown()) {
                return next;
            }
        }
        return null;
    }
}
