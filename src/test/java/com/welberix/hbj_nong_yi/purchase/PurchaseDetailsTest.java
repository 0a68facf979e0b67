/*
 * Checks the detail screens of the purchase chain and the child rows of a requisition. The first
 * test saves a requisition draft with one material row and one service row. It checks that both
 * child rows carry the parent's id and that a second save leaves one row in each child table. The
 * five detail tests chain two helpers. submitAndOpen links a new record to the seeded requisition
 * or contract through a picker, submits it, and opens it from its list once the row shows its
 * task. showsFieldTraceAndRevokes then checks the relation text, the starter's three buttons and
 * the trace, and finally revokes the record.
 */
package com.welberix.hbj_nong_yi.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.WorkflowActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The detail screens of the purchase chain, and the child rows of a requisition. */
public class PurchaseDetailsTest extends AppTestCase {

    @Test
    public void requisitionDraftStoresItsChildRowsWithIt() {
        Activity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "采购申请", PurchaseRequisitionActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreatePurchaseRequisitionActivity create = next(list, CreatePurchaseRequisitionActivity.class);
        // Both add buttons are pressed first, so row 0 exists in each recycler view before text is
        // typed into it.
        create.findViewById(R.id.tv_add_one).performClick();
        create.findViewById(R.id.tv_add_two).performClick();
        ((EditText) row(create.findViewById(R.id.recycler_view_one), 0).findViewById(R.id.et_materials_content)).setText("复合肥");
        ((EditText) row(create.findViewById(R.id.recycler_view_two), 0).findViewById(R.id.et_clothing_content)).setText("飞防");
        // tv_previous keeps the requisition as a draft, and the form finishing marks the save as
        // complete.
        create.findViewById(R.id.tv_previous).performClick();
        waitFor("the draft to be saved", create::isFinishing);

        // This draft is the only requisition stored, so get(0) gives the id that each child row
        // must carry in its CGBWJ field.
        String id = backend.records("NYYWXT_CGXQJH").get(0).get("NYYWXT_CGXQJH_ID");
        Map<String, String> material = backend.records("NYYWXT_NZXQJHB").get(0);
        assertEquals("复合肥", material.get("NZXQJHB_NZNR"));
        assertEquals(id, material.get("NZXQJHB_CGBWJ"));
        Map<String, String> service = backend.records("NYYWXT_NFXQJHB").get(0);
        assertEquals("飞防", service.get("NZXQJHB_NFNR"));
        assertEquals(id, service.get("NFXQJHB_CGBWJ"));

        // Reopened and saved again, the draft updates its rows in place.
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("the draft in the list", () -> rows.getAdapter().getItemCount() == 1);
        clickRow(rows, 0);
        CreatePurchaseRequisitionActivity edit = next(list, CreatePurchaseRequisitionActivity.class);
        RecyclerView services = edit.findViewById(R.id.recycler_view_two);
        // Waiting for the stored service row makes sure the editor has loaded the children before
        // the second save.
        waitFor("the stored service row", () -> services.getAdapter().getItemCount() == 1);
        edit.findViewById(R.id.tv_previous).performClick();
        waitFor("the draft to be saved again", edit::isFinishing);
        // Had the second save inserted instead of updating, each child table would hold two rows
        // here and these counts would be 2.
        assertEquals(1, backend.records("NYYWXT_NZXQJHB").size());
        assertEquals(1, backend.records("NYYWXT_NFXQJHB").size());
    }

    @Test
    public void negotiationDetail() {
        Activity detail = submitAndOpen("采购洽谈", ProcurementNegotiationActivity.class,
                CreateProcurementNegotiationActivity.class, ProcurementNegotiationDetailActivity.class,
                ChoosePurchaseRequisitionNoActivity.class, "谈判审核");
        // The negotiation detail shows its relation in tv_purchase_demand, while the other modules
        // use tv_relation.
        showsFieldTraceAndRevokes(detail, R.id.tv_purchase_demand, "CGBH-R", "谈判审核", "NYYWXT_CGTP");
    }

    @Test
    public void contractDetail() {
        Activity detail = submitAndOpen("签订合同", ContractSigningActivity.class,
                CreateContractSigningActivity.class, ContractSigningDetailActivity.class,
                ChoosePurchaseRequisitionNoActivity.class, "付款_申请");
        showsFieldTraceAndRevokes(detail, R.id.tv_relation, "CGBH-R", "付款_申请", "NYYWXT_HTQD");
    }

    @Test
    public void deliveryDetail() {
        Activity detail = submitAndOpen("到货管理", DeliveryManagementActivity.class,
                CreateDeliveryManagementActivity.class, DeliveryManagementDetailActivity.class,
                ChoosePurchaseRequisitionNoActivity.class, "发货审核");
        showsFieldTraceAndRevokes(detail, R.id.tv_relation, "CGBH-R", "发货审核", "NYYWXT_FHGL");
    }

    @Test
    public void receiptDetail() {
        Activity detail = submitAndOpen("收货管理", ReceiptManagementActivity.class,
                CreateReceiptManagementActivity.class, ReceiptManagementDetailActivity.class,
                ChoosePurchaseRequisitionNoActivity.class, "发货统计");
        showsFieldTraceAndRevokes(detail, R.id.tv_relation, "CGBH-R", "发货统计", "NYYWXT_SHTJ");
    }

    @Test
    public void settlementDetail() {
        Activity detail = submitAndOpen("结算结款", PaymentSettlementActivity.class,
                CreatePaymentSettlementActivity.class, PaymentSettlementDetailActivity.class,
                ChooseContractSignActivity.class, "财务支付");
        showsFieldTraceAndRevokes(detail, R.id.tv_relation, "CGBH-R", "财务支付", "NYYWXT_WKJS");
        // 500元 is the seeded contract's HTQD_ZFJE of 500 with 元 appended, which shows that the
        // settlement took its down payment from the chosen contract.
        assertEquals("500元", ((TextView) detail.findViewById(R.id.tv_down_payment_amount)).getText().toString());
    }

    /** Creates a record tied to the one chosen, submits it, and opens it from its list row. */
    private <D extends Activity> D submitAndOpen(String menu, Class<? extends Activity> listType,
                                                  Class<? extends Activity> createType, Class<D> detailType,
                                                  Class<? extends Activity> chooserType, String task) {
        // This requisition is seeded for every module. It is the single item of the requisition
        // picker, and the value CGBH-R is what every detail is expected to show.
        backend.insert("NYYWXT_CGXQJH", Map.of("CGXQJH_BH", "CGBH-R"));
        // Only settlement picks a contract. HT-1 points at CGBH-R, so the settlement still shows
        // that value. Seeding HT-1 for the contract module as well would give its own list a
        // second row and fail the wait for one row.
        if (chooserType == ChooseContractSignActivity.class) {
            backend.insert("NYYWXT_HTQD", Map.of("HTQD_BH", "HT-1", "HTQD_XQJHBH", "CGBH-R", "HTQD_ZFJE", "500",
                    "HTQD_YYHT", "[{\"name\":\"ht.pdf\",\"path\":\"k1\"}]"));
        }
        Activity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), menu, listType);
        list.findViewById(R.id.txt_right).performClick();
        Activity create = next(list, createType);
        create.findViewById(R.id.tv_relation).performClick();
        Activity chooser = openPicker(create, chooserType);
        RecyclerView choices = chooser.findViewById(R.id.recycler_view);
        waitFor("the choice", () -> choices.getAdapter().getItemCount() == 1);
        clickRow(choices, 0);
        chooser.findViewById(R.id.tv_save).performClick();
        returnResult(create, chooser);
        create.findViewById(R.id.tv_save).performClick();
        confirmReview(create);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The wait passes only when the single row also shows the task text, meaning the list
        // shows the submitted record at its workflow node.
        waitFor("the record in the list at its task", () -> rows.getAdapter().getItemCount() == 1
                && visibleTexts(row(rows, 0)).contains(task));
        clickRow(rows, 0);
        return next(list, detailType);
    }

    /** The detail shows the relation, the starter's buttons and the trace; 撤销 makes the record a draft again. */
    private void showsFieldTraceAndRevokes(Activity detail, int relationId, String relation, String task, String table) {
        TextView shown = detail.findViewById(relationId);
        // Every caller passes CGBH-R here.
        waitFor("the detail", () -> relation.equals(shown.getText().toString()));
        AdapterView<?> buttons = detail.findViewById(R.id.gv_button);
        waitFor("the workflow buttons", () -> buttons.getAdapter() != null && buttons.getAdapter().getCount() == 3);
        // The starter handed the record on: it may take it back, urge the assignee or revoke.
        assertEquals(List.of("wfBackBtn", "wfPromptBtn", "wfCancelBtn"), List.of(buttons.getAdapter().getItem(0),
                buttons.getAdapter().getItem(1), buttons.getAdapter().getItem(2)));

        // txt_right opens the trace from the detail, and the detail stays open so that its buttons
        // can still be pressed afterwards.
        detail.findViewById(R.id.txt_right).performClick();
        WorkflowActivity trace = next(detail, WorkflowActivity.class);
        RecyclerView nodes = trace.findViewById(R.id.recycler_view);
        waitFor("the traced task", () -> {
            passTime(Duration.ofMillis(20)); // lets the next frame lay the nodes out
            return visibleTexts(nodes).contains(task);
        });

        // Position 2 is wfCancelBtn, going by the order asserted above.
        buttons.performItemClick(null, 2, 2);
        waitFor("the revoke", detail::isFinishing);
        // On success the detail finishes and shows the 撤销成功 toast, and the record's SY_AUDFLAG
        // returns to NOSTATUS.
        assertEquals("撤销成功", lastToast());
        assertEquals("NOSTATUS", backend.records(table).get(0).get("SY_AUDFLAG"));
    }
}
