/*
 * Runs the workflow actions on contract processes from both sides. The starter urges the approver,
 * takes the task back and revokes, working from 我的流程. The approver returns one contract, rejects
 * the other and reads the trace, working from 待我审批. Both tests submit the contracts htps1 and
 * htps2 and read the SY_ fields of NYYWXT_HTPS after each action.
 */
package com.welberix.hbj_nong_yi.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.land.ContractApprovalDetailActivity;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.main.WorkflowActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

public class WorkflowActionsTest extends ApprovalTestCase {

    /** The starter, from 我的流程: urges the approver, takes the task back, then revokes the process. */
    @Test
    public void starterUrgesWithdrawsAndRevokes() {
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        // The starter submits two contracts, so the action on one can be checked against the
        // other, which is left alone.
        submitContract("htps1", "");
        submitContract("htps2", "");
        ApprovalManagementActivity mine = openFromWorkbench(main, R.id.tv_my_process, ApprovalManagementActivity.class);
        RecyclerView rows = mine.findViewById(R.id.recycler_view);
        waitFor("two running processes", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // The avatar column of a row must take less than a quarter of the list's width.
        assertTrue(row(rows, 0).findViewById(R.id.tv_avatar).getWidth() < rows.getWidth() / 4);
        // The checks below all hit htps2, so row 0 of 我的流程 holds the contract submitted last.
        clickRow(rows, 0);
        ContractApprovalDetailActivity detail = next(mine, ContractApprovalDetailActivity.class);

        clickButton(detail, "wfPromptBtn");
        EditText content = dialogView(R.id.et_content);
        // An empty urge text only brings up a toast, and the dialog stays usable for the second
        // try.
        content.setText("");
        dialogView(R.id.tv_confirm).performClick();
        assertEquals("请输入催办内容", lastToast());
        content.setText("请尽快检测");
        dialogView(R.id.tv_confirm).performClick();
        // The toast names the approver the urge went to.
        waitFor("the urge", () -> "已催办张会计".equals(lastToast()));

        clickButton(detail, "wfBackBtn");
        dialogView(R.id.tv_initiate).performClick();
        // Taking the task back sets the previous approver to the starter u1 and the current task
        // back to 申请.
        waitFor("the task back with the starter", () -> "u1".equals(backend.record("NYYWXT_HTPS", "htps2").get("SY_PREAPPROVUSERS")));
        assertEquals("申请", backend.record("NYYWXT_HTPS", "htps2").get("SY_CURRENTTASK"));

        passTime(Duration.ofSeconds(1));
        clickButton(detail, "wfCancelBtn");
        waitFor("the revoke", detail::isFinishing);
        // Revoking resets only htps2 to NOSTATUS. The other process stays in WAIT.
        assertEquals("NOSTATUS", backend.record("NYYWXT_HTPS", "htps2").get("SY_AUDFLAG"));
        assertEquals("WAIT", backend.record("NYYWXT_HTPS", "htps1").get("SY_AUDFLAG"));
    }

    /** The approver, on the step screen: returns one contract to the starter, rejects the other, reads the trace. */
    @Test
    public void approverReturnsRejectsAndTracesTheProcess() {
        signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        submitContract("htps1", "");
        submitContract("htps2", "");
        // Signing in again switches the session to the approver.
        MainActivity main = signIn(APPROVER_PHONE, APPROVER_PASSWORD);
        PendingApprovalActivity pending = openFromWorkbench(main, R.id.layout_pending_approval, PendingApprovalActivity.class);
        RecyclerView rows = pending.findViewById(R.id.recycler_view);
        waitFor("two pending rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        // Row 1 of the pending list is htps1, the contract the return is checked on.
        clickRow(rows, 1);
        ContractInspectionActivity step = next(pending, ContractInspectionActivity.class);
        clickButton(step, "wfReturnBtn");
        dialogView(R.id.tv_initiate).performClick();
        waitFor("the return", () -> "申请".equals(backend.record("NYYWXT_HTPS", "htps1").get("SY_CURRENTTASK")));
        assertEquals("u1", backend.record("NYYWXT_HTPS", "htps1").get("SY_PREAPPROVUSERS"));
        // A returned contract leaves the approver's pending list.
        waitFor("the list without it", () -> rows.getAdapter().getItemCount() == 1);

        passTime(Duration.ofSeconds(1));
        // With htps1 gone, the only remaining row is htps2.
        clickRow(rows, 0);
        ContractInspectionActivity other = next(pending, ContractInspectionActivity.class);
        clickButton(other, "wfRejectBtn");
        dialogView(R.id.tv_initiate).performClick();
        waitFor("the reject", () -> "NOSTATUS".equals(backend.record("NYYWXT_HTPS", "htps2").get("SY_AUDFLAG")));

        // 待审核详情 → 流程追踪: the definition's nodes, the acted ones marked.
        passTime(Duration.ofSeconds(1));
        // The first step screen is still alive after its return, and its title button opens the
        // contract detail.
        step.findViewById(R.id.txt_right).performClick();
        ContractApprovalDetailActivity detail = next(step, ContractApprovalDetailActivity.class);
        View content = detail.findViewById(android.R.id.content);
        waitFor("the contract", () -> visibleTexts(content).contains("王业务"));
        passTime(Duration.ofSeconds(1));
        detail.findViewById(R.id.txt_right).performClick();
        WorkflowActivity trace = next(detail, WorkflowActivity.class);
        View list = trace.findViewById(R.id.recycler_view);
        waitFor("the traced history", () -> visibleTexts(list).contains("待审"));
        // Only the first seven texts of the trace are compared, in order.
        assertEquals(List.of("申请", "管理员", "待审", "土壤检测", "未审", "成本核算", "未审"), visibleTexts(list).subList(0, 7));
    }
}
