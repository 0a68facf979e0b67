/*
 * Drives the 托管-自营 list and create screens end to end against a seeded backend. Each test seeds
 * tables, signs in as the admin, opens the menu entry, and taps the list's txt_right to reach
 * CreateAutarkyActivity. It then fills fields, saves, and runs confirmReview. The assertions read
 * back what the backend stored. One test checks that each plan row in recycler_view_add_one keeps
 * its own typed plot. The other checks the seeded list and the picked report, typed owner and
 * review state of a new record.
 */
package com.welberix.hbj_nong_yi.takeover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.MainActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.Map;

public class AutarkyTest extends AppTestCase {

    /** A second plan row added after the first one's report is picked leaves the first row's plot as typed. */
    @Test
    public void planRowsKeepTheirOwnPlots() {
        // This finished report is the one the test expects on the first plan row, as NCSH-0009 in
        // CSJIH_CCBG.
        backend.insert("NYYWXT_NCSH", Map.of("NCSH_BH", "NCSH-0009", "SY_AUDFLAG", "ENDED"));
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        AutarkyActivity list = openMenu(main, "托管-自营", AutarkyActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreateAutarkyActivity create = next(list, CreateAutarkyActivity.class);
        RecyclerView plans = create.findViewById(R.id.recycler_view_add_one);
        create.findViewById(R.id.tv_add).performClick();
        // The first tv_add tap creates this row at position 0 before anything is typed into it.
        View first = row(plans, 0);
        ((EditText) first.findViewById(R.id.et_massif)).setText("东地块");
        // The picker is opened from the row's own report view, so only this row should receive
        // NCSH-0009.
        pick(create, first.findViewById(R.id.tv_production_measurement_report), ChooseProductionMeasurementReportActivity.class);
        passTime(Duration.ofSeconds(1));
        // The second row is added only after the first row's pick has returned, which is the order
        // the test guards.
        create.findViewById(R.id.tv_add).performClick();
        ((EditText) row(plans, 1).findViewById(R.id.et_massif)).setText("西地块");

        create.findViewById(R.id.tv_save).performClick();
        confirmReview(create);
        // Plan rows are expected in the order they were added: row 0 is the east plot with the
        // report, row 1 the west plot.
        List<Map<String, String>> rows = backend.records("NYYWXT_CSJIH");
        assertEquals(2, rows.size());
        assertEquals("东地块", rows.get(0).get("CSJIH_DK"));
        assertEquals("NCSH-0009", rows.get(0).get("CSJIH_CCBG"));
        assertEquals("西地块", rows.get(1).get("CSJIH_DK"));
    }

    @Test
    public void createWithReportPickerAndSubmit() {
        backend.insert("NYYWXT_NCSH", Map.of("NCSH_BH", "NCSH-0009", "SY_AUDFLAG", "ENDED"));
        backend.insert("NYYWXT_ZY", Map.of("ZY_BH", "NYZY-001", "SY_AUDFLAG", "ENDED"));
        backend.insert("NYYWXT_ZY", Map.of("ZY_BH", "NYZY-002", "SY_AUDFLAG", "ENDED"));
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        AutarkyActivity list = openMenu(main, "托管-自营", AutarkyActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Waiting for a laid-out child as well as the item count lets visibleTexts find NYZY-002.
        waitFor("two rows", () -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        assertTrue(visibleTexts(rows).contains("NYZY-002"));

        list.findViewById(R.id.txt_right).performClick();
        CreateAutarkyActivity create = next(list, CreateAutarkyActivity.class);
        pick(create, R.id.tv_production_measurement_report, ChooseProductionMeasurementReportActivity.class);
        ((EditText) create.findViewById(R.id.et_original_owner)).setText("李原主");

        create.findViewById(R.id.tv_save).performClick();
        confirmReview(create);
        // The two seeded NYYWXT_ZY records sit at indexes 0 and 1, so the new one is expected at
        // index 2.
        Map<String, String> record = backend.records("NYYWXT_ZY").get(2);
        assertEquals("NCSH-0009", record.get("ZY_CCBG"));
        assertEquals("李原主", record.get("ZY_YSYQR"));
        // After save and confirmReview, the record waits at the 子公司经理审核 step.
        assertEquals("WAIT", record.get("SY_AUDFLAG"));
        assertEquals("子公司经理审核", record.get("SY_CURRENTTASK"));
    }
}
