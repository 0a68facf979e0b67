/*
 * Tests the finance nodes of four workflows, each of which takes an uploaded voucher or proof and
 * sometimes an amount. Each test seeds one record at its finance node, opens that step from the
 * pending list, tries submit where a guard exists, attaches the file and completes the node. It
 * then reads the stored record and checks the typed amounts and the file value, which must begin
 * with the file name and an asterisk.
 */
package com.welberix.hbj_nong_yi.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.request.WorkflowNum;

import org.junit.Test;

import java.util.Map;

/** The finance steps that record a voucher, each reached from 待我审批 and sent on to its next node. */
public class PaymentStepsTest extends StepTestCase {

    @Test
    public void payApplicationFinancePay() throws Exception {
        // The application record zfsq1 is placed at the 财务支付 node, with an amount of 800.
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_3, "zfsq1", "财务支付", Map.of("ZFSQ_SQJE", "800"));
        FinancePayActivity step = openStep(pending, "财务支付", FinancePayActivity.class);
        // Submitting before a voucher is attached is refused with this toast.
        clickButton(step, "wfSubmitBtn");
        assertEquals("请上传支付凭证", lastToast());
        step.findViewById(R.id.tv_payment_voucher).performClick();
        attach(step, "pay.png");
        // The voucher line shows the file name once the upload has finished.
        waitFor("the voucher", () -> "pay.png".equals(((TextView) step.findViewById(R.id.tv_payment_voucher)).getText().toString()));
        Map<String, String> stored = complete(step, "NYYWXT_ZFSQ", "zfsq1", "已结束");
        // The voucher is stored as file name, asterisk and key, so only the prefix is fixed.
        assertTrue(stored.get("ZFSQ_ZFPZ"), stored.get("ZFSQ_ZFPZ").startsWith("pay.png*"));
        assertEquals("ENDED", stored.get("SY_AUDFLAG"));
    }

    @Test
    public void reimbursementFinance() throws Exception {
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_1, "bx1", "财务", Map.of("BX_BXJE", "356.5"));
        GranaryReimburseActivity step = openStep(pending, "财务", GranaryReimburseActivity.class);
        step.findViewById(R.id.tv_payment_voucher).performClick();
        attach(step, "bx.png");
        waitFor("the voucher", () -> "bx.png".equals(((TextView) step.findViewById(R.id.tv_payment_voucher)).getText().toString()));
        Map<String, String> stored = complete(step, "NYYWXT_OA_BX", "bx1", "已结束");
        assertTrue(stored.get("BX_ZFPZ"), stored.get("BX_ZFPZ").startsWith("bx.png*"));
    }

    @Test
    public void landTransferPaymentFinance() throws Exception {
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_5, "tdlz1", "财务", Map.of("TDLZZF_BH", "T1"));
        ContractPaymentVoucherActivity step = openStep(pending, "财务", ContractPaymentVoucherActivity.class);
        ((EditText) step.findViewById(R.id.et_pay_price)).setText("12000");
        step.findViewById(R.id.tv_payment_voucher).performClick();
        attach(step, "lz.png");
        waitFor("the voucher", () -> "lz.png".equals(((TextView) step.findViewById(R.id.tv_payment_voucher)).getText().toString()));
        Map<String, String> stored = complete(step, "NYYEXT_TDLZZF", "tdlz1", "已结束");
        assertEquals("12000", stored.get("TDLZZF_ZFJE"));
        assertTrue(stored.get("TDLZZF_FKPZ"), stored.get("TDLZZF_FKPZ").startsWith("lz.png*"));
    }

    @Test
    public void materialsOrderFinancialReview() throws Exception {
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_6, "nzdd1", "财务复核", Map.of("NZDDSQ_BH", "N1"));
        FinancialReviewActivity step = openStep(pending, "财务复核", FinancialReviewActivity.class);
        // On this step the purchase-order line holds the receipt proof, which is stored in
        // NZDDSQ_SKZM.
        step.findViewById(R.id.tv_purchase_order).performClick();
        attach(step, "sk.png");
        waitFor("the proof", () -> "sk.png".equals(((TextView) step.findViewById(R.id.tv_purchase_order)).getText().toString()));
        // With the proof attached but no amount typed, submit is refused for the missing amount.
        clickButton(step, "wfSubmitBtn");
        assertEquals("请输入收款金额", lastToast());
        ((EditText) step.findViewById(R.id.et_receipt_amount)).setText("5000");
        // This node sends the order on to clearing instead of ending it.
        Map<String, String> stored = complete(step, "NYYWXT_NZDDSQ", "nzdd1", "财务清算");
        assertEquals("5000", stored.get("NZDDSQ_SKJE"));
        assertTrue(stored.get("NZDDSQ_SKZM"), stored.get("NZDDSQ_SKZM").startsWith("sk.png*"));
    }
}
