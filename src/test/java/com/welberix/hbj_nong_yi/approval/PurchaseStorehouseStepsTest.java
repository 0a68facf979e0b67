/*
 * Runs each purchase, payment and storehouse step screen on its own. A record is sent to one node
 * with sendToApprover, the step is opened from 待我审批 and filled in, and complete moves the record
 * on. The stored record and its child tables are then checked. waitFor lets the ENDED flag and the
 * stored values arrive after the node change that complete waits for. pickTime serves the two
 * screens that have a payment-time field and copies whatever time the dialog shows.
 */
package com.welberix.hbj_nong_yi.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.request.WorkflowNum;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The purchase and storehouse steps, each reached from 待我审批, filled and sent on to the next node. */
public class PurchaseStorehouseStepsTest extends StepTestCase {

    /**
     * A voucher JSON array holding one file entry. Two tests store it in the record before the
     * step and expect it back unchanged after the step ends.
     */
    private static final String VOUCHER = "[{\"id\":\"k2\",\"path\":\"k2\",\"name\":\"凭证.png\"}]";

    /** 尾款结算 at 财务支付: the approver enters the paid amount and the last step ends the settlement. */
    @Test
    public void finalPaymentEndsTheSettlement() {
        // The record starts with an empty JSON array in WKJS_ZFPZ. The only input is the paid
        // amount.
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_16, "wkjs1", "财务支付", Map.of("WKJS_ZFPZ", "[]"));
        FinalPaymentActivity step = openStep(pending, "财务支付", FinalPaymentActivity.class);
        ((EditText) step.findViewById(R.id.et_payment_amount)).setText("12000");
        complete(step, "NYYWXT_WKJS", "wkjs1", "已结束");
        // Both conditions are polled together: the flag must read ENDED and the typed 12000 must
        // be in WKJS_ZFJE.
        waitFor("the end and the amount", () -> "ENDED".equals(backend.record("NYYWXT_WKJS", "wkjs1").get("SY_AUDFLAG"))
                && "12000".equals(backend.record("NYYWXT_WKJS", "wkjs1").get("WKJS_ZFJE")));
    }

    /** 合同签订: 付款_申请 stores the amount asked for, then 付款_财务付款 stores what was paid and when. */
    @Test
    public void contractPaymentIsAskedForThenPaid() {
        // The empty field map means the record holds no amount before 付款_申请.
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_17, "htqd1", "付款_申请", Map.of());
        PaymentApplyActivity apply = openStep(pending, "付款_申请", PaymentApplyActivity.class);
        ((EditText) apply.findViewById(R.id.et_payment_amount)).setText("5000");
        complete(apply, "NYYWXT_HTQD", "htqd1", "付款_财务付款");
        // The asked amount must be stored before the second step is opened, because the final
        // assertion checks that it survives that step.
        waitFor("the amount asked for", () -> "5000".equals(backend.record("NYYWXT_HTQD", "htqd1").get("HTQD_FKJE")));

        FinancialPaymentActivity pay = openStep(pending, "付款_财务付款", FinancialPaymentActivity.class);
        ((EditText) pay.findViewById(R.id.et_payment_amount)).setText("4800");
        TextView time = pay.findViewById(R.id.tv_payment_time);
        // No fixed time is asserted. The stored HTQD_ZFSJ is compared with whatever text the
        // picker leaves in the field.
        pickTime(time);
        complete(pay, "NYYWXT_HTQD", "htqd1", "已结束");
        waitFor("the end and the payment", () -> "ENDED".equals(backend.record("NYYWXT_HTQD", "htqd1").get("SY_AUDFLAG"))
                && "4800".equals(backend.record("NYYWXT_HTQD", "htqd1").get("HTQD_ZFJE"))
                && time.getText().toString().equals(backend.record("NYYWXT_HTQD", "htqd1").get("HTQD_ZFSJ")));
        // The paying step must not overwrite the asked amount: 5000 stays in HTQD_FKJE while 4800
        // goes to HTQD_ZFJE.
        assertEquals("5000", backend.record("NYYWXT_HTQD", "htqd1").get("HTQD_FKJE"));
    }

    /** 付款_财务付款 rejected: the process goes back to the starter, and the step keeps none of its spent buttons. */
    @Test
    public void rejectedPaymentKeepsNoButtons() {
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_17, "htqd1", "付款_财务付款", Map.of());
        FinancialPaymentActivity pay = openStep(pending, "付款_财务付款", FinancialPaymentActivity.class);
        // Reject opens a dialog, and its tv_initiate entry sends the record back to the starter.
        // There is no next node to wait for, so the NOSTATUS flag is the sign.
        clickButton(pay, "wfRejectBtn");
        dialogView(R.id.tv_initiate).performClick();
        waitFor("the reject", () -> "NOSTATUS".equals(backend.record("NYYWXT_HTQD", "htqd1").get("SY_AUDFLAG")));
        GridView buttons = pay.findViewById(R.id.gv_button);
        // After the reject, the button grid's adapter is expected to become null, so no spent
        // workflow button remains to be tapped.
        waitFor("the spent buttons gone", () -> buttons.getAdapter() == null);
    }

    /** 支付信息 at 财务: the approver picks the payment time and the process ends. */
    @Test
    public void granaryPaymentVoucherEndsThePayment() {
        // ZFXX_ZFPZ already holds the voucher, so this step only picks a time.
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_9, "zfxx1", "财务", Map.of("ZFXX_ZFPZ", VOUCHER));
        GranaryPaymentVoucherActivity step = openStep(pending, "财务", GranaryPaymentVoucherActivity.class);
        TextView time = step.findViewById(R.id.tv_payment_time);
        pickTime(time);
        complete(step, "NYYWXT_ZFXX", "zfxx1", "已结束");
        waitFor("the end and the time", () -> "ENDED".equals(backend.record("NYYWXT_ZFXX", "zfxx1").get("SY_AUDFLAG"))
                && time.getText().toString().equals(backend.record("NYYWXT_ZFXX", "zfxx1").get("ZFXX_ZFSJ")));
        // The field text must have a four-digit year and then two-digit month, day, hour, minute
        // and second, in the dash, space and colon layout shown.
        assertTrue(time.getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        // Picking the time must leave the stored voucher exactly as it was.
        assertEquals(VOUCHER, backend.record("NYYWXT_ZFXX", "zfxx1").get("ZFXX_ZFPZ"));
    }

    /** 田间收购 at 财务: with a voucher on file the approver ends the acquisition. */
    @Test
    public void fieldAcquisitionFinanceEndsIt() {
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_2, "tjsg1", "财务", Map.of("TJSG_ZFPZ", VOUCHER));
        GranaryFieldAcquisitionApprovalActivity step = openStep(pending, "财务", GranaryFieldAcquisitionApprovalActivity.class);
        // Nothing is filled in. With the voucher already on the record, 提交 is expected to reach
        // 已结束.
        complete(step, "NYYWXT_TJSG", "tjsg1", "已结束");
        waitFor("the end with the voucher", () -> "ENDED".equals(backend.record("NYYWXT_TJSG", "tjsg1").get("SY_AUDFLAG"))
                && VOUCHER.equals(backend.record("NYYWXT_TJSG", "tjsg1").get("TJSG_ZFPZ")));
    }

    /** 收货管理: 发货统计 keeps the stored seed row and adds a fertiliser row, then 签字确认 needs the signed sheet. */
    @Test
    public void receiptIsCountedThenSigned() throws Exception {
        // The seed row is inserted before the record is sent. It is tied to shtj1 through
        // ZZFHTJB_WJ, so 发货统计 loads it into the first table.
        backend.insert("NYYWXT_ZZFHTJB", Map.of("NYYWXT_ZZFHTJB_ID", "zz1", "ZZFHTJB_WJ", "shtj1", "ZZFHTJB_PZMC", "玉米种子"));
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_14, "shtj1", "发货统计", Map.of());
        ShipmentStatisticsActivity count = openStep(pending, "发货统计", ShipmentStatisticsActivity.class);
        RecyclerView seeds = count.findViewById(R.id.recycler_view_one);
        RecyclerView fertiliser = count.findViewById(R.id.recycler_view_two);
        waitFor("the stored seed row", () -> seeds.getAdapter().getItemCount() == 1);
        settle(); // the fertiliser table's own load replaces its rows when it lands
        // The add button of the second table puts the new fertiliser row at index 0, as that table
        // loads no stored rows here.
        count.findViewById(R.id.tv_add_two).performClick();
        ((EditText) row(fertiliser, 0).findViewById(R.id.et_variety_name)).setText("复合肥");
        complete(count, "NYYWXT_SHTJ", "shtj1", "签字确认");
        // The fertiliser table must end with exactly the one new row. The seed table must still
        // hold only the stored row, so saving did not add a copy of it.
        waitFor("both child tables", () -> backend.records("NYYWXT_FLFHTJB").size() == 1
                && "复合肥".equals(backend.records("NYYWXT_FLFHTJB").get(0).get("FLFHTJB_CPMC")));
        List<Map<String, String>> seedRows = backend.records("NYYWXT_ZZFHTJB");
        assertEquals(1, seedRows.size());
        assertEquals("玉米种子", seedRows.get(0).get("ZZFHTJB_PZMC"));
        assertEquals("shtj1", backend.records("NYYWXT_FLFHTJB").get(0).get("FLFHTJB_WJ"));

        SignConfirmationActivity sign = openStep(pending, "签字确认", SignConfirmationActivity.class);
        // Without a signed sheet, 提交 only yields the 请选择分公司经理确认单 toast.
        clickButton(sign, "wfSubmitBtn");
        assertEquals("请选择分公司经理确认单", lastToast());
        RecyclerView sheets = sign.findViewById(R.id.recycler_view);
        // The last cell of the sheet grid opens the attachment dialog that attach then uses.
        row(sheets, sheets.getAdapter().getItemCount() - 1).performClick();
        attach(sign, "qrd.pdf");
        // The uploaded sheet must show in the grid before 提交. Otherwise the submit could run
        // without it.
        waitFor("the uploaded sheet", () -> visibleTexts(sheets).toString().contains("qrd"));
        complete(sign, "NYYWXT_SHTJ", "shtj1", "已结束");
        // String.valueOf turns a missing SHTJ_FGSJLQRD into the text "null", so the polled
        // condition stays false instead of throwing.
        waitFor("the end and the sheet", () -> "ENDED".equals(backend.record("NYYWXT_SHTJ", "shtj1").get("SY_AUDFLAG"))
                && String.valueOf(backend.record("NYYWXT_SHTJ", "shtj1").get("SHTJ_FGSJLQRD")).contains("qrd.pdf"));
    }

    /** 发货统计: after a new row is deleted and another added, each table stores the names as typed in its rows. */
    @Test
    public void shipmentRowsKeepTheirNamesAfterADelete() {
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_14, "shtj1", "发货统计", Map.of());
        ShipmentStatisticsActivity count = openStep(pending, "发货统计", ShipmentStatisticsActivity.class);
        // settle lets both tables' own loads land first, so the rows added below are not replaced
        // by a late load.
        settle();
        // Each pair is a table and its add button, and the same add, delete and add sequence runs
        // on both.
        for (int[] table : new int[][]{{R.id.recycler_view_one, R.id.tv_add_one}, {R.id.recycler_view_two, R.id.tv_add_two}}) {
            RecyclerView rows = count.findViewById(table[0]);
            for (String name : List.of("甲", "乙", "丙")) {
                count.findViewById(table[1]).performClick();
                ((EditText) row(rows, rows.getAdapter().getItemCount() - 1).findViewById(R.id.et_variety_name)).setText(name);
            }
            // Worked order: the rows are 甲, 乙 and 丙, and deleting row 0 leaves 乙 and 丙. The next
            // add lands at index 2 and gets 丁, so each table is expected to store 乙, 丙, 丁.
            row(rows, 0).findViewById(R.id.iv_del).performClick();
            // One second passes after the delete before the next row is added.
            passTime(Duration.ofSeconds(1));
            count.findViewById(table[1]).performClick();
            ((EditText) row(rows, 2).findViewById(R.id.et_variety_name)).setText("丁");
        }
        complete(count, "NYYWXT_SHTJ", "shtj1", "签字确认");
        // Both child tables must hold three rows. The deleted 甲 is in neither.
        waitFor("both child tables", () -> backend.records("NYYWXT_FLFHTJB").size() == 3);
        assertEquals(List.of("乙", "丙", "丁"), backend.records("NYYWXT_ZZFHTJB").stream()
                .map(r -> r.get("ZZFHTJB_PZMC")).collect(Collectors.toList()));
        assertEquals(List.of("乙", "丙", "丁"), backend.records("NYYWXT_FLFHTJB").stream()
                .map(r -> r.get("FLFHTJB_CPMC")).collect(Collectors.toList()));
    }

    /** 采购需求计划 at 需求计划_核算: the stored budget row is kept, a new one is added under the plan and the plan ends. */
    @Test
    public void capitalBudgetRowsAreStoredUnderThePlan() {
        // The stored budget row ys1 is tied to the plan through ZJYSB_CGBWJ, so the step loads it
        // as the first row.
        backend.insert("NYYWXT_ZJYSB", Map.of("NYYWXT_ZJYSB_ID", "ys1", "ZJYSB_CGBWJ", "cgxqjh1", "ZJYSB_LB", "种子"));
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_12, "cgxqjh1", "需求计划_核算", Map.of());
        CapitalBudgetStatementActivity step = openStep(pending, "需求计划_核算", CapitalBudgetStatementActivity.class);
        RecyclerView budget = step.findViewById(R.id.recycler_view);
        // Waiting for the loaded row first puts the added row at index 1, where the typed category
        // and content go.
        waitFor("the stored budget row", () -> budget.getAdapter().getItemCount() == 1);
        step.findViewById(R.id.tv_add).performClick();
        View line = row(budget, 1);
        ((EditText) line.findViewById(R.id.et_category)).setText("化肥");
        ((EditText) line.findViewById(R.id.et_procurement_content)).setText("尿素");
        complete(step, "NYYWXT_CGXQJH", "cgxqjh1", "已结束");
        // The new row must be stored second, with content 尿素, under the plan id in ZJYSB_CGBWJ.
        waitFor("the new budget row", () -> backend.records("NYYWXT_ZJYSB").size() == 2
                && "尿素".equals(backend.records("NYYWXT_ZJYSB").get(1).get("ZJYSB_CGNR")));
        Map<String, String> added = backend.records("NYYWXT_ZJYSB").get(1);
        assertEquals("cgxqjh1", added.get("ZJYSB_CGBWJ"));
        assertEquals("化肥", added.get("ZJYSB_LB"));
        // The loaded row ys1 must keep its category 种子 after the save.
        assertEquals("种子", backend.record("NYYWXT_ZJYSB", "ys1").get("ZJYSB_LB"));
    }

    /** Picks the shown date and time in the time dialog the field opens. */
    private static void pickTime(TextView field) {
        // Tapping the field opens the time dialog. The latest dialog must be showing and hold a 确定
        // text before it is tapped, so the tap does not land on an earlier dialog.
        field.performClick();
        waitFor("the time dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The wait ends only once the field text is non-empty, which the tests' later comparisons
        // depend on.
        waitFor("the picked time", () -> field.getText().length() > 0);
    }
}
