/*
 * Tests the step screens of the planting-programme and procurement-demand workflows, each reached
 * from the pending list. The programme test fills the analysis step and ends the workflow. The
 * demand tests seed one fund row linked to cgxq1, then add, type into and delete fund rows on the
 * verification step. They check that the stored child rows keep the right text in the right order.
 * One demand test then takes the record on through the calculation step to the end.
 */
package com.welberix.hbj_nong_yi.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.request.WorkflowNum;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 种植方案与采购 and 采购需求: their step screens reached from 待我审批 and sent on to the next node. */
public class PlantProcurementStepsTest extends StepTestCase {

    @Test
    public void plantProgramAnalysisStoresTheReportAndEnds() throws Exception {
        // Record zzfa1 is placed at the analysis node, whose step has a profit field and a report
        // grid.
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_11, "zzfa1", "种植方案_种植分析", Map.of("ZZFAYCG_BH", "ZZFA-1"));
        FilePlantAnalysisActivity step = openStep(pending, "种植方案_种植分析", FilePlantAnalysisActivity.class);
        ((EditText) step.findViewById(R.id.et_profit_analysis)).setText("65000");
        // The report is stored in ZZFAYCG_KXXBG and the profit in ZZFAYCG_LRFX.
        pickIntoGrid(step, R.id.recycler_view, "可行性报告.pdf");
        Map<String, String> stored = complete(step, "NYYWXT_ZZFAYCG", "zzfa1", "已结束");
        assertEquals("65000", stored.get("ZZFAYCG_LRFX"));
        assertTrue(stored.get("ZZFAYCG_KXXBG"), stored.get("ZZFAYCG_KXXBG").contains("可行性报告.pdf"));
    }

    /** Deleting an unsaved fund row and adding another reuses its row view; each row keeps its own text. */
    @Test
    public void fundRowsKeepTheirTextAfterOneIsDeletedAndAnotherAdded() {
        // The seeded fund row means the list opens with one row, at index 0.
        backend.insert("NYYWXT_ZJJH", Map.of("ZJJH_WJ", "cgxq1", "ZJJH_CGNR", "尿素"));
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_18, "cgxq1", "主管核验", Map.of("CGXQ_BH", "CGXQ-1"));
        ProcurementVerificationActivity verify = openStep(pending, "主管核验", ProcurementVerificationActivity.class);
        RecyclerView funds = verify.findViewById(R.id.recycler_view_one);
        waitFor("the stored fund row", () -> funds.getAdapter().getItemCount() == 1);
        // Each pass adds a row at the end and types into it, giving 尿素, 复合肥 and 钾肥 at indices 0 to
        // 2.
        for (String content : new String[]{"复合肥", "钾肥"}) {
            verify.findViewById(R.id.tv_add_one).performClick();
            int last = funds.getAdapter().getItemCount() - 1;
            ((EditText) row(funds, last).findViewById(R.id.et_procurement_content)).setText(content);
        }
        // Deleting index 1 removes the unsaved 复合肥 row and leaves 尿素 and 钾肥.
        row(funds, 1).findViewById(R.id.iv_del).performClick();
        waitFor("the row to go", () -> funds.getAdapter().getItemCount() == 2);
        // Letting the removal settle means the next add reuses the freed row view.
        settle();
        verify.findViewById(R.id.tv_add_one).performClick();
        ((EditText) row(funds, 2).findViewById(R.id.et_procurement_content)).setText("磷肥");
        complete(verify, "NYYWXT_CGXQ", "cgxq1", "财务测算");
        List<String> stored = new ArrayList<>();
        for (Map<String, String> r : backend.records("NYYWXT_ZJJH")) {
            stored.add(r.get("ZJJH_CGNR"));
        }
        // Stored fund rows must match the list order, with the deleted row gone.
        assertEquals(List.of("尿素", "钾肥", "磷肥"), stored);
    }

    @Test
    public void demandIsVerifiedWithAFundRowThenCalculated() {
        backend.insert("NYYWXT_ZJJH", Map.of("ZJJH_WJ", "cgxq1", "ZJJH_CGNR", "尿素"));
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_18, "cgxq1", "主管核验", Map.of("CGXQ_BH", "CGXQ-1"));
        ProcurementVerificationActivity verify = openStep(pending, "主管核验", ProcurementVerificationActivity.class);
        RecyclerView funds = verify.findViewById(R.id.recycler_view_one);
        waitFor("the stored fund row", () -> funds.getAdapter().getItemCount() == 1);
        verify.findViewById(R.id.tv_add_one).performClick();
        // The new row's view must exist before its EditText is looked up.
        waitFor("a new fund row", () -> funds.getAdapter().getItemCount() == 2 && row(funds, 1) != null);
        ((EditText) row(funds, 1).findViewById(R.id.et_procurement_content)).setText("复合肥");
        complete(verify, "NYYWXT_CGXQ", "cgxq1", "财务测算");
        List<Map<String, String>> rows = backend.records("NYYWXT_ZJJH");
        // The seeded row stays first; the typed row is stored second, linked to cgxq1.
        assertEquals(2, rows.size());
        assertEquals("复合肥", rows.get(1).get("ZJJH_CGNR"));
        assertEquals("cgxq1", rows.get(1).get("ZJJH_WJ"));

        ProcurementCalculationActivity calc = openStep(pending, "财务测算", ProcurementCalculationActivity.class);
        ((EditText) calc.findViewById(R.id.et_profit)).setText("30000");
        // The calculation step stores the typed profit in CGXQ_LR and ends the workflow.
        assertEquals("30000", complete(calc, "NYYWXT_CGXQ", "cgxq1", "已结束").get("CGXQ_LR"));
    }
}
