/*
 * Checks the farm detail screens three ways: as the step screen a pending row opens, through the
 * 待审核详情 link on step screens, and from the starter's 我的流程. openLinkedDetail clicks the step's
 * txt_right, waits for the record's number and node on the detail, checks that its button bar is
 * hidden, opens the trace from the detail's own txt_right and finishes the detail, so the caller's
 * step screen is on top again. Processes are set up with sendToApprover and moved on with
 * complete.
 */
package com.welberix.hbj_nong_yi.approval;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.farm.AbnormalConditionsDetailActivity;
import com.welberix.hbj_nong_yi.farm.AgriculturalHarvestDetailActivity;
import com.welberix.hbj_nong_yi.farm.FarmPreSowingDetailActivity;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.main.WorkflowActivity;
import com.welberix.hbj_nong_yi.request.WorkflowNum;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The farm detail screens reached through ItemClickUtil and the step screens' 待审核详情 link. */
public class FarmDetailLinksTest extends StepTestCase {

    @Test
    public void preSowingDetailOpensFromThePendingRowAndEndsTheProcess() {
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_20, "bq1", "农服主管审核", Map.of("BQZB_BH", "BQZB-0009"));
        // For workflowNum_20 the row opens FarmPreSowingDetailActivity itself, and the approver
        // submits from it, so it must show the 提交 button.
        FarmPreSowingDetailActivity detail = openStep(pending, "农服主管审核", FarmPreSowingDetailActivity.class);
        waitFor("the record", () -> visibleTexts(detail.getWindow().getDecorView()).containsAll(List.of("BQZB-0009", "提交")));
        complete(detail, "NYYWXT_BQZB", "bq1", "已结束");
        // Waits for the stored SY_AUDFLAG to read ENDED after the process is completed.
        waitFor("the ended process", () -> "ENDED".equals(backend.record("NYYWXT_BQZB", "bq1").get("SY_AUDFLAG")));
    }

    @Test
    public void harvestStepsLinkToTheDetailAndItsTrace() {
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_21, "ncsh1", "农服主管核准", Map.of("NCSH_BH", "NCSH-0005"));
        InputOutputAnalysisActivity analysis = openStep(pending, "农服主管核准", InputOutputAnalysisActivity.class);
        openLinkedDetail(analysis, AgriculturalHarvestDetailActivity.class, "NCSH-0005", "农服主管核准");
        // The analysis step is completed after the linked detail was finished, and the next node
        // is opened from the same pending list.
        complete(analysis, "NYYWXT_NCSH", "ncsh1", "财务核算");
        FinancialAccountingActivity accounting = openStep(pending, "财务核算", FinancialAccountingActivity.class);
        openLinkedDetail(accounting, AgriculturalHarvestDetailActivity.class, "NCSH-0005", "财务核算");
    }

    @Test
    public void abnormalDetailOpensFromTheStepLinkAndFromMyProcesses() {
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_22, "ycqk1", "农服主管处理", Map.of("YCQK_BH", "YCQK-0006"));
        WhetherReportActivity step = openStep(pending, "农服主管处理", WhetherReportActivity.class);
        openLinkedDetail(step, AbnormalConditionsDetailActivity.class, "YCQK-0006", "农服主管处理");

        // The starter is no pending approver: ItemClickUtil sends the row to the detail screen.
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        ApprovalManagementActivity mine = openFromWorkbench(main, R.id.tv_my_process, ApprovalManagementActivity.class);
        RecyclerView rows = mine.findViewById(R.id.recycler_view);
        waitFor("the running process", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        clickRow(rows, 0);
        AbnormalConditionsDetailActivity detail = next(mine, AbnormalConditionsDetailActivity.class);
        // The starter's detail must show the record number and the 取回, 催办 and 撤销 buttons.
        waitFor("the record and the starter's buttons", () -> visibleTexts(detail.getWindow().getDecorView())
                .containsAll(List.of("YCQK-0006", "取回", "催办", "撤销")));
    }

    /**
     * 待审核详情 on a step screen: the detail shows the record; its button bar stays hidden, as the approver
     * acts on the step screen; the trace shows the node.
     */
    private static void openLinkedDetail(Activity step, Class<? extends Activity> screen, String number, String node) {
        // Time is moved on a second before each txt_right click, on the step here and on the
        // detail below.
        passTime(Duration.ofSeconds(1));
        step.findViewById(R.id.txt_right).performClick();
        Activity detail = next(step, screen);
        GridView buttons = detail.findViewById(R.id.gv_button);
        waitFor(number + " and its workflow state", () -> buttons.getAdapter() != null
                && visibleTexts(detail.getWindow().getDecorView()).containsAll(List.of(number, node)));
        // The detail opened from a step keeps layout_button GONE.
        assertEquals(View.GONE, detail.findViewById(R.id.layout_button).getVisibility());
        passTime(Duration.ofSeconds(1));
        detail.findViewById(R.id.txt_right).performClick();
        WorkflowActivity trace = next(detail, WorkflowActivity.class);
        waitFor("the trace at " + node, () -> visibleTexts(trace.getWindow().getDecorView()).contains(node));
        // Finishing the detail leaves the step screen in front, where the caller can still
        // complete it, as the harvest test does.
        detail.finish();
    }
}
