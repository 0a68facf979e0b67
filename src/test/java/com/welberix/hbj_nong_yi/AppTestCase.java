package com.welberix.hbj_nong_yi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.bean.IndexItemModel;
import com.welberix.hbj_nong_yi.index.HomeSearchActivity;
import com.welberix.hbj_nong_yi.index.IndexFragment;
import com.welberix.hbj_nong_yi.login.LoginActivity;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.request.WebSocketService;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.Backend;

/**
 * Runs the app's own classes under Robolectric against the backend stand-in, which every http://
 * host of the app reaches through the JVM proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** The push service that MainActivity binds. */
    protected static ServiceController<WebSocketService> push;

    /** One stand-in per Robolectric sandbox; each test starts from its seed. */
    protected static Backend backend;

    @Before
    public void startBackend() {
        if (backend == null) {
            backend = Backend.start();
        }
        backend.useAsProxy();
        backend.reset();
        // The host's part of MainActivity's bindService: the push service is bound, and signIn creates
        // it once MainActivity is up, as BIND_AUTO_CREATE does.
        Application app = RuntimeEnvironment.getApplication();
        push = Robolectric.buildService(WebSocketService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, WebSocketService.class), push.get().onBind(null));
        // What MainActivity asks the user for is granted, so it starts no permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Answers still on their way when a test ends post to the main looper from other threads; they land
     * here, while the test's screens are up, not in the next test's setup (where the application is gone).
     */
    @After
    public void letLateAnswersLand() throws ReflectiveOperationException {
        settle();
        // The test's screens are never destroyed, so they stay subscribed to the default EventBus, which
        // outlives the test in its sandbox; the next test starts with a new bus, as a new process does.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Waits until the app's HTTP client has had no call running for 200 ms and the main looper has
     * handled the answers: a list that reloads twice after a submit shows its last answer.
     */
    public static void settle() {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) com.welberix.common.network.Network.getInstance()
                .retrofit().callFactory()).dispatcher();
        long start = System.currentTimeMillis(), lastWork = start;
        while (System.currentTimeMillis() - lastWork < 200 && System.currentTimeMillis() - start < 20000) {
            if (calls.runningCallsCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                lastWork = System.currentTimeMillis();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper run until the condition holds; network calls answer on other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + " (last toast: " + lastToast() + ")");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Advances the main looper's clock, for the screens that move on after a delay. */
    public static void passTime(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Waits for the activity that {@code from} starts next and brings it up as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitFor(expected.getSimpleName() + " to start", () -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            while (intent != null && (intent.getComponent() == null
                    || !expected.getName().equals(intent.getComponent().getClassName()))) {
                intent = shadowOf(from).getNextStartedActivity();
            }
            started[0] = intent;
            return intent != null;
        });
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** Seed users of the stand-in: the admin, the approver the workflows assign next, and a user without create buttons. */
    public static final String ADMIN_PHONE = "13800000001", ADMIN_PASSWORD = "123456";
    public static final String APPROVER_PHONE = "13800000002", APPROVER_PASSWORD = "654321";
    public static final String VIEWER_PHONE = "13800000005", VIEWER_PASSWORD = "123456";

    /** Logs in through LoginActivity and waits for MainActivity to load the user's permissions. */
    public static MainActivity signIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        Object previous = LoginUtils.getInstance().getPermissionMap();
        MainActivity main = next(login, MainActivity.class);
        push.create();
        // A second sign-in in one test waits for this user's tree, not the one before.
        waitFor("the permission tree", () -> LoginUtils.getInstance().getPermissionMap() != previous
                && !LoginUtils.getInstance().getPermissionMap().isEmpty());
        return main;
    }

    /** Taps the home menu item of that name, in the upper grid or under its classification tab. */
    public static <T extends Activity> T openMenu(MainActivity main, String name, Class<T> screen) {
        RecyclerView tabs = main.findViewById(R.id.recycler_view_tab);
        for (int tab = -1; tab < tabs.getAdapter().getItemCount(); tab++) {
            if (tab >= 0) {
                clickRow(tabs, tab);
            }
            AdapterView<?> grid = main.findViewById(tab < 0 ? R.id.gv_item : R.id.gv_tab_item);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                if (name.equals(((IndexItemModel) grid.getAdapter().getItem(i)).getName())) {
                    grid.performItemClick(null, i, i);
                    return next(main, screen);
                }
            }
        }
        throw new AssertionError("no menu " + name);
    }

    /** Taps the home screen's search box: the search screen, listing every menu the user may open. */
    public static HomeSearchActivity openSearch(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                f.getView().findViewById(R.id.tv_home_search).performClick();
            }
        }
        return next(main, HomeSearchActivity.class);
    }

    /** Searches the menu name on the home screen's search and opens the result of that name. */
    public static <T extends Activity> T openSearchResult(MainActivity main, String name, Class<T> screen) {
        HomeSearchActivity search = openSearch(main);
        ((EditText) search.findViewById(R.id.et_search)).setText(name);
        search.findViewById(R.id.bt_search).performClick();
        RecyclerView results = search.findViewById(R.id.recycler_view);
        waitFor("results for " + name, () -> results.getChildCount() > 0);
        clickRow(results, name);
        return next(search, screen);
    }

    /** The picker the form has just started for a result, built from the form's own Intent. */
    public static <P extends Activity> P openPicker(Activity form, Class<P> picker) {
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        if (!picker.getName().equals(request.getComponent().getClassName())) {
            fail("started " + request.getComponent().getClassName() + ", not " + picker.getName());
        }
        return Robolectric.buildActivity(picker, request).setup().get();
    }

    /** Hands the picker's result back to the form that started it. */
    public static void returnResult(Activity form, Activity picker) {
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the picker field, takes the first row of the picker it opens and hands its result back. */
    public static void pick(Activity form, int field, Class<? extends Activity> picker) {
        pick(form, form.findViewById(field), picker);
    }

    public static void pick(Activity form, View field, Class<? extends Activity> picker) {
        field.performClick();
        Activity chooser = openPicker(form, picker);
        clickRow(chooser.findViewById(R.id.recycler_view), 0);
        chooser.findViewById(R.id.tv_save).performClick();
        returnResult(form, chooser);
    }

    /** The row at that position, laid out as the list shows it. */
    public static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        waitFor("row " + position, () -> {
            passTime(Duration.ofMillis(20)); // lets the next frame lay the rows out
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
            return row != null && row.getBindingAdapterPosition() == position;
        });
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row; BaseActivity refuses a second jump to one screen within 500 ms, so the clock moves on first. */
    public static void clickRow(RecyclerView rows, int position) {
        settle();
        View row = row(rows, position);
        passTime(Duration.ofSeconds(1));
        row.performClick();
    }

    /** Taps the first row that shows the text. */
    public static void clickRow(RecyclerView rows, String text) {
        settle();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (visibleTexts(row(rows, i)).contains(text)) {
                clickRow(rows, i);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** A view of the dialog on top, once a showing dialog holds it. */
    public static <V extends View> V dialogView(int id) {
        waitFor("a dialog holding the view", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Clicks every text view under the view that shows exactly that text (a calendar day, a dialog's 确定). */
    public static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Taps the view and chooses the entry in the list dialog it opens. */
    public static void chooseInDialog(Activity screen, int viewId, String text) {
        screen.findViewById(viewId).performClick();
        chooseInDialog(text);
    }

    /** Picks the entry with that text in the list dialog (dictionary, salesman, region) on top. */
    public static void chooseInDialog(String text) {
        waitFor("a dialog offering " + text, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) != null
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        clickRow((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), text);
    }

    /** Sends the record on from ReviewProcessDialog, which a submit opens, and waits for the form to close. */
    public static void confirmReview(Activity form) {
        dialogView(R.id.tv_initiate).performClick();
        waitFor("the form to close", form::isFinishing);
    }

    /** Picks a file through the attachment dialog's "from phone" entry and the system's document chooser. */
    public static void attachFile(Activity screen, String name) throws IOException {
        dialogView(R.id.tv_pic_from_phone).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        File file = new File(screen.getCacheDir(), name);
        Files.writeString(file.toPath(), "attached " + name);
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Waits for the export's 下载成功 and reads the sheet the screen saved under its downloads. */
    public static String exportedSheet(Activity screen, String fileName) throws IOException {
        waitFor("the export saved", () -> ShadowToast.showedToast("下载成功"));
        return Files.readString(new File(screen.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName).toPath());
    }

    public static String lastToast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The texts a user sees on the screen, in drawing order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
