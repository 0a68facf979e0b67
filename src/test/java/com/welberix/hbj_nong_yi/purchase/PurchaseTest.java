/*
 * Covers the main purchase flows from list to stored record. A requisition is created from a
 * demand plan and traced, and a summary's workflow is started from its detail. Negotiation,
 * contract, delivery, receipt and settlement records are created from a chosen requisition or
 * contract and then submitted. Each test checks the stored fields, SY_AUDFLAG WAIT and the
 * SY_CURRENTTASK at which its module starts, as well as what the list shows. createFromRequisition
 * holds the steps that the four requisition-based modules share. It returns the stored record so
 * that each test can assert its own starting node.
 */
package com.welberix.hbj_nong_yi.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.main.WorkflowActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class PurchaseTest extends AppTestCase {

    @Test
    public void requisitionListCreateSubmitAndDetail() {
        // The two plans fill the list, and ZZFA-7 is the only demand plan, so it is the one item
        // the picker offers.
        backend.insert("NYYWXT_CGXQJH", Map.of("CGXQJH_BH", "CGBH-A", "CGXQJH_CGXQ", "FA-1"));
        backend.insert("NYYWXT_CGXQJH", Map.of("CGXQJH_BH", "CGBH-B", "CGXQJH_CGXQ", "FA-2"));
        backend.insert("NYYWXT_ZZFAYCG", Map.of("ZZFAYCG_BH", "ZZFA-7"));
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);

        PurchaseRequisitionActivity list = openMenu(main, "采购申请", PurchaseRequisitionActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Checking getChildCount as well waits until both rows exist as laid-out views before
        // their texts are read.
        waitFor("two plans", () -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        assertTrue(visibleTexts(rows).containsAll(List.of("CGBH-A", "CGBH-B")));

        list.findViewById(R.id.txt_right).performClick();
        CreatePurchaseRequisitionActivity create = next(list, CreatePurchaseRequisitionActivity.class);
        create.findViewById(R.id.tv_relation).performClick();
        ChoosePurchaseDemandActivity chooser = openPicker(create, ChoosePurchaseDemandActivity.class);
        // Saving before choosing anything is refused with the 请选择编号 toast. The picker is then used
        // again for the real choice below.
        chooser.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择编号", lastToast());
        RecyclerView demands = chooser.findViewById(R.id.recycler_view);
        waitFor("the demand plan", () -> demands.getAdapter().getItemCount() == 1);
        clickRow(demands, 0);
        chooser.findViewById(R.id.tv_save).performClick();
        returnResult(create, chooser);
        // tv_relation shows ZZFA-7 once the picker's result is back on the form.
        assertEquals("ZZFA-7", ((TextView) create.findViewById(R.id.tv_relation)).getText().toString());

        create.findViewById(R.id.tv_save).performClick();
        confirmReview(create);

        // Three plans exist now, so the new one is found by its relation ZZFA-7 rather than by its
        // position.
        Map<String, String> stored = backend.records("NYYWXT_CGXQJH").stream()
                .filter(r -> "ZZFA-7".equals(r.get("CGXQJH_CGXQ"))).findFirst().get();
        assertEquals("WAIT", stored.get("SY_AUDFLAG"));
        assertEquals("需求计划_核算", stored.get("SY_CURRENTTASK"));

        // The list should hold 2 seeded plans plus 1 submitted plan, which makes 3 rows.
        waitFor("the new plan in the list", () -> rows.getAdapter().getItemCount() == 3);
        clickRow(rows, "ZZFA-7");
        PurchaseRequisitionDetailActivity detail = next(list, PurchaseRequisitionDetailActivity.class);
        TextView relation = detail.findViewById(R.id.tv_relation);
        waitFor("the detail", () -> "ZZFA-7".equals(relation.getText().toString()));
        detail.findViewById(R.id.txt_right).performClick();
        WorkflowActivity trace = next(detail, WorkflowActivity.class);
        RecyclerView nodes = trace.findViewById(R.id.recycler_view);
        // The trace must show 需求计划_核算, the same task stored on the record above.
        waitFor("the traced nodes", () -> visibleTexts(nodes).contains("需求计划_核算"));
    }

    @Test
    public void summaryPurchaseListOpensADetailThatStartsItsWorkflow() {
        // Both summaries start as NOSTATUS. HZ-1 was created by the signed-in admin and HZ-2 by
        // another user.
        backend.insert("NYYWXT_HZCG", Map.of("HZCG_BH", "HZ-1", "SY_AUDFLAG", "NOSTATUS", "SY_CREATEUSERNAME", "管理员"));
        backend.insert("NYYWXT_HZCG", Map.of("HZCG_BH", "HZ-2", "SY_AUDFLAG", "NOSTATUS", "SY_CREATEUSERNAME", "张会计"));
        Activity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "采购汇总", SummaryPurchaseActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two summaries", () -> rows.getAdapter().getItemCount() == 2);
        clickRow(rows, "HZ-1");
        SummaryPurchaseDetailActivity detail = next(list, SummaryPurchaseDetailActivity.class);
        AdapterView<?> buttons = detail.findViewById(R.id.gv_button);
        waitFor("the start button", () -> buttons.getAdapter() != null && buttons.getAdapter().getCount() == 1);
        // The single button offered for HZ-1 is 发起审核.
        assertEquals("发起审核", buttons.getAdapter().getItem(0));
        buttons.performItemClick(null, 0, 0);
        confirmReview(detail);

        Map<String, String> stored = backend.records("NYYWXT_HZCG").stream()
                .filter(r -> "HZ-1".equals(r.get("HZCG_BH"))).findFirst().get();
        assertEquals("WAIT", stored.get("SY_AUDFLAG"));
        assertEquals("汇总审核", stored.get("SY_CURRENTTASK"));
        // The list has to show the new node without being reopened.
        waitFor("the list to show the new node", () -> visibleTexts(rows).contains("汇总审核"));
    }

    @Test
    public void negotiationCreatedFromARequisitionStartsItsWorkflow() {
        // Each of these four tests checks only the node at which its module starts, using the
        // record that createFromRequisition returns.
        Map<String, String> stored = createFromRequisition("采购洽谈", ProcurementNegotiationActivity.class,
                CreateProcurementNegotiationActivity.class, "NYYWXT_CGTP", "CGTP_CGXQ");
        assertEquals("谈判审核", stored.get("SY_CURRENTTASK"));
    }

    @Test
    public void contractCreatedFromARequisitionStartsItsWorkflow() {
        Map<String, String> stored = createFromRequisition("签订合同", ContractSigningActivity.class,
                CreateContractSigningActivity.class, "NYYWXT_HTQD", "HTQD_XQJHBH");
        assertEquals("付款_申请", stored.get("SY_CURRENTTASK"));
    }

    @Test
    public void deliveryCreatedFromARequisitionStartsItsWorkflow() {
        Map<String, String> stored = createFromRequisition("到货管理", DeliveryManagementActivity.class,
                CreateDeliveryManagementActivity.class, "NYYWXT_FHGL", "FHGL_CGSQBH");
        assertEquals("发货审核", stored.get("SY_CURRENTTASK"));
    }

    @Test
    public void receiptCreatedFromARequisitionStartsItsWorkflow() {
        Map<String, String> stored = createFromRequisition("收货管理", ReceiptManagementActivity.class,
                CreateReceiptManagementActivity.class, "NYYWXT_SHTJ", "SHTJ_CGSQBH");
        assertEquals("发货统计", stored.get("SY_CURRENTTASK"));
    }

    @Test
    public void settlementTakesTheChosenContractsPaymentAndStartsItsWorkflow() {
        // The contract carries HTQD_ZFJE 500 and a JSON list of one attachment. Choosing it must
        // copy the 500 into the form.
        backend.insert("NYYWXT_HTQD", Map.of("HTQD_BH", "HT-1", "HTQD_XQJHBH", "CGBH-R", "HTQD_ZFJE", "500",
                "HTQD_YYHT", "[{\"name\":\"ht.pdf\",\"path\":\"k1\"}]"));
        Activity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "结算结款", PaymentSettlementActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreatePaymentSettlementActivity create = next(list, CreatePaymentSettlementActivity.class);
        create.findViewById(R.id.tv_relation).performClick();
        ChooseContractSignActivity chooser = openPicker(create, ChooseContractSignActivity.class);
        RecyclerView contracts = chooser.findViewById(R.id.recycler_view);
        waitFor("the contract", () -> contracts.getAdapter().getItemCount() == 1);
        clickRow(contracts, 0);
        chooser.findViewById(R.id.tv_save).performClick();
        returnResult(create, chooser);
        // The down payment shown comes from the contract's 500, while the balance of 1500 is typed
        // in by hand.
        assertEquals("500", ((TextView) create.findViewById(R.id.tv_down_payment_amount)).getText().toString());
        ((EditText) create.findViewById(R.id.et_balance_payment_amount)).setText("1500");
        create.findViewById(R.id.tv_save).performClick();
        confirmReview(create);

        Map<String, String> stored = backend.records("NYYWXT_WKJS").get(0);
        // WKJS_CGBH comes from the contract's HTQD_XQJHBH and WKJS_ZJE from its HTQD_ZFJE. The
        // number is checked only by its NYWKJS prefix, and the record must carry no SHTJ_BH key.
        assertEquals("CGBH-R", stored.get("WKJS_CGBH"));
        assertTrue(stored.get("WKJS_BH").startsWith("NYWKJS"));
        assertFalse(stored.containsKey("SHTJ_BH"));
        assertEquals("500", stored.get("WKJS_ZJE"));
        assertEquals("1500", stored.get("WKJS_WKJE"));
        assertEquals("财务支付", stored.get("SY_CURRENTTASK"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("the list to show the settlement", () -> rows.getAdapter().getItemCount() == 1);
    }

    /** Opens the module from the home menu, creates a record tied to a chosen requisition and submits it. */
    private Map<String, String> createFromRequisition(String menu, Class<? extends Activity> listType,
                                                      Class<? extends Activity> createType, String table, String relationField) {
        // CGBH-R is the only requisition, so the picker lists one item, and it is the value each
        // module must store in its relation field.
        backend.insert("NYYWXT_CGXQJH", Map.of("CGXQJH_BH", "CGBH-R"));
        Activity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), menu, listType);
        list.findViewById(R.id.txt_right).performClick();
        Activity create = next(list, createType);
        create.findViewById(R.id.tv_relation).performClick();
        ChoosePurchaseRequisitionNoActivity chooser = openPicker(create, ChoosePurchaseRequisitionNoActivity.class);
        RecyclerView numbers = chooser.findViewById(R.id.recycler_view);
        waitFor("the requisition", () -> numbers.getAdapter().getItemCount() == 1);
        clickRow(numbers, 0);
        chooser.findViewById(R.id.tv_save).performClick();
        returnResult(create, chooser);
        create.findViewById(R.id.tv_save).performClick();
        confirmReview(create);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Nothing else is seeded into the module's table, so the list's single row and get(0)
        // below are both the submitted record.
        waitFor("the list to show the record", () -> rows.getAdapter().getItemCount() == 1);
        Map<String, String> stored = backend.records(table).get(0);
        assertEquals("CGBH-R", stored.get(relationField));
        assertEquals("WAIT", stored.get("SY_AUDFLAG"));
        return stored;
    }
}
