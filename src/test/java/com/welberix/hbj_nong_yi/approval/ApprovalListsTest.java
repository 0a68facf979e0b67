/*
 * Checks two approver lists: 待我审批 narrowed through its condition dialog, and 已办理, whose two tabs
 * split running from finished processes. The admin first saves records and starts their processes
 * with submitContract and submit, which name u2 as the first assignee, and the approver then signs
 * in and opens the lists from workbench tiles. complete moves a process on through the
 * completeTask call rather than the step screens, so the handled tabs can be checked without
 * walking each step. tab waits for the fragment at a pager position and returns its list.
 */
package com.welberix.hbj_nong_yi.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.Sliding2TabLayout;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class ApprovalListsTest extends ApprovalTestCase {

    /** 待我审批 narrowed by the condition dialog; 已办理 splits running and finished processes into its tabs. */
    @Test
    public void pendingFilterAndHandledTabs() {
        // Signing in as the admin first makes the admin the starter of both processes below.
        signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        submitContract("htps1", "");
        // With the contract this gives the approver two pending tasks, which is why two rows are
        // expected.
        submit(WorkflowNum.workflowNum_3, "zfsq1", "财务支付", Map.of("ZFSQ_SKXM", "张三"));
        MainActivity main = signIn(APPROVER_PHONE, APPROVER_PASSWORD);

        PendingApprovalActivity pending = openFromWorkbench(main, R.id.layout_pending_approval, PendingApprovalActivity.class);
        RecyclerView rows = pending.findViewById(R.id.recycler_view);
        waitFor("two pending rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // txt_right opens the condition dialog; 支付 in et_sender keeps only the payment application
        // of the two rows.
        pending.findViewById(R.id.txt_right).performClick();
        ((EditText) dialogView(R.id.et_sender)).setText("支付");
        dialogView(R.id.tv_confirm).performClick();
        waitFor("the filtered list", () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(visibleTexts(rows).contains("支付申请"));

        // The approver hands the contract on and ends the payment, through the workflow calls.
        complete(WorkflowNum.workflowNum_7, "htps1", "成本核算");
        // The contract goes on to 成本核算 and stays running, while the payment goes to 结束, so each
        // handled tab should hold exactly one row.
        complete(WorkflowNum.workflowNum_3, "zfsq1", "结束");
        HasBeenProcessedActivity handled = openFromWorkbench(main, R.id.layout_has_approval, HasBeenProcessedActivity.class);
        RecyclerView running = tab(handled, 0);
        Sliding2TabLayout tabs = handled.findViewById(R.id.sliding_tab_layout);
        // The tab strip must sit above the pager and draw its selected text in the primary colour.
        assertTrue(tabs.getBottom() <= handled.findViewById(R.id.custom_view_pager).getTop()
                && tabs.getTextSelectColor() == handled.getColor(R.color.colorPrimary));
        waitFor("the running one", () -> running.getAdapter().getItemCount() == 1);
        assertTrue(visibleTexts(running).contains("合同评审"));
        ((ViewPager) handled.findViewById(R.id.custom_view_pager)).setCurrentItem(1);
        RecyclerView finished = tab(handled, 1);
        waitFor("the finished one", () -> finished.getAdapter().getItemCount() == 1);
        assertTrue(visibleTexts(finished).contains("支付申请"));
        assertEquals("已结束", backend.record("NYYWXT_ZFSQ", "zfsq1").get("SY_CURRENTTASK"));
    }

    /**
     * Builds the completeTask fields: the process key, the record id as beanId, the target node
     * and u1 as assignee, then blocks for the reply and fails with the server's message when
     * success is false.
     */
    private static void complete(WorkflowNum process, String id, String next) {
        Map<String, Object> f = new HashMap<>();
        f.put("pdid", process.getKey());
        f.put("beanId", id);
        f.put("targerTaskName", next);
        f.put("assigeeId", "u1");
        f.put("submitType", "to_submit");
        ResultModel<Object> r = ApiService.createUserService().completeTask(f).blockingFirst();
        assertTrue(r.message, r.success);
    }

    private static RecyclerView tab(HasBeenProcessedActivity screen, int position) {
        // A one-slot array lets the lambda hand its result out, since captured locals must be
        // effectively final.
        RecyclerView[] list = new RecyclerView[1];
        waitFor("tab " + position, () -> {
            // Fragments are taken in the manager's list order, so position is assumed to match the
            // tab order; a shorter list or a fragment without a view keeps the wait going.
            Fragment f = screen.getSupportFragmentManager().getFragments().size() > position
                    ? screen.getSupportFragmentManager().getFragments().get(position) : null;
            list[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recycler_view);
            return list[0] != null && list[0].getAdapter() != null;
        });
        return list[0];
    }
}
