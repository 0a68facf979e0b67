package com.welberix.hbj_nong_yi.takeover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class AutarkyTest extends AppTestCase {

    /** MainActivity binds the push service; Robolectric hands it the binder only when told of it. */
    @Before
    public void bindPush() {
        WebSocketService push = Robolectric.setupService(WebSocketService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), WebSocketService.class), push.onBind(null));
    }

    @Test
    public void createWithReportPickerAndSubmit() {
        backend.insert("NYYWXT_NCSH", Map.of("NCSH_BH", "NCSH-0009", "SY_AUDFLAG", "ENDED"));
        backend.insert("NYYWXT_ZY", Map.of("ZY_BH", "NYZY-001", "SY_AUDFLAG", "ENDED"));
        backend.insert("NYYWXT_ZY", Map.of("ZY_BH", "NYZY-002", "SY_AUDFLAG", "ENDED"));
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        AutarkyActivity list = openMenu(main, 6, 35, AutarkyActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows", () -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        assertTrue(visibleTexts(rows).contains("NYZY-002"));

        list.findViewById(R.id.txt_right).performClick();
        CreateAutarkyActivity create = next(list, CreateAutarkyActivity.class);
        create.findViewById(R.id.tv_production_measurement_report).performClick();
        ChooseProductionMeasurementReportActivity picker = next(create, ChooseProductionMeasurementReportActivity.class);
        RecyclerView reports = picker.findViewById(R.id.recycler_view);
        waitFor("the harvest report", () -> reports.getChildCount() == 1);
        reports.getChildAt(0).performClick();
        picker.findViewById(R.id.tv_save).performClick();
        ShadowActivity shadowPicker = shadowOf(picker);
        ShadowActivity.IntentForResult request = shadowOf(create).getNextStartedActivityForResult();
        shadowOf(create).receiveResult(request.intent, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
        ((EditText) create.findViewById(R.id.et_original_owner)).setText("李原主");

        create.findViewById(R.id.tv_save).performClick();
        dialogView(R.id.tv_initiate).performClick();
        waitFor("the submit to finish", create::isFinishing);
        Map<String, String> record = backend.records("NYYWXT_ZY").get(2);
        assertEquals("NCSH-0009", record.get("ZY_CCBG"));
        assertEquals("李原主", record.get("ZY_YSYQR"));
        assertEquals("WAIT", record.get("SY_AUDFLAG"));
        assertEquals("子公司经理审核", record.get("SY_CURRENTTASK"));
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
