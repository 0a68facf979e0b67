/*
 * Checks that the creator of a summary record with no audit flag can start its review from the
 * detail screen. The detail's gv_button grid offers 发起审核. After confirmReview, the stored record
 * is waiting at 汇总审核 with 张会计 as the pre-approver.
 */
package com.welberix.hbj_nong_yi.takeover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.MainActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class RawGrainInfoSummaryTest extends AppTestCase {

    @Test
    public void creatorStartsTheReviewFromTheDetail() {
        backend.insert("NYYWXT_YLXXHZ", Map.of("YLXXHZ_BH", "YLHZ-001", "SY_AUDFLAG", "ENDED"));
        // This record has no SY_AUDFLAG and is created by u1 / 管理员, the signed-in admin whose name
        // the list is expected to show.
        backend.insert("NYYWXT_YLXXHZ", Map.of("NYYWXT_YLXXHZ_ID", "hz2", "YLXXHZ_BH", "YLHZ-002", "SY_CREATEUSERID", "u1",
                "SY_CREATEUSERNAME", "管理员"));
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        RawGrainInfoSummaryActivity list = openMenu(main, "原粮信息采集", RawGrainInfoSummaryActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows", () -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        assertTrue(visibleTexts(rows).containsAll(List.of("YLHZ-002", "管理员")));

        // The first visible row is expected to be hz2, the later insert, since its record is the
        // one checked afterwards.
        rows.getChildAt(0).performClick();
        RawGrainInfoSummaryDetailActivity detail = next(list, RawGrainInfoSummaryDetailActivity.class);
        GridView buttons = detail.findViewById(R.id.gv_button);
        waitFor("the start button", () -> visibleTexts(detail.getWindow().getDecorView()).contains("发起审核"));
        // The start button is assumed to be item 0 of the grid once 发起审核 appears anywhere in the
        // window.
        buttons.performItemClick(null, 0, 0);
        confirmReview(detail);
        Map<String, String> record = backend.record("NYYWXT_YLXXHZ", "hz2");
        assertEquals("WAIT", record.get("SY_AUDFLAG"));
        assertEquals("汇总审核", record.get("SY_CURRENTTASK"));
        assertEquals("张会计", record.get("SY_PREAPPROVUSERNAMES"));
    }
}
