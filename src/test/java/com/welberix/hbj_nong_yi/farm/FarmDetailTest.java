/*
 * Checks the farm detail screens. Each one shows its record number and the workflow buttons, and
 * its title button opens the process trace. startWorkflow starts a record's process through the
 * user service API. After that the test goes through the menu to the list, the detail and the
 * trace.
 */
package com.welberix.hbj_nong_yi.farm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welberix.common.network.ApiService;
import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.main.WorkflowActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FarmDetailTest extends AppTestCase {

    @Test
    public void detailShowsRecordButtonsAndTraceAndSubmitsTheTask() {
        // The record is seeded with a fixed ID so the process can be started on it by beanId.
        backend.insert("NYYWXT_BQZB", Map.of("NYYWXT_BQZB_ID", "bq1", "BQZB_BH", "BQZB-0007"));
        MainActivity main = signIn(APPROVER_PHONE, APPROVER_PASSWORD);
        // The process is started by the approver, as the signed-in user, and handed to u2.
        startWorkflow("boqianzhunbeishenqing_22112214", "bq1", "u2");

        FarmPreSowingActivity list = openMenu(main, "播前准备", FarmPreSowingActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // getChildCount counts only laid-out rows, so this waits for the single row to render.
        waitFor("the row", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        FarmPreSowingDetailActivity detail = next(list, FarmPreSowingDetailActivity.class);
        GridView buttons = detail.findViewById(R.id.gv_button);
        // The detail loads its five workflow buttons into the grid asynchronously.
        waitFor("the workflow buttons", () -> buttons.getAdapter() != null && buttons.getCount() == 5);
        List<String> shown = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("BQZB-0007", "农服主管审核", "提交", "催办", "撤销")));

        // Item 0 is the submit button, whose confirm dialog is accepted next.
        buttons.performItemClick(null, 0, 0);
        dialogView(R.id.tv_initiate).performClick();
        // Submitting at this step ends the process, so SY_AUDFLAG becomes ENDED.
        waitFor("the end of the process", () -> "ENDED".equals(backend.record("NYYWXT_BQZB", "bq1").get("SY_AUDFLAG")));
        waitFor("the ended state", () -> visibleTexts(detail.getWindow().getDecorView()).contains("审批结束"));

        detail.findViewById(R.id.txt_right).performClick();
        WorkflowActivity trace = next(detail, WorkflowActivity.class);
        waitFor("the trace", () -> visibleTexts(trace.getWindow().getDecorView()).contains("农服主管审核"));
        // The button area stays visible after the process has ended.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_button).getVisibility());
    }

    @Test
    public void harvestAndAbnormalDetailsShowRecordButtonsAndTrace() {
        backend.insert("NYYWXT_NCSH", Map.of("NYYWXT_NCSH_ID", "sh1", "NCSH_BH", "NCSH-0003"));
        backend.insert("NYYWXT_YCQK", Map.of("NYYWXT_YCQK_ID", "yc1", "YCQK_BH", "YCQK-0004", "YCQK_SFSB_CODE", "0"));
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        startWorkflow("nongchanshouhuo_22120115", "sh1", "u2");
        startWorkflow("yichangqingkuang_22120115", "yc1", "u2");
        // Each entry holds the menu label, the list class, the detail class, the record number and
        // the node name the trace must show.
        Object[][] screens = {
                {"收获管理", AgriculturalHarvestActivity.class, AgriculturalHarvestDetailActivity.class, "NCSH-0003", "农服主管核准"},
                {"异常情况", AbnormalConditionsActivity.class, AbnormalConditionsDetailActivity.class, "YCQK-0004", "农服主管处理"},
        };
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity list = openMenu(main, (String) screen[0], (Class<? extends Activity>) screen[1]);
            RecyclerView rows = list.findViewById(R.id.recycler_view);
            waitFor("the row", () -> rows.getChildCount() == 1);
            rows.getChildAt(0).performClick();
            @SuppressWarnings("unchecked")
            Activity detail = next(list, (Class<? extends Activity>) screen[2]);
            // As the starter, the detail offers 取回, 催办 and 撤销 next to the record number.
            waitFor(screen[3] + " and its buttons", () -> visibleTexts(detail.getWindow().getDecorView())
                    .containsAll(List.of((String) screen[3], "取回", "催办", "撤销")));
            detail.findViewById(R.id.txt_right).performClick();
            WorkflowActivity trace = next(detail, WorkflowActivity.class);
            waitFor("the trace", () -> visibleTexts(trace.getWindow().getDecorView()).contains((String) screen[4]));
        }
    }

    /** Starts the record's process as the signed-in user, handing it to the given assignee. */
    private static void startWorkflow(String key, String beanId, String assigneeId) {
        Map<String, Object> query = new HashMap<>();
        query.put("funcCode", "JE_CORE_PROCESSINFO");
        query.put("tableCode", "JE_CORE_PROCESSINFO");
        query.put("limit", -1);
        Gson gson = new Gson();
        // Gson turns the typed response into a JSON tree, so the rows are read by column name.
        JsonObject page = gson.toJsonTree(ApiService.createUserService().getProcessInfoLoad(query).blockingFirst()).getAsJsonObject();
        String pdid = null;
        // The process definition ID is taken from the row whose process key matches. If several
        // rows match, the last one wins.
        for (JsonElement row : page.getAsJsonArray("rows")) {
            if (key.equals(row.getAsJsonObject().get("PROCESSINFO_PROCESSKEY").getAsString())) {
                pdid = row.getAsJsonObject().get("PROCESSINFO_PROCESSDEFINIT_ID").getAsString();
            }
        }
        Map<String, Object> start = new HashMap<>();
        start.put("pdid", pdid);
        start.put("beanId", beanId);
        start.put("assigeeId", assigneeId);
        start.put("submitType", "to_submit");
        // Only the response's success flag is checked.
        assertTrue(ApiService.createUserService().sponsorProcess(start).blockingFirst().success);
    }
}
