package com.welberix.hbj_nong_yi.login;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.storehouse.AcquisitionPaymentActivity;
import com.welberix.hbj_nong_yi.storehouse.CreateAcquisitionPaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The way in on a phone of 360 by 740 dp, drawn as a device draws it and walked by touch from the first
 * launch: on each screen and dialog every control has a size, shows whole once scrolled to, and takes
 * a touch at its centre.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneScreenWalkTest extends AppTestCase {

    @Test
    public void everyControlOnTheWayInHasRoomAndTakesATouch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        tapInDialog(R.id.btn_agree);
        View guide = splash.findViewById(R.id.view_pager);
        swipeLeft(splash.getWindow().getDecorView(), guide);
        tap(splash.getWindow().getDecorView(), R.id.tv_next);

        LoginActivity login = next(splash, LoginActivity.class);
        View screen = login.getWindow().getDecorView();
        tap(screen, R.id.tv_login_change);
        tap(screen, R.id.tv_login_change);
        tap(screen, R.id.et_phone);
        ((EditText) login.findViewById(R.id.et_phone)).setText(ADMIN_PHONE);
        tap(screen, R.id.et_password);
        ((EditText) login.findViewById(R.id.et_password)).setText(ADMIN_PASSWORD);
        tap(screen, R.id.bt_login);

        MainActivity main = next(login, MainActivity.class);
        push.create();
        settle();
        screen = main.getWindow().getDecorView();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_main)).getChildAt(0);
        for (int tab : new int[]{1, 2, 0}) {
            tap(screen, tabs.getChildAt(tab));
        }
        tap(screen, controlShowing(main.findViewById(R.id.gv_item), "收购支付"));
        AcquisitionPaymentActivity list = next(main, AcquisitionPaymentActivity.class);
        tap(list.getWindow().getDecorView(), R.id.txt_right);
        CreateAcquisitionPaymentActivity form = next(list, CreateAcquisitionPaymentActivity.class);
        tap(form.getWindow().getDecorView(), R.id.tv_food_source);
        tapInDialog(R.id.recycler_view);
        View photos = form.findViewById(R.id.recycler_view_photo);
        tap(form.getWindow().getDecorView(), ((ViewGroup) photos).getChildAt(0));
        tapInDialog(R.id.tv_cancel);
        assertTrue(ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Touches the control with that id in the dialog on top, once a showing dialog holds it. */
    private static void tapInDialog(int id) {
        tap(dialogView(id).getRootView(), id);
    }

    /** Touches the control with that id on the page shown; for a list, its first row. */
    private static void tap(View screen, int id) {
        for (View each : onPage(screen)) {
            if (isControl(each) && each.getId() == id) {
                tap(screen, each);
                return;
            }
        }
        tap(screen, ((ViewGroup) screen.findViewById(id)).getChildAt(0));
    }

    /** Checks every control the screen shows, then touches this one at its centre. */
    private static void tap(View screen, View control) {
        frames(screen);
        for (View each : onPage(screen)) {
            if (isControl(each) || isContent(each)) {
                reveal(screen, each);
            }
        }
        Rect at = reveal(screen, control);
        long time = SystemClock.uptimeMillis();
        passTime(Duration.ofSeconds(1)); // BaseActivity refuses a second jump within 500 ms
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        settle();
        frames(screen);
    }

    /** Scrolls the view into sight as a user would and checks that it shows whole and, if it answers a touch, takes it. */
    private static Rect reveal(View screen, View control) {
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        boolean shows = control.getGlobalVisibleRect(seen);
        String what = describe(control) + " " + seen.toShortString() + " of " + control.getWidth() + "x" + control.getHeight();
        if (control.getWidth() == 0 || control.getHeight() == 0 || !shows
                || seen.width() < control.getWidth() || seen.height() < Math.min(control.getHeight(), screen.getHeight())) {
            fail(what + " has no room on the screen");
        }
        View touched = touchTarget(screen, seen.centerX(), seen.centerY());
        if (isControl(control) && touched != control && !isAncestor(control, touched) && !isAncestor(touched, control)) {
            fail(what + " is covered: a touch there goes to " + (touched == null ? "nothing" : describe(touched)));
        }
        return seen;
    }

    /** The views a user can see: those shown, outside the pages a pager keeps aside. */
    private static List<View> onPage(View view) {
        List<View> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE || offPage(view)) {
            return found;
        }
        found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(onPage(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** A control: a view that answers a click, a field, or a row of a clickable grid. */
    private static boolean isControl(View view) {
        ViewParent parent = view.getParent();
        return view.hasOnClickListeners() || view instanceof EditText
                || parent instanceof AdapterView && ((AdapterView<?>) parent).getOnItemClickListener() != null;
    }

    /** A text or picture the screen shows. */
    private static boolean isContent(View view) {
        return view instanceof TextView && ((TextView) view).getText().length() > 0
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null;
    }

    /** A page of a pager other than the one it shows. */
    private static boolean offPage(View view) {
        return view.getParent() instanceof ViewPager && view.getLeft() != ((View) view.getParent()).getScrollX();
    }

    /** The view a touch at (x, y) reaches, as ViewGroup hands it on: the topmost clickable one. */
    private static View touchTarget(View view, int x, int y) {
        Rect bounds = new Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(bounds) || !bounds.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View hit = touchTarget(((ViewGroup) view).getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view.isClickable() || view instanceof AdapterView ? view : null;
    }

    private static boolean isAncestor(View ancestor, View view) {
        for (ViewParent p = view == null ? null : view.getParent(); p != null; p = p.getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** Drags the pager one page on and waits for the page to settle. */
    private static void swipeLeft(View screen, View pager) {
        Rect at = new Rect();
        pager.getGlobalVisibleRect(at);
        long time = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.right - 40, at.centerY(), 0));
        for (int step = 1; step <= 10; step++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE,
                    at.right - 40 - step * at.width() / 15f, at.centerY(), 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP,
                at.right - 40 - at.width() * 10 / 15f, at.centerY(), 0));
        frames(screen);
    }

    /** Draws frames as the clock moves, as a display does, so that scrolls and page changes run to their end. */
    private static void frames(View screen) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            passTime(Duration.ofMillis(16));
            screen.draw(canvas);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View controlShowing(View under, String text) {
        for (View each : onPage(under)) {
            if (isControl(each) && visibleTexts(each).contains(text)) {
                return each;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    private static String describe(View view) {
        String id = view.getId() == View.NO_ID ? "" : "/" + view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + id + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }
}
