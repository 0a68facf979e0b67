/*
 * Tests the harvest and abnormal-condition workflows by sending a seeded record to a named node,
 * opening that node's step screen from the pending list, filling it and completing it. The harvest
 * test reuses one pending screen for two nodes in sequence, checking at each that the typed values
 * land in the main table under the record key. It also checks that output rows added on the
 * analysis screen are stored as child rows linked to that key. The abnormal test checks the submit
 * guard before a choice is made, then the stored name and code.
 */
package com.welberix.hbj_nong_yi.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.request.WorkflowNum;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** 农产收获 and 异常情况: their step screens reached from 待我审批 and sent on to the next node. */
public class FarmStepsTest extends StepTestCase {

    @Test
    public void harvestIsAnalysedThenAccounted() throws Exception {
        // A stored output row linked to ncsh1 makes the analysis list start with one row, so the
        // new row is at index 1 and the stored child table ends with two rows.
        backend.insert("NYYWXT_CCFX", Map.of("CCFX_WJ", "ncsh1", "CCFX_CCSL", "900"));
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_21, "ncsh1", "农服主管核准", Map.of("NCSH_BH", "NCSH-1"));
        InputOutputAnalysisActivity analysis = openStep(pending, "农服主管核准", InputOutputAnalysisActivity.class);
        RecyclerView outputs = analysis.findViewById(R.id.recycler_view_one);
        // The list loads its stored rows asynchronously, so it is polled until the seeded row
        // appears.
        waitFor("the stored output row", () -> outputs.getAdapter().getItemCount() == 1);
        ViewGroup form = (ViewGroup) outputs.getParent();
        // Each add button must sit directly after its own list in the same parent; for example,
        // list at child 3 means the add button at child 4.
        assertTrue(form.indexOfChild(analysis.findViewById(R.id.tv_add_one)) == form.indexOfChild(outputs) + 1
                && form.indexOfChild(analysis.findViewById(R.id.tv_add_two)) == form.indexOfChild(analysis.findViewById(R.id.recycler_view_two)) + 1);
        analysis.findViewById(R.id.tv_add_one).performClick();
        // Both the count and a bound view at position 1 are required, since the EditText is looked
        // up on that row view.
        waitFor("a new output row", () -> outputs.getAdapter().getItemCount() == 2 && row(outputs, 1) != null);
        ((EditText) row(outputs, 1).findViewById(R.id.et_output_quantity)).setText("1200");
        // The picked file goes into the grid whose contents are stored in NCSH_TRCCFXB.
        pickIntoGrid(analysis, R.id.recycler_view_three, "投入产出表.xlsx");
        // complete returns the stored main record after the task has moved to the named next node.
        Map<String, String> stored = complete(analysis, "NYYWXT_NCSH", "ncsh1", "财务核算");
        assertTrue(stored.get("NCSH_TRCCFXB"), stored.get("NCSH_TRCCFXB").contains("投入产出表.xlsx"));
        // The seeded row stays first and the new row second, linked to ncsh1 with the 1200 typed
        // above.
        List<Map<String, String>> rows = backend.records("NYYWXT_CCFX");
        assertEquals(2, rows.size());
        assertEquals("1200", rows.get(1).get("CCFX_CCSL"));
        assertEquals("ncsh1", rows.get(1).get("CCFX_WJ"));

        // The same pending screen opens the next node once the record has moved there.
        FinancialAccountingActivity accounting = openStep(pending, "财务核算", FinancialAccountingActivity.class);
        ((EditText) accounting.findViewById(R.id.et_profit)).setText("48000");
        // The typed profit is stored in NCSH_LRFX when the workflow ends.
        assertEquals("48000", complete(accounting, "NYYWXT_NCSH", "ncsh1", "已结束").get("NCSH_LRFX"));
    }

    @Test
    public void abnormalConditionIsReportedOn() {
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_22, "ycqk1", "农服主管处理", Map.of("YCQK_BH", "YCQK-1"));
        WhetherReportActivity step = openStep(pending, "农服主管处理", WhetherReportActivity.class);
        // Submitting before a choice is made is refused with this toast, and the record stays at
        // its node.
        clickButton(step, "wfSubmitBtn");
        assertEquals("请选择是否上报", lastToast());
        step.findViewById(R.id.tv_whether_report).performClick();
        chooseInDialog("是");
        // Choosing the first option stores its label in YCQK_SFSB_NAME and the code 1 in
        // YCQK_SFSB_CODE.
        Map<String, String> stored = complete(step, "NYYWXT_YCQK", "ycqk1", "农服经理处理");
        assertEquals("是", stored.get("YCQK_SFSB_NAME"));
        assertEquals("1", stored.get("YCQK_SFSB_CODE"));
    }
}
