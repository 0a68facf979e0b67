/*
 * Tests the package-order workflow in each order mode, from an order saved in the app through
 * every approval node to its end. order signs in as admin, saves an order with only the mode
 * chosen, then signs in as the approver and opens the pending list. sendOn then attaches a file
 * where the node has an attachment line and completes the node. Every node is opened from the same
 * pending screen, in the order the workflow moves, and each completion returns the stored record
 * checked afterwards.
 */
package com.welberix.hbj_nong_yi.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.land.CreatePackageOrderActivity;
import com.welberix.hbj_nong_yi.land.PackageOrderActivity;
import com.welberix.hbj_nong_yi.land.PackageOrderDetailActivity;

import org.junit.Test;

import java.io.IOException;
import java.util.Map;

/** 套餐订购: an order made in the app, taken by the approver from 待我审批 through each node of its mode's steps. */
public class PackageOrderStepsTest extends StepTestCase {

    /**
     * The order table; its ID column is this name followed by _ID.
     */
    private static final String T = "NYYWXT_TCDG";

    /** The admin orders a package in that mode through the app; the approver opens 待我审批. */
    private static PendingApprovalActivity order(String mode) {
        PackageOrderActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "套餐订购", PackageOrderActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreatePackageOrderActivity form = next(list, CreatePackageOrderActivity.class);
        // Only the mode is chosen, and it decides the chain of nodes the order passes through.
        chooseInDialog(form, R.id.tv_order_model, mode);
        form.findViewById(R.id.tv_save).performClick();
        confirmReview(form);
        // The approver must be the signed-in user for the order to appear in the pending list.
        return openFromWorkbench(signIn(APPROVER_PHONE, APPROVER_PASSWORD), R.id.layout_pending_approval, PendingApprovalActivity.class);
    }

    /** Attaches the file on the step's one attachment line (when one is named) and sends the order on to the next node. */
    private static Map<String, String> sendOn(Activity step, String file, String next) throws IOException {
        // Nodes without an attachment line pass null and are only completed.
        if (file != null) {
            TextView order = step.findViewById(R.id.tv_purchase_order);
            order.performClick();
            attach(step, file);
            // The line shows the file name once the attachment has uploaded, which must happen
            // before submitting.
            waitFor("the attachment", () -> file.equals(order.getText().toString()));
        }
        // The first stored order record's ID is used as the key that complete checks against.
        return complete(step, T, backend.records(T).get(0).get(T + "_ID"), next);
    }

    @Test
    public void stockOrderIsPurchasedWarehousedReviewedAndPaid() throws Exception {
        PendingApprovalActivity pending = order("入库模式");
        sendOn(openStep(pending, "经理复核", PackageOrderDetailActivity.class), null, "开始采购");
        PurchasingInfoActivity purchasing = openStep(pending, "开始采购", PurchasingInfoActivity.class);
        // Submitting the purchasing step with no purchase order is refused with this toast.
        clickButton(purchasing, "wfSubmitBtn");
        assertEquals("请上传采购单", lastToast());
        // The purchase order is stored in TCDG_CGD and the warehouse receipt below in TCDG_RKD.
        assertTrue(sendOn(purchasing, "采购单.pdf", "入库").get("TCDG_CGD").contains("采购单.pdf"));
        assertTrue(sendOn(openStep(pending, "入库", InventoryInfoActivity.class), "入库单.pdf", "复核").get("TCDG_RKD").contains("入库单.pdf"));
        sendOn(openStep(pending, "复核", PackageOrderDetailActivity.class), null, "财务支付");
        // Completing the last node marks the order ENDED.
        assertEquals("ENDED", sendOn(openStep(pending, "财务支付", FinanceInfoActivity.class), "凭证.png", "已结束").get("SY_AUDFLAG"));
    }

    @Test
    public void directOrderIsPurchasedReviewedPaidAndVirtuallyStocked() throws Exception {
        PendingApprovalActivity pending = order("直发模式");
        sendOn(openStep(pending, "经理审批", PackageOrderDetailActivity.class), null, "发起采购");
        sendOn(openStep(pending, "发起采购", PurchasingInfoActivity.class), "采购单.pdf", "经理审核");
        sendOn(openStep(pending, "经理审核", PackageOrderDetailActivity.class), null, "财务审核");
        // In direct mode the voucher is stored in TCDG_ZFPZ before virtual warehousing ends the
        // order.
        assertTrue(sendOn(openStep(pending, "财务审核", FinanceInfoActivity.class), "凭证.png", "虚拟入库").get("TCDG_ZFPZ").contains("凭证.png"));
        assertEquals("ENDED", sendOn(openStep(pending, "虚拟入库", PackageOrderDetailActivity.class), null, "已结束").get("SY_AUDFLAG"));
    }
}
