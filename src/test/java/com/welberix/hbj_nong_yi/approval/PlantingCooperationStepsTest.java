/*
 * Drives one 种植合作 record through its five step screens in turn, checking after each completion
 * which fields the record holds. Every step is opened from the same 待我审批 screen. openStep waits
 * until the single pending row stands at the named node, so each step must be completed before the
 * next one is opened. The codes that later steps set are stored empty up front.
 */
package com.welberix.hbj_nong_yi.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.request.WorkflowNum;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** 种植合作: the five steps one after another, each reached from 待我审批 and sent on to the next node. */
public class PlantingCooperationStepsTest extends StepTestCase {

    /**
     * The table that complete reads the record back from once the record has moved to the next
     * node.
     */
    private static final String T = "NYYWXT_ZZHZ";

    @Test
    public void eachStepStoresItsPartAndHandsOn() throws Exception {
        // The codes a later step sets stand empty in the record, as the server keeps its columns.
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_10, "zzhz1", "土地准入_核验",
                Map.of("ZZHZ_HZMS_CODE", "", "ZZHZ_GYLJR_CODE", ""));

        LandVerificationActivity land = openStep(pending, "土地准入_核验", LandVerificationActivity.class);
        // 提交 is tapped while the number field is still empty, so the only result checked is the
        // 请输入编号 toast; the fields are filled after this check.
        clickButton(land, "wfSubmitBtn");
        assertEquals("请输入编号", lastToast());
        ((EditText) land.findViewById(R.id.et_num)).setText("ZZHZ-1");
        ((EditText) land.findViewById(R.id.et_score_total_planting_area)).setText("8");
        // The file goes into the first attachment grid, and its name is then expected inside
        // ZZHZ_TDHYB.
        pickIntoGrid(land, R.id.recycler_view_one, "核验表.pdf");
        Map<String, String> stored = complete(land, T, "zzhz1", "可行性分析_申请");
        assertEquals("ZZHZ-1", stored.get("ZZHZ_BH"));
        assertEquals("8", stored.get("ZZHZ_ZZZMJPF"));
        assertTrue(stored.get("ZZHZ_TDHYB").contains("核验表.pdf"));

        FeasibilityAnalysisActivity feasibility = openStep(pending, "可行性分析_申请", FeasibilityAnalysisActivity.class);
        feasibility.findViewById(R.id.tv_cooperation_mode).performClick();
        // Choosing 入股 stores both the shown name and the code; the test expects code "2" in
        // ZZHZ_HZMS_CODE, which started empty.
        chooseInDialog("入股");
        pickIntoGrid(feasibility, R.id.recycler_view_two, "土地证明.pdf");
        stored = complete(feasibility, T, "zzhz1", "可行性分析_财务分析");
        assertEquals("入股", stored.get("ZZHZ_HZMS_NAME"));
        assertEquals("2", stored.get("ZZHZ_HZMS_CODE"));
        assertTrue(stored.get("ZZHZ_TDZM").contains("土地证明.pdf"));

        FinancialFeasibilityStatementActivity finance = openStep(pending, "可行性分析_财务分析", FinancialFeasibilityStatementActivity.class);
        ((EditText) finance.findViewById(R.id.et_profit)).setText("120000");
        assertEquals("120000", complete(finance, T, "zzhz1", "可行性分析_种植分析").get("ZZHZ_LRFX"));

        // The cost row is inserted before the step opens and is tied to the record through
        // ZZCBFX_WJ = zzhz1, so the screen's own load shows it.
        backend.insert("NYYWXT_ZZCBFX", Map.of("ZZCBFX_WJ", "zzhz1", "ZZCBFX_XMLB", "化肥"));
        PlantingAnalysisActivity planting = openStep(pending, "可行性分析_种植分析", PlantingAnalysisActivity.class);
        RecyclerView costs = planting.findViewById(R.id.recycler_view);
        // Waiting for the one stored row before tapping add puts the new row at index 1, which the
        // next wait and the text entry rely on.
        waitFor("the stored cost row", () -> costs.getAdapter().getItemCount() == 1);
        planting.findViewById(R.id.tv_add).performClick();
        waitFor("a new cost row", () -> costs.getAdapter().getItemCount() == 2 && row(costs, 1) != null);
        ((EditText) row(costs, 1).findViewById(R.id.et_project_category)).setText("种子");
        complete(planting, T, "zzhz1", "合同审批_提交合同");
        // The child table keeps the inserted 化肥 row and adds the new 种子 row, linked to zzhz1, as
        // the second row.
        List<Map<String, String>> rows = backend.records("NYYWXT_ZZCBFX");
        assertEquals(2, rows.size());
        assertEquals("种子", rows.get(1).get("ZZCBFX_XMLB"));
        assertEquals("zzhz1", rows.get(1).get("ZZCBFX_WJ"));

        SubmitContractActivity contract = openStep(pending, "合同审批_提交合同", SubmitContractActivity.class);
        pickIntoGrid(contract, R.id.recycler_view, "合同.pdf");
        // The contract step is the last one, so completing it moves the record to 已结束.
        stored = complete(contract, T, "zzhz1", "已结束");
        assertTrue(stored.get("ZZHZ_HTSC").contains("合同.pdf"));
    }
}
