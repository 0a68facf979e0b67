package com.welberix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.login.LoginActivity;
import com.welberix.hbj_nong_yi.main.ContractTemplateActivity;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** The rules every job rests on: request fields, session loss, and list paging. */
public class CommonRulesTest extends AppTestCase {

    private static ContractTemplateActivity openTemplates(MainActivity main) {
        return openMenu(main, "合同模板", ContractTemplateActivity.class);
    }

    private static RecyclerView rows(ContractTemplateActivity list) {
        return list.findViewById(R.id.recycler_view);
    }

    /** The user drags the list up past its end, as a load-more gesture. */
    private static void pullUp(ContractTemplateActivity list) {
        View layout = list.findViewById(R.id.refreshLayout);
        rows(list).scrollBy(0, 100000);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() - 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    @Test
    public void everyFormPostCarriesTheInterceptorsFields() {
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        openTemplates(main);
        waitFor("the list request", () -> "NYYWXT_HTMB".equals(backend.lastForm().get("funcCode")));
        Map<String, String> form = backend.lastForm();
        assertEquals("android", form.get("equipment"));
        assertTrue(form.get("path"), form.get("path").endsWith("je/load"));
    }

    @Test
    public void anExpiredSessionSendsTheUserBackToLogin() {
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        backend.reset(); // the stand-in forgets every session
        ContractTemplateActivity list = openTemplates(main);
        next(list, LoginActivity.class);
        assertTrue(list.isFinishing());
        assertTrue(lastToast(), lastToast().contains("登录已失效"));
        assertTrue(LoginUtils.getInstance().getToken() == null || LoginUtils.getInstance().getToken().isEmpty());
    }

    @Test
    public void aListPagesByTenAndStopsAtTotalCount() {
        for (int i = 1; i <= 12; i++) {
            Map<String, String> row = new HashMap<>();
            row.put("HTMB_HTMC", "模板" + i);
            row.put("HTMB_HTBB", "V" + i);
            backend.insert("NYYWXT_HTMB", row);
        }
        ContractTemplateActivity list = openTemplates(signIn(ADMIN_PHONE, ADMIN_PASSWORD));
        waitFor("the first page", () -> rows(list).getAdapter().getItemCount() == 10);
        pullUp(list);
        waitFor("the second page", () -> rows(list).getAdapter().getItemCount() == 12);
        assertEquals("10", backend.lastForm().get("start"));
        pullUp(list);
        passTime(java.time.Duration.ofSeconds(1));
        assertEquals(12, rows(list).getAdapter().getItemCount());
        assertEquals("10", backend.lastForm().get("start"));
    }
}
