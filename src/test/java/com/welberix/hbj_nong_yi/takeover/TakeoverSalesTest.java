package com.welberix.hbj_nong_yi.takeover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.IndexItemModel;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.request.WebSocketService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

public class TakeoverSalesTest extends AppTestCase {

    /** MainActivity binds the push service; Robolectric hands it the binder only when told of it. */
    @Before
    public void bindPush() {
        WebSocketService push = Robolectric.setupService(WebSocketService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), WebSocketService.class), push.onBind(null));
    }

    /** Sales menu items 36 to 38: list, create screen, detail screen, table, number field. */
    private static final Object[][] MODULES = {
            {36, JointVentureActivity.class, CreateJointVentureActivity.class, JointVentureDetailActivity.class, "HY"},
            {37, TrusteeshipActivity.class, CreateTrusteeshipActivity.class, TrusteeshipDetailActivity.class, "TGLSSG"},
            {38, PackageSalesActivity.class, CreatePackageSalesActivity.class, PackageSalesDetailActivity.class, "TCXS"},
    };

    @Test
    @SuppressWarnings("unchecked")
    public void eachSalesModuleListsCreatesSubmitsAndShowsTheRecord() {
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        for (Object[] module : MODULES) {
            String prefix = (String) module[4];
            backend.insert("NYYWXT_" + prefix, Map.of(prefix + "_BH", prefix + "-001", "SY_AUDFLAG", "ENDED"));
            backend.insert("NYYWXT_" + prefix, Map.of(prefix + "_BH", prefix + "-002", "SY_AUDFLAG", "ENDED"));
            Activity list = openMenu(main, 6, (Integer) module[0], (Class<? extends Activity>) module[1]);
            RecyclerView rows = list.findViewById(R.id.recycler_view);
            waitFor(prefix + " rows", () -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
            assertTrue(visibleTexts(rows).contains(prefix + "-002"));

            list.findViewById(R.id.txt_right).performClick();
            Activity create = next(list, (Class<? extends Activity>) module[2]);
            create.findViewById(R.id.tv_save).performClick();
            dialogView(R.id.tv_initiate).performClick();
            waitFor(prefix + " submit", create::isFinishing);
            Map<String, String> record = backend.records("NYYWXT_" + prefix).get(2);
            assertEquals("WAIT", record.get("SY_AUDFLAG"));
            assertEquals("子公司经理审核", record.get("SY_CURRENTTASK"));

            waitFor(prefix + " reloaded", () -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);
            rows.getChildAt(0).performClick();
            Activity detail = next(list, (Class<? extends Activity>) module[3]);
            waitFor(prefix + " detail", () -> visibleTexts(detail.getWindow().getDecorView()).containsAll(
                    List.of(record.get(prefix + "_BH"), "催办", "撤销")));
            list.finish();
        }
    }

    /** Taps the home menu item of the given index under its classification tab. */
    private static <T extends Activity> T openMenu(MainActivity main, int classification, int index, Class<T> screen) {
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what MainActivity started before the menu tap (next() reads started activities in order)
        }
        RecyclerView tabs = main.findViewById(R.id.recycler_view_tab);
        tabs.scrollToPosition(classification - 1);
        waitFor("the classification tab", () -> tabs.findViewHolderForAdapterPosition(classification - 1) != null);
        tabs.findViewHolderForAdapterPosition(classification - 1).itemView.performClick();
        GridView grid = main.findViewById(R.id.gv_tab_item);
        passTime(Duration.ofSeconds(1)); // BaseActivity lets one screen open only once in 500 ms
        for (int i = 0; i < grid.getCount(); i++) {
            if (((IndexItemModel) grid.getItemAtPosition(i)).getIndex() == index) {
                grid.performItemClick(null, i, i);
            }
        }
        return next(main, screen);
    }

    private static <V extends View> V dialogView(int id) {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }
}
