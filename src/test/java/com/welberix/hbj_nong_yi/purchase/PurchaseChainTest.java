/*
 * Drives the purchase screens end to end against the test backend. Each test seeds records, signs
 * in as the admin, walks from a home menu through list, form, picker and detail screens, and then
 * checks both what the screens show and what the backend stored. Two tests follow a record past
 * submission: one takes a requisition back to its starter, and the other starts a summary and
 * reads its trace. The two helpers repeat one check over several modules with a single signed-in
 * MainActivity. The six tables named in their calls all differ, so each call reads and writes only
 * the rows of its own module.
 */
package com.welberix.hbj_nong_yi.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.main.WorkflowActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The purchase detail steps not shown elsewhere, and the lists of the chain with a draft row opening its editor. */
public class PurchaseChainTest extends AppTestCase {

    @Test
    public void submittedRequisitionShowsItsRowsAndTheStarterTakesItBack() {
        // This demand plan is the only row of its table, which is why the chooser below is
        // expected to list exactly one item.
        backend.insert("NYYWXT_ZZFAYCG", Map.of("ZZFAYCG_BH", "ZZFA-7"));
        Activity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "采购申请", PurchaseRequisitionActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreatePurchaseRequisitionActivity create = next(list, CreatePurchaseRequisitionActivity.class);
        // tv_add_one adds an empty material row, and that row must exist before row 0 of
        // recycler_view_one can be typed into.
        create.findViewById(R.id.tv_add_one).performClick();
        ((EditText) row(create.findViewById(R.id.recycler_view_one), 0).findViewById(R.id.et_materials_content)).setText("复合肥");
        create.findViewById(R.id.tv_relation).performClick();
        ChoosePurchaseDemandActivity chooser = openPicker(create, ChoosePurchaseDemandActivity.class);
        RecyclerView demands = chooser.findViewById(R.id.recycler_view);
        waitFor("the demand plan", () -> demands.getAdapter().getItemCount() == 1);
        clickRow(demands, 0);
        chooser.findViewById(R.id.tv_save).performClick();
        // The chosen demand plan has to be on the form before tv_save; otherwise the submission
        // below has no relation to store.
        returnResult(create, chooser);
        create.findViewById(R.id.tv_save).performClick();
        confirmReview(create);

        // The list activity stays open under the form, so its recycler view is read again here.
        // The wait for one row is the sign that the submitted requisition reached it.
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("the plan in the list", () -> rows.getAdapter().getItemCount() == 1);
        clickRow(rows, 0);
        PurchaseRequisitionDetailActivity detail = next(list, PurchaseRequisitionDetailActivity.class);
        RecyclerView materials = detail.findViewById(R.id.recycler_view_one);
        // The material row can appear only after later frames. Each check moves the clock on 20 ms
        // so that work the screen has scheduled can run before its texts are read.
        waitFor("the material row", () -> {
            passTime(Duration.ofMillis(20));
            return visibleTexts(materials).contains("复合肥");
        });
        AdapterView<?> buttons = detail.findViewById(R.id.gv_button);
        // Three buttons are expected. Position 0 is asserted to be wfBackBtn before it is pressed,
        // so a change in button order fails the assertion instead of pressing some other action.
        waitFor("the workflow buttons", () -> buttons.getAdapter() != null && buttons.getAdapter().getCount() == 3);
        assertEquals("wfBackBtn", buttons.getAdapter().getItem(0));
        buttons.performItemClick(null, 0, 0);
        // tv_initiate belongs to the dialog that the button opens, and pressing it sends the
        // take-back.
        dialogView(R.id.tv_initiate).performClick();
        // NYYWXT_CGXQJH holds only the requisition submitted above, so get(0) is that record.
        String id = backend.records("NYYWXT_CGXQJH").get(0).get("NYYWXT_CGXQJH_ID");
        // The take-back is checked on the backend: the record's current task becomes 申请 and
        // SY_PREAPPROVUSERS names u1.
        waitFor("the plan back with its starter", () -> "申请".equals(backend.record("NYYWXT_CGXQJH", id).get("SY_CURRENTTASK")));
        assertEquals("u1", backend.record("NYYWXT_CGXQJH", id).get("SY_PREAPPROVUSERS"));
    }

    @Test
    public void startedSummaryShowsItsRowsTheStartersButtonsAndTheTrace() {
        // Summaries are made on the server (the app has no form for them), by the signed-in admin here.
        backend.insert("NYYWXT_HZCG", Map.of("HZCG_BH", "HZ-1", "SY_CREATEUSERNAME", "管理员"));
        backend.insert("NYYWXT_HZCG", Map.of("HZCG_BH", "HZ-2", "SY_CREATEUSERNAME", "管理员"));
        // The id is found by number rather than by position in the records list. The child rows
        // below point at it through their CGBWJ fields.
        String id = backend.records("NYYWXT_HZCG").stream().filter(r -> "HZ-1".equals(r.get("HZCG_BH")))
                .findFirst().get().get("NYYWXT_HZCG_ID");
        // One material row and one service row belong to HZ-1, and HZ-2 gets none. The texts
        // awaited on the detail therefore come from the opened summary's children.
        backend.insert("NYYWXT_NZXUJHZHB", Map.of("NZXUJHZHB_CGBWJ", id, "NZXUJHZHB_NZNR", "复合肥"));
        backend.insert("NYYWXT_NFXQJHZHB", Map.of("NFXQJHZHB_CGBWJ", id, "NFXQJHZHB_ZYXL", "40亩每时", "NFXQJHZHB_ZYSX", "3天"));
        Activity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "采购汇总", SummaryPurchaseActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two summaries", () -> rows.getAdapter().getItemCount() == 2);
        clickRow(rows, "HZ-1");
        SummaryPurchaseDetailActivity detail = next(list, SummaryPurchaseDetailActivity.class);
        View content = detail.findViewById(android.R.id.content);
        // containsAll needs the material text and both service values at once, so a partly drawn
        // screen keeps the wait going.
        waitFor("the summed material and service rows", () -> {
            passTime(Duration.ofMillis(20));
            return visibleTexts(content).containsAll(List.of("复合肥", "40亩每时", "3天"));
        });
        AdapterView<?> start = detail.findViewById(R.id.gv_button);
        // Before the workflow is started, the summary offers exactly one button.
        waitFor("the start button", () -> start.getAdapter() != null && start.getAdapter().getCount() == 1);
        start.performItemClick(null, 0, 0);
        confirmReview(detail);

        // The same list is polled instead of being reopened. Once the start is confirmed, it has
        // to show the summary at its new node 汇总审核.
        waitFor("the list at the new node", () -> visibleTexts(rows).contains("汇总审核"));
        clickRow(rows, "HZ-1");
        SummaryPurchaseDetailActivity started = next(list, SummaryPurchaseDetailActivity.class);
        AdapterView<?> buttons = started.findViewById(R.id.gv_button);
        // After the start, the admin who created the summary is its starter and sees three
        // buttons, in the order asserted below.
        waitFor("the starter's buttons", () -> buttons.getAdapter() != null && buttons.getAdapter().getCount() == 3);
        assertEquals(List.of("wfBackBtn", "wfPromptBtn", "wfCancelBtn"), List.of(buttons.getAdapter().getItem(0),
                buttons.getAdapter().getItem(1), buttons.getAdapter().getItem(2)));
        // txt_right opens the WorkflowActivity trace, whose node list must name 汇总审核, the task the
        // summary now sits at.
        started.findViewById(R.id.txt_right).performClick();
        RecyclerView nodes = next(started, WorkflowActivity.class).findViewById(R.id.recycler_view);
        waitFor("the traced task", () -> {
            passTime(Duration.ofMillis(20));
            return visibleTexts(nodes).contains("汇总审核");
        });
    }

    @Test
    public void chainListsShowTheirRecordsAndADraftRowOpensItsEditor() {
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        // The six calls name six different tables, so every list holds exactly the two rows its
        // own call inserted. The same main activity is reused for each module.
        draftOpensInEditor(main, "采购申请", PurchaseRequisitionActivity.class, "NYYWXT_CGXQJH", "CGXQJH_BH",
                "CGXQJH_CGXQ", CreatePurchaseRequisitionActivity.class);
        draftOpensInEditor(main, "采购洽谈", ProcurementNegotiationActivity.class, "NYYWXT_CGTP", "CGTP_BH",
                "CGTP_CGXQ", CreateProcurementNegotiationActivity.class);
        draftOpensInEditor(main, "签订合同", ContractSigningActivity.class, "NYYWXT_HTQD", "HTQD_BH",
                "HTQD_XQJHBH", CreateContractSigningActivity.class);
        draftOpensInEditor(main, "到货管理", DeliveryManagementActivity.class, "NYYWXT_FHGL", "FHGL_BH",
                "FHGL_CGSQBH", CreateDeliveryManagementActivity.class);
        draftOpensInEditor(main, "收货管理", ReceiptManagementActivity.class, "NYYWXT_SHTJ", "SHTJ_BH",
                "SHTJ_CGSQBH", CreateReceiptManagementActivity.class);
        draftOpensInEditor(main, "结算结款", PaymentSettlementActivity.class, "NYYWXT_WKJS", "WKJS_BH",
                "WKJS_CGBH", CreatePaymentSettlementActivity.class);
    }

    @Test
    public void chainFormsUploadTheirAttachmentIntoTheDraft() throws Exception {
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        // The grid id differs by form. Negotiation and delivery keep files in recycler_view_one,
        // while contract and receipt keep them in recycler_view.
        draftKeepsItsUpload(main, "采购洽谈", ProcurementNegotiationActivity.class, CreateProcurementNegotiationActivity.class,
                R.id.recycler_view_one, "NYYWXT_CGTP", "CGTP_CGTPS");
        draftKeepsItsUpload(main, "签订合同", ContractSigningActivity.class, CreateContractSigningActivity.class,
                R.id.recycler_view, "NYYWXT_HTQD", "HTQD_CGHT");
        draftKeepsItsUpload(main, "到货管理", DeliveryManagementActivity.class, CreateDeliveryManagementActivity.class,
                R.id.recycler_view_one, "NYYWXT_FHGL", "FHGL_FHTZD");
        draftKeepsItsUpload(main, "收货管理", ReceiptManagementActivity.class, CreateReceiptManagementActivity.class,
                R.id.recycler_view, "NYYWXT_SHTJ", "SHTJ_SHQRD");
    }

    /** Uploads a file through the form's grid, saves the draft (暂存) and finds the file in the stored field. */
    private static void draftKeepsItsUpload(MainActivity main, String menu, Class<? extends Activity> listType,
                                            Class<? extends Activity> createType, int gridId, String table, String field)
            throws Exception {
        Activity list = openMenu(main, menu, listType);
        list.findViewById(R.id.txt_right).performClick();
        Activity create = next(list, createType);
        RecyclerView files = create.findViewById(gridId);
        // The grid cell labelled 上传文件 starts the upload, and attachFile then supplies fj.pdf to
        // it.
        clickRow(files, "上传文件");
        attachFile(create, "fj.pdf");
        waitFor("the uploaded file in " + menu, () -> {
            passTime(Duration.ofMillis(20));
            return visibleTexts(files).contains("fj.pdf");
        });
        // tv_previous saves the draft without submitting. The form finishing is taken as the sign
        // that the save is done.
        create.findViewById(R.id.tv_previous).performClick();
        waitFor("the draft of " + menu, create::isFinishing);
        // Only this form writes to the module's table in this test, so get(0) is the draft just
        // saved. The field is a text that has to contain the file name.
        String stored = backend.records(table).get(0).get(field);
        assertTrue(field + " = " + stored, stored.contains("fj.pdf"));
    }

    /** Two drafts in the list; tapping the second opens the editor, which loads its requisition number. */
    private static void draftOpensInEditor(MainActivity main, String menu, Class<? extends Activity> listType, String table,
                                           String numberField, String relationField, Class<? extends Activity> editorType) {
        // For NYYWXT_CGTP the numbers are NYYWXT_CGTP-1 and NYYWXT_CGTP-2, related to CGBH-1 and
        // CGBH-2; the relation value is what the editor shows.
        backend.insert(table, Map.of(numberField, table + "-1", relationField, "CGBH-1"));
        backend.insert(table, Map.of(numberField, table + "-2", relationField, "CGBH-2"));
        Activity list = openMenu(main, menu, listType);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows of " + menu, () -> rows.getAdapter().getItemCount() == 2);
        // The texts of each row are read on their own and merged, so the two numbers must be
        // spread across the two laid-out rows.
        List<String> shown = new ArrayList<>(visibleTexts(row(rows, 0)));
        shown.addAll(visibleTexts(row(rows, 1)));
        assertTrue(menu + " shows " + shown, shown.containsAll(List.of(table + "-1", table + "-2")));
        // The second row is tapped by its number. The editor must then show CGBH-2 rather than
        // CGBH-1, which proves it loaded that row and not the first one.
        clickRow(rows, table + "-2");
        TextView relation = next(list, editorType).findViewById(R.id.tv_relation);
        waitFor(menu + " loaded in its editor", () -> "CGBH-2".equals(relation.getText().toString()));
    }
}
