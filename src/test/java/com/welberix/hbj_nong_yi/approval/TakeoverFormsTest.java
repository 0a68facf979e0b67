/*
 * Covers the four 托管 modules through the MODULES table; most tests loop over every row of it. Each
 * loop iteration opens the module's list from the main menu, opens the create or draft form and
 * checks the stored records, the detail screen and the trace. Tables are "NYYWXT_" plus the
 * prefix, and their columns begin with the prefix. Each iteration finishes its list, so the next
 * module starts again from the signed-in main screen. Two single-record tests take a compliance
 * record and a summary through one approval step from its detail screen, then open the trace.
 */
package com.welberix.hbj_nong_yi.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.main.WorkflowActivity;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.takeover.AutarkyActivity;
import com.welberix.hbj_nong_yi.takeover.AutarkyDetailActivity;
import com.welberix.hbj_nong_yi.takeover.ChooseProductionMeasurementReportActivity;
import com.welberix.hbj_nong_yi.takeover.CreateAutarkyActivity;
import com.welberix.hbj_nong_yi.takeover.CreateJointVentureActivity;
import com.welberix.hbj_nong_yi.takeover.CreatePackageSalesActivity;
import com.welberix.hbj_nong_yi.takeover.CreatePurchaseComplianceProceduresActivity;
import com.welberix.hbj_nong_yi.takeover.CreateTrusteeshipActivity;
import com.welberix.hbj_nong_yi.takeover.JointVentureActivity;
import com.welberix.hbj_nong_yi.takeover.JointVentureDetailActivity;
import com.welberix.hbj_nong_yi.takeover.PackageSalesActivity;
import com.welberix.hbj_nong_yi.takeover.PackageSalesDetailActivity;
import com.welberix.hbj_nong_yi.takeover.PurchaseComplianceProceduresActivity;
import com.welberix.hbj_nong_yi.takeover.PurchaseComplianceProceduresDetailActivity;
import com.welberix.hbj_nong_yi.takeover.RawGrainInfoSummaryDetailActivity;
import com.welberix.hbj_nong_yi.takeover.TrusteeshipActivity;
import com.welberix.hbj_nong_yi.takeover.TrusteeshipDetailActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** What the takeover jobs add beyond TakeoverStepsTest and the tests in the takeover package. */
public class TakeoverFormsTest extends StepTestCase {

    /** The 托管 menu items: list, create screen, detail screen, table prefix. */
    private static final Object[][] MODULES = {
            {"托管-自营", AutarkyActivity.class, CreateAutarkyActivity.class, AutarkyDetailActivity.class, "ZY"},
            {"托管-合营", JointVentureActivity.class, CreateJointVentureActivity.class, JointVentureDetailActivity.class, "HY"},
            {"托管加工", TrusteeshipActivity.class, CreateTrusteeshipActivity.class, TrusteeshipDetailActivity.class, "TGLSSG"},
            {"一票两卖", PackageSalesActivity.class, CreatePackageSalesActivity.class, PackageSalesDetailActivity.class, "TCXS"},
    };

    /** A plan row with its harvest report picked, a land file attached, submitted, shown and traced on the detail. */
    @Test
    @SuppressWarnings("unchecked")
    public void planRowsAndAttachmentsReachTheDetailAndItsTrace() throws Exception {
        // An ended NCSH record numbered NCSH-0009. The new plan row is expected to carry this
        // number in CSJIH_CCBG.
        backend.insert("NYYWXT_NCSH", Map.of("NCSH_BH", "NCSH-0009", "SY_AUDFLAG", "ENDED"));
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        for (Object[] module : MODULES) {
            String prefix = (String) module[4];
            // Two ended records per module make the list show two rows before the create. The
            // created record then sits at index 2 of the table, and the list grows to three rows.
            backend.insert("NYYWXT_" + prefix, Map.of(prefix + "_BH", prefix + "-001", "SY_AUDFLAG", "ENDED"));
            backend.insert("NYYWXT_" + prefix, Map.of(prefix + "_BH", prefix + "-002", "SY_AUDFLAG", "ENDED"));
            Activity list = openMenu(main, (String) module[0], (Class<? extends Activity>) module[1]);
            RecyclerView rows = list.findViewById(R.id.recycler_view);
            // getChildCount() > 0 makes the wait last until rows are laid out as views, not only
            // counted by the adapter.
            waitFor(prefix + " rows", () -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
            // txt_right on the list opens the create screen.
            list.findViewById(R.id.txt_right).performClick();
            Activity create = next(list, (Class<? extends Activity>) module[2]);

            // tv_add puts the first plan line at index 0 of recycler_view_add_one, and its massif
            // field gets a plot name built from the prefix.
            create.findViewById(R.id.tv_add).performClick();
            View line = row(create.findViewById(R.id.recycler_view_add_one), 0);
            ((EditText) line.findViewById(R.id.et_massif)).setText(prefix + "东地块");
            // The report is picked through ChooseProductionMeasurementReportActivity. NCSH-0009 is
            // the only NCSH record inserted, so it is the number the plan row is checked against.
            pick(create, line.findViewById(R.id.tv_production_measurement_report), ChooseProductionMeasurementReportActivity.class);
            RecyclerView files = create.findViewById(R.id.recycler_view_one);
            int before = files.getAdapter().getItemCount();
            // The last cell of the attachment grid is the add cell that opens the file dialog.
            clickRow(files, before - 1);
            // Example: "TGLSSG" gives "tg.pdf" and "ZY" gives "zy.pdf". Every prefix in MODULES
            // has at least the two characters that substring needs.
            String file = prefix.substring(0, 2).toLowerCase() + ".pdf";
            attachFile(create, file);
            waitFor("the uploaded file", () -> files.getAdapter().getItemCount() > before);

            create.findViewById(R.id.tv_save).performClick();
            confirmReview(create);
            // Index 2 is the record just created, after the two inserted ones.
            Map<String, String> record = backend.records("NYYWXT_" + prefix).get(2);
            // The stored attachment value is the assertion message, so a failure shows what was
            // stored.
            assertTrue(record.get(prefix + "_TDXXFJ"), record.get(prefix + "_TDXXFJ").contains(file));
            // After submit, the new record stands at 子公司经理审核.
            assertEquals("子公司经理审核", record.get("SY_CURRENTTASK"));
            List<Map<String, String>> plans = backend.records("NYYWXT_CSJIH");
            // The last plan row is the one just stored. Its CSJIH_WJ must equal the new record's
            // id, and it must hold the typed plot and the picked report.
            Map<String, String> plan = plans.get(plans.size() - 1);
            assertEquals(record.get("NYYWXT_" + prefix + "_ID"), plan.get("CSJIH_WJ"));
            assertEquals(prefix + "东地块", plan.get("CSJIH_DK"));
            assertEquals("NCSH-0009", plan.get("CSJIH_CCBG"));

            // The list reloads after the submit, and the new record's number is then used to tap
            // its row.
            waitFor(prefix + " reloaded", () -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);
            clickRow(rows, record.get(prefix + "_BH"));
            Activity detail = next(list, (Class<? extends Activity>) module[3]);
            // The detail must show the number, plot, report number and file name together with the
            // 催办 and 撤销 texts.
            waitFor(prefix + " detail", () -> visibleTexts(detail.getWindow().getDecorView()).containsAll(
                    List.of(record.get(prefix + "_BH"), prefix + "东地块", "NCSH-0009", file, "催办", "撤销")));
            // txt_right on the detail opens the trace, which must list 子公司经理审核.
            detail.findViewById(R.id.txt_right).performClick();
            WorkflowActivity trace = next(detail, WorkflowActivity.class);
            waitFor(prefix + " trace", () -> visibleTexts(trace.getWindow().getDecorView()).contains("子公司经理审核"));
            list.finish();
        }
    }

    /** A submit whose review is cancelled and then sent again stores its new plan row once. */
    @Test
    @SuppressWarnings("unchecked")
    public void aPlanRowSubmittedAgainAfterACancelledReviewIsStoredOnce() {
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        for (Object[] module : MODULES) {
            String prefix = (String) module[4];
            Activity list = openMenu(main, (String) module[0], (Class<? extends Activity>) module[1]);
            list.findViewById(R.id.txt_right).performClick();
            Activity create = next(list, (Class<? extends Activity>) module[2]);
            create.findViewById(R.id.tv_add).performClick();
            View line = row(create.findViewById(R.id.recycler_view_add_one), 0);
            ((EditText) line.findViewById(R.id.et_massif)).setText(prefix + "南地块");
            create.findViewById(R.id.tv_save).performClick();
            // The first review is cancelled and the screen settles before the second save. Only
            // the second save is confirmed.
            dialogView(R.id.tv_cancel).performClick();
            settle();
            create.findViewById(R.id.tv_save).performClick();
            confirmReview(create);
            // get(0) takes the one record this iteration creates, as this test inserts nothing
            // into the module tables.
            String id = backend.records("NYYWXT_" + prefix).get(0).get("NYYWXT_" + prefix + "_ID");
            // Exactly one plan row may point at the record, although save was pressed twice; the
            // prefix is the failure message.
            assertEquals(prefix, 1, backend.records("NYYWXT_CSJIH").stream().filter(r -> id.equals(r.get("CSJIH_WJ"))).count());
            list.finish();
        }
    }

    /** A contract attached on the create form; the countersigner ends the 会签 from the detail, which traces it. */
    @Test
    public void complianceAttachmentIsCountersignedFromTheDetail() throws Exception {
        // The admin creates the compliance record. Its confirmed submit is what puts the record in
        // front of the approver.
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        PurchaseComplianceProceduresActivity list = openMenu(main, "采购合规流程", PurchaseComplianceProceduresActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreatePurchaseComplianceProceduresActivity create = next(list, CreatePurchaseComplianceProceduresActivity.class);
        RecyclerView files = create.findViewById(R.id.recycler_view_one);
        // A compliance attachment is added the way pickIntoGrid adds one: it taps the add cell,
        // attaches the file, then waits for a new cell.
        waitFor("the attachment grid", () -> files.getAdapter() != null && files.getAdapter().getItemCount() > 0);
        int before = files.getAdapter().getItemCount();
        clickRow(files, before - 1);
        attachFile(create, "cght.pdf");
        waitFor("the uploaded file", () -> files.getAdapter().getItemCount() > before);
        create.findViewById(R.id.tv_save).performClick();
        confirmReview(create);
        Map<String, String> record = backend.records("NYYWXT_CGHGSX").get(0);
        // CGHGSX_CGHT must hold the attached file's name.
        assertTrue(record.get("CGHGSX_CGHT"), record.get("CGHGSX_CGHT").contains("cght.pdf"));
        String id = record.get("NYYWXT_CGHGSX_ID");

        // The approver signs in directly. The record already waits at 会签审核 from the admin's
        // submit, so sendToApprover is not used.
        PendingApprovalActivity pending = openFromWorkbench(signIn(APPROVER_PHONE, APPROVER_PASSWORD),
                R.id.layout_pending_approval, PendingApprovalActivity.class);
        PurchaseComplianceProceduresDetailActivity detail = openStep(pending, "会签审核", PurchaseComplianceProceduresDetailActivity.class);
        // The detail must show the number, the file and the 提交 text before it is completed.
        waitFor("the record and its file", () -> visibleTexts(detail.getWindow().getDecorView())
                .containsAll(List.of(record.get("CGHGSX_BH"), "cght.pdf", "提交")));
        complete(detail, "NYYWXT_CGHGSX", id, "已结束");
        // One second passes after the completion before the trace is opened from txt_right.
        passTime(Duration.ofSeconds(1));
        detail.findViewById(R.id.txt_right).performClick();
        WorkflowActivity trace = next(detail, WorkflowActivity.class);
        waitFor("the trace", () -> visibleTexts(trace.getWindow().getDecorView()).contains("会签审核"));
    }

    /** The summary reached from 待我审批 is approved from its detail, which traces it. */
    @Test
    public void rawGrainSummaryIsApprovedFromTheDetail() {
        // The summary is sent to 汇总审核 with number YLHZ-0007, which the detail must show.
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_25, "hz1", "汇总审核", Map.of("YLXXHZ_BH", "YLHZ-0007"));
        RawGrainInfoSummaryDetailActivity detail = openStep(pending, "汇总审核", RawGrainInfoSummaryDetailActivity.class);
        waitFor("the record", () -> visibleTexts(detail.getWindow().getDecorView()).containsAll(List.of("YLHZ-0007", "提交")));
        // Completing the one 汇总审核 step ends the process.
        complete(detail, "NYYWXT_YLXXHZ", "hz1", "已结束");
        passTime(Duration.ofSeconds(1));
        detail.findViewById(R.id.txt_right).performClick();
        WorkflowActivity trace = next(detail, WorkflowActivity.class);
        waitFor("the trace", () -> visibleTexts(trace.getWindow().getDecorView()).contains("汇总审核"));
    }

    /** A file deleted from a reopened draft is gone from the stored record once the draft is saved. */
    @Test
    @SuppressWarnings("unchecked")
    public void aFileDeletedFromADraftIsClearedWhenItIsSaved() {
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        for (Object[] module : MODULES) {
            String prefix = (String) module[4];
            // Example: "ZY" gives "zy2" and "TGLSSG" gives "tglssg2".
            String id = prefix.toLowerCase() + "2";
            // The draft is stored with no SY_AUDFLAG and one file, old.pdf, in its TDXXFJ column,
            // and the list is expected to show it as its only row.
            backend.insert("NYYWXT_" + prefix, Map.of("NYYWXT_" + prefix + "_ID", id, prefix + "_BH", prefix + "-010",
                    prefix + "_TDXXFJ", "[{\"id\":\"k1\",\"path\":\"k1\",\"name\":\"old.pdf\"}]"));
            Activity list = openMenu(main, (String) module[0], (Class<? extends Activity>) module[1]);
            RecyclerView rows = list.findViewById(R.id.recycler_view);
            waitFor(prefix + " draft", () -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() > 0);
            clickRow(rows, 0);
            Activity create = next(list, (Class<? extends Activity>) module[2]);
            RecyclerView files = create.findViewById(R.id.recycler_view_one);
            waitFor("the stored file", () -> visibleTexts(files).contains("old.pdf"));
            // The stored file sits at index 1 of the grid, and its delete icon removes it from the
            // form.
            row(files, 1).findViewById(R.id.iv_file_del).performClick();
            // tv_previous saves the draft and closes the form, so isFinishing is the sign that the
            // save has run.
            create.findViewById(R.id.tv_previous).performClick();
            waitFor(prefix + " draft saved", create::isFinishing);
            String stored = backend.record("NYYWXT_" + prefix, id).get(prefix + "_TDXXFJ");
            // The stored JSON is the failure message; old.pdf must no longer be in it.
            assertFalse(stored, stored.contains("old.pdf"));
            list.finish();
        }
    }

    /** A draft row reopens its create form, where a stored plan row is deleted from the stand-in. */
    @Test
    @SuppressWarnings("unchecked")
    public void aDraftsStoredPlanRowIsDeleted() {
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        for (Object[] module : MODULES) {
            String prefix = (String) module[4];
            String id = prefix.toLowerCase() + "1";
            backend.insert("NYYWXT_" + prefix, Map.of("NYYWXT_" + prefix + "_ID", id, prefix + "_BH", prefix + "-009"));
            // A stored plan row, "plan" plus the id, is tied to the draft through CSJIH_WJ, so the
            // reopened form loads it.
            backend.insert("NYYWXT_CSJIH", Map.of("NYYWXT_CSJIH_ID", "plan" + id, "CSJIH_WJ", id, "CSJIH_DK", "西地块"));
            Activity list = openMenu(main, (String) module[0], (Class<? extends Activity>) module[1]);
            RecyclerView rows = list.findViewById(R.id.recycler_view);
            waitFor(prefix + " draft", () -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() > 0);
            clickRow(rows, 0);
            Activity create = next(list, (Class<? extends Activity>) module[2]);
            RecyclerView plans = create.findViewById(R.id.recycler_view_add_one);
            waitFor("the stored plan row", () -> plans.getAdapter().getItemCount() == 1);
            // The delete icon removes the row from the form and from the CSJIH table at once. No
            // save is pressed before the record is checked as gone.
            row(plans, 0).findViewById(R.id.iv_del).performClick();
            waitFor(prefix + " plan row deleted", () -> plans.getAdapter().getItemCount() == 0);
            assertNull(backend.record("NYYWXT_CSJIH", "plan" + id));
            list.finish();
        }
    }
}
