package com.welberix.hbj_nong_yi.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.request.WorkflowNum;

import org.junit.Test;

import java.io.IOException;
import java.util.Map;

/** A5, 套餐订购: the finance, purchasing and warehousing steps, reached from 待我审批 and sent on. */
public class PackageOrderStepsTest extends StepTestCase {

    private static final String T = "NYYWXT_TCDG";

    /** Uploads through the screen's one attachment line and waits for its name. */
    private static void attachOrder(Activity step, String name) throws IOException {
        TextView order = step.findViewById(R.id.tv_purchase_order);
        order.performClick();
        attach(step, name);
        waitFor("the attachment", () -> name.equals(order.getText().toString()));
    }

    @Test
    public void purchasingThenWarehousingOfAStockOrder() throws Exception {
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_4, "tcdg1", "开始采购", Map.of("TCDG_DGMS_CODE", "1"));
        PurchasingInfoActivity purchasing = openStep(pending, "开始采购", PurchasingInfoActivity.class);
        clickButton(purchasing, "wfSubmitBtn");
        assertEquals("请上传采购单", lastToast());
        attachOrder(purchasing, "采购单.pdf");
        Map<String, String> stored = complete(purchasing, T, "tcdg1", "入库");
        assertTrue(stored.get("TCDG_CGD"), stored.get("TCDG_CGD").contains("采购单.pdf"));

        InventoryInfoActivity inventory = openStep(pending, "入库", InventoryInfoActivity.class);
        attachOrder(inventory, "入库单.pdf");
        stored = complete(inventory, T, "tcdg1", "复核");
        assertTrue(stored.get("TCDG_RKD"), stored.get("TCDG_RKD").contains("入库单.pdf"));
    }

    @Test
    public void financeReviewOfAVirtualOrder() throws Exception {
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_4, "tcdg2", "财务审核", Map.of("TCDG_DGMS_CODE", "2"));
        FinanceInfoActivity finance = openStep(pending, "财务审核", FinanceInfoActivity.class);
        attachOrder(finance, "凭证.png");
        Map<String, String> stored = complete(finance, T, "tcdg2", "虚拟入库");
        assertTrue(stored.get("TCDG_ZFPZ"), stored.get("TCDG_ZFPZ").contains("凭证.png"));
    }
}
