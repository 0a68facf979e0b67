/*
 * Drives the 合同评审 steps of workflowNum_7 through the StepTestCase helpers: sendToApprover puts a
 * record before the approver at a node, openStep opens that step from 待我审批, and complete submits
 * it to the expected next node and returns the stored fields. The two cost tests share
 * costStepWithACornRow, which turns the empty list's add entry into one cost row for 玉米. The
 * checks then read the NYYWXT_CBHS and NYYWXT_HTPS records to see what the screens stored.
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

/** 合同评审: the 成本核算 and 永安 insurance steps, each reached from 待我审批 and sent on. */
public class ContractReviewStepsTest extends StepTestCase {

    @Test
    public void costAccountingAddsACostRowAndGoesToTheManager() {
        ContractCostAccountingActivity step = costStepWithACornRow();
        ((EditText) row(step.findViewById(R.id.recycler_view), 0).findViewById(R.id.et_total_cost)).setText("850");
        complete(step, "NYYWXT_HTPS", "htps1", "子公司经理");
        List<Map<String, String>> costs = backend.records("NYYWXT_CBHS");
        assertEquals(1, costs.size());
        assertEquals("玉米", costs.get(0).get("CBHS_ZW"));
        assertEquals("850", costs.get(0).get("CBHS_CBHJ"));
        assertEquals("htps1", costs.get(0).get("CBHS_GLTDID"));
    }

    /** 成本核算 opened from 待我审批, with one new cost row for 玉米. */
    private ContractCostAccountingActivity costStepWithACornRow() {
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_7, "htps1", "成本核算", Map.of("HTPS_YWYXM", "王业务"));
        ContractCostAccountingActivity step = openStep(pending, "成本核算", ContractCostAccountingActivity.class);
        RecyclerView rows = step.findViewById(R.id.recycler_view);
        // A record without cost rows shows only the add entry, so the count is 1.
        waitFor("the add entry", () -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).findViewById(R.id.tv_add_farmer_info).performClick();
        // After the add click, position 0 holds an editable cost row, so this waits until its crop
        // field exists before typing.
        waitFor("a cost row", () -> row(rows, 0).findViewById(R.id.et_crop_type) != null);
        ((EditText) row(rows, 0).findViewById(R.id.et_crop_type)).setText("玉米");
        return step;
    }

    /** 提交, 取消 in the review dialog, then 提交 again: the cost row is stored once, not twice. */
    @Test
    public void costRowSubmittedAgainAfterACancelIsStoredOnce() {
        ContractCostAccountingActivity step = costStepWithACornRow();
        // 提交 opens the review dialog, 取消 closes it, and settle lets pending work run before
        // complete submits again; the check then expects one cost record, not two.
        clickButton(step, "wfSubmitBtn");
        dialogView(R.id.tv_cancel).performClick();
        settle();
        complete(step, "NYYWXT_HTPS", "htps1", "子公司经理");
        List<Map<String, String>> costs = backend.records("NYYWXT_CBHS");
        assertEquals(1, costs.size());
        assertEquals("玉米", costs.get(0).get("CBHS_ZW"));
    }

    @Test
    public void insuranceStepRefusesNoAreaThenEndsTheReview() throws Exception {
        // SY_CREATEORGNAME 山西销售 goes with the 永安山西 node the step is opened at.
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_7, "htps2", "永安山西", Map.of("SY_CREATEORGNAME", "山西销售"));
        ContractInsuranceApprovalActivity step = openStep(pending, "永安山西", ContractInsuranceApprovalActivity.class);
        pickIntoGrid(step, R.id.recycler_view_one, "意向书.pdf");
        ((EditText) step.findViewById(R.id.et_approved_sum_assured)).setText("36000");
        clickButton(step, "wfSubmitBtn");
        // The voucher and sum are filled but the land area is not, so the submit must stop with
        // this toast.
        assertEquals("请输入承包土地面积", lastToast());
        ((EditText) step.findViewById(R.id.et_covered_land_area)).setText("120.5");
        // With the area filled the review ends; the sum, the area and the uploaded letter's name
        // must all be stored.
        Map<String, String> stored = complete(step, "NYYWXT_HTPS", "htps2", "已结束");
        assertEquals("36000", stored.get("HTPS_HDBE"));
        assertEquals("120.5", stored.get("HTPS_CBTDMJ"));
        assertTrue(stored.get("HTPS_TBYXS"), stored.get("HTPS_TBYXS").contains("意向书.pdf"));
    }
}
