/*
 * Drives each takeover process through all of its audits from one 待我审批 list and checks what the
 * backend stores after every hand-off. Each test seeds a record with start and then opens every
 * step with openStep. It then runs one of three helpers on that step: addFactory,
 * attachAndComplete or planFunds. Each helper finishes with complete, naming a next node, and that
 * name is the one the following openStep asks for, so the calls must keep their order. The last
 * helper passes 已结束 instead of another audit node.
 */
package com.welberix.hbj_nong_yi.approval;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.takeover.ChooseCooperationProcessingFactoryActivity;

import org.junit.Test;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The takeover audits. Each record goes from 子公司经理审核 (a processing factory row) through the
 * managers' attachments to 财务审核 (the fund plan rows and totals), each step opened from 待我审批.
 */
public class TakeoverStepsTest extends StepTestCase {

    @Test
    public void socialProcurementGoesThroughItsThreeAudits() throws IOException {
        // The returned pending list stays open for the whole test, and every later step is opened
        // from it.
        PendingApprovalActivity pending = start(WorkflowNum.workflowNum_23, "shcg1");
        ApprovalOneSocialProcurementActivity one = openStep(pending, "子公司经理审核", ApprovalOneSocialProcurementActivity.class);
        // Sending to 财务审核 here is what lets the next line find the record under that node.
        addFactory(one, "NYYWXT_SHCG", "shcg1", "财务审核");
        ApprovalTwoSocialProcurementActivity two = openStep(pending, "财务审核", ApprovalTwoSocialProcurementActivity.class);
        // Social procurement keeps its totals in SHCG_JHZJE and SHCG_SDZJE, while the other
        // processes use the _JHJEZJ and _SDJEZJ columns.
        planFunds(two, "NYYWXT_SHCG", "shcg1", "大田经理审核", "SHCG_JHZJE", "SHCG_SDZJE");
        ApprovalThreeSocialProcurementActivity three = openStep(pending, "大田经理审核", ApprovalThreeSocialProcurementActivity.class);
        attachAndComplete(three, "NYYWXT_SHCG", "shcg1", "已结束", "SHCG_GSZDJBZ");
    }

    @Test
    public void jointVentureGoesThroughItsFourAudits() throws IOException {
        // Joint venture has two attachment audits between the factory audit and the fund audit,
        // which makes four steps.
        PendingApprovalActivity pending = start(WorkflowNum.workflowNum_27, "hy1");
        JointVentureAuditOneActivity one = openStep(pending, "子公司经理审核", JointVentureAuditOneActivity.class);
        addFactory(one, "NYYWXT_HY", "hy1", "大田主管审核");
        JointVentureAuditTwoActivity two = openStep(pending, "大田主管审核", JointVentureAuditTwoActivity.class);
        attachAndComplete(two, "NYYWXT_HY", "hy1", "大田经理审核", "HY_ZJD");
        JointVentureAuditThreeActivity three = openStep(pending, "大田经理审核", JointVentureAuditThreeActivity.class);
        attachAndComplete(three, "NYYWXT_HY", "hy1", "财务审核", "HY_GSZDJBZ");
        JointVentureAuditFourActivity four = openStep(pending, "财务审核", JointVentureAuditFourActivity.class);
        planFunds(four, "NYYWXT_HY", "hy1", "已结束", "HY_JHJEZJ", "HY_SDJEZJ");
    }

    @Test
    public void selfSupportGoesThroughItsThreeAudits() throws IOException {
        PendingApprovalActivity pending = start(WorkflowNum.workflowNum_26, "zy1");
        SelfSupportAuditOneActivity one = openStep(pending, "子公司经理审核", SelfSupportAuditOneActivity.class);
        addFactory(one, "NYYWXT_ZY", "zy1", "大田主管审核");
        SelfSupportAuditTwoActivity two = openStep(pending, "大田主管审核", SelfSupportAuditTwoActivity.class);
        attachAndComplete(two, "NYYWXT_ZY", "zy1", "财务审核", "ZY_ZJD");
        SelfSupportAuditThreeActivity three = openStep(pending, "财务审核", SelfSupportAuditThreeActivity.class);
        planFunds(three, "NYYWXT_ZY", "zy1", "已结束", "ZY_JHJEZJ", "ZY_SDJEZJ");
    }

    @Test
    public void packageSalesGoesThroughItsThreeAudits() throws IOException {
        PendingApprovalActivity pending = start(WorkflowNum.workflowNum_29, "tcxs1");
        PackageSalesAuditOneActivity one = openStep(pending, "子公司经理审核", PackageSalesAuditOneActivity.class);
        addFactory(one, "NYYWXT_TCXS", "tcxs1", "大田经理审核");
        PackageSalesAuditTwoActivity two = openStep(pending, "大田经理审核", PackageSalesAuditTwoActivity.class);
        attachAndComplete(two, "NYYWXT_TCXS", "tcxs1", "财务审核", "TCXS_GSZDJBZ");
        PackageSalesAuditThreeActivity three = openStep(pending, "财务审核", PackageSalesAuditThreeActivity.class);
        planFunds(three, "NYYWXT_TCXS", "tcxs1", "已结束", "TCXS_JHJEZJ", "TCXS_SDJEZJ");
    }

    @Test
    public void trusteeshipGoesThroughItsThreeAudits() throws IOException {
        PendingApprovalActivity pending = start(WorkflowNum.workflowNum_28, "tg1");
        TrusteeshipAuditOneActivity one = openStep(pending, "子公司经理审核", TrusteeshipAuditOneActivity.class);
        addFactory(one, "NYYWXT_TGLSSG", "tg1", "大田经理审核");
        TrusteeshipAuditTwoActivity two = openStep(pending, "大田经理审核", TrusteeshipAuditTwoActivity.class);
        attachAndComplete(two, "NYYWXT_TGLSSG", "tg1", "财务审核", "TGLSSG_GSZDJBZ");
        TrusteeshipAuditThreeActivity three = openStep(pending, "财务审核", TrusteeshipAuditThreeActivity.class);
        planFunds(three, "NYYWXT_TGLSSG", "tg1", "已结束", "TGLSSG_JHJEZJ", "TGLSSG_SDJEZJ");
    }

    /** A record with one stored factory row and one stored fund plan row, sent to 子公司经理审核. */
    private static PendingApprovalActivity start(WorkflowNum process, String id) {
        // This row is tied to the record through JGC_WJ. It is the one row addFactory waits for,
        // and 文水加工厂 is the first name factoryNames must return.
        backend.insert("NYYWXT_PT_JGC", Map.of("NYYWXT_PT_JGC_ID", "jgc0", "JGC_WJ", id, "JGC_GCMC", "文水加工厂"));
        // This row is tied through ZJXQJHB_WJ, so planFunds starts from one plan row and its new
        // row lands at index 1.
        backend.insert("NYYWXT_CG_ZJXQJHB", Map.of("NYYWXT_CG_ZJXQJHB_ID", "jh0", "ZJXQJHB_WJ", id, "ZJXQJHB_XM", "定金"));
        // The empty map adds no fields beyond what sendToApprover sets.
        return sendToApprover(process, id, "子公司经理审核", Map.of());
    }

    /** Adds a factory row, picks the factory in its chooser and sends the record on. */
    private static void addFactory(Activity step, String table, String id, String nextNode) {
        RecyclerView factories = step.findViewById(R.id.recycler_view_add_two);
        // The stored row must render first, so the row appended next takes position 1.
        waitFor("the stored factory", () -> factories.getAdapter().getItemCount() == 1);
        step.findViewById(R.id.tv_add_two).performClick();
        // Clicking the name of the new, still empty row opens the factory chooser.
        row(factories, 1).findViewById(R.id.tv_factory_name).performClick();
        ChooseCooperationProcessingFactoryActivity choose = openPicker(step, ChooseCooperationProcessingFactoryActivity.class);
        RecyclerView list = choose.findViewById(R.id.recycler_view);
        // The chooser loads its list asynchronously, and its adapter can be null until then.
        // Exactly one factory is expected.
        waitFor("the factories", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        choose.findViewById(R.id.tv_save).performClick();
        // The chooser's result reaches the step only through returnResult, after tv_save.
        returnResult(step, choose);
        // 芮城加工厂 is the name the chooser's single factory must carry to appear in the step's rows.
        waitFor("the chosen factory", () -> visibleTexts(factories).contains("芮城加工厂"));
        complete(step, table, id, nextNode);
        // After the save, the stored rows must be the seeded factory followed by the chosen one,
        // in that order.
        waitFor("the factory rows", () -> factoryNames(id).equals(List.of("文水加工厂", "芮城加工厂")));
    }

    private static List<String> factoryNames(String id) {
        // Returns the factory names stored for one record, in backend order, so the equals check
        // in addFactory also checks order.
        return backend.records("NYYWXT_PT_JGC").stream().filter(r -> id.equals(r.get("JGC_WJ")))
                .map(r -> r.get("JGC_GCMC")).collect(java.util.stream.Collectors.toList());
    }

    /** Attaches a file to the step's attachment grid, sends the record on and waits for the stored file. */
    private static void attachAndComplete(Activity step, String table, String id, String nextNode, String field) throws IOException {
        RecyclerView files = step.findViewById(R.id.recycler_view);
        // The grid must show at least one cell before anything is attached, because its last cell
        // is clicked below.
        waitFor("the attachment grid", () -> files.getAdapter() != null && files.getAdapter().getItemCount() > 0);
        // The count taken before the upload is the baseline that the uploaded file must raise.
        int before = files.getAdapter().getItemCount();
        row(files, before - 1).performClick();
        // The file name comes from the field, so each step stores a distinct file. For example,
        // HY_ZJD gives hy_zjd.pdf.
        String name = field.toLowerCase() + ".pdf";
        attach(step, name);
        waitFor("the uploaded file", () -> files.getAdapter().getItemCount() > before);
        complete(step, table, id, nextNode);
        // String.valueOf turns a missing field into the text null, so the wait keeps failing
        // instead of throwing. The contains check passes once the stored value includes the file
        // name.
        waitFor(field, () -> String.valueOf(backend.record(table, id).get(field)).contains(name));
    }

    /** Adds a fund plan row, enters the totals and sends the record on. */
    private static void planFunds(Activity step, String table, String id, String nextNode, String plannedField, String approvedField) {
        RecyclerView plan = step.findViewById(R.id.recycler_view_add_four);
        // The seeded plan row from start must be shown, so the row added next is at index 1.
        waitFor("the stored plan row", () -> plan.getAdapter().getItemCount() == 1);
        step.findViewById(R.id.tv_add_four).performClick();
        View line = row(plan, 1);
        ((EditText) line.findViewById(R.id.et_project)).setText("收购款");
        ((EditText) line.findViewById(R.id.et_planned_amount)).setText("30000");
        ((EditText) step.findViewById(R.id.et_total_planned_amount)).setText("50000");
        ((EditText) step.findViewById(R.id.et_total_approved_amount)).setText("45000");
        // The line's amount and the two totals are entered before complete, so they go out with
        // the hand-off.
        complete(step, table, id, nextNode);
        // The wait checks the process table's totals as strings, then that the plan table holds
        // two rows. The second row must be the one entered here, tied to this record.
        waitFor("the totals and the plan rows", () -> "50000".equals(backend.record(table, id).get(plannedField))
                && "45000".equals(backend.record(table, id).get(approvedField))
                && backend.records("NYYWXT_CG_ZJXQJHB").size() == 2
                && "收购款".equals(backend.records("NYYWXT_CG_ZJXQJHB").get(1).get("ZJXQJHB_XM"))
                && id.equals(backend.records("NYYWXT_CG_ZJXQJHB").get(1).get("ZJXQJHB_WJ"))
                && "30000".equals(backend.records("NYYWXT_CG_ZJXQJHB").get(1).get("ZJXQJHB_JHJE")));
    }
}
