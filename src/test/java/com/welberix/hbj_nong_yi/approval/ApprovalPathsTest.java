/*
 * Covers approval paths through the StepTestCase helpers: the home OA badge, the finished tab of
 * 我的流程, and branch choices on several step screens. Most tests put a record before the approver
 * with sendToApprover, open its step from 待我审批 with openStep, act on the screen and call complete
 * with the table, id and expected next node, which returns the stored record's fields for checks.
 * Others build state by signing in as the admin to submit and as the approver to end tasks, or
 * insert rows straight into the backend before the step loads them.
 */
package com.welberix.hbj_nong_yi.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.index.IndexFragment;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.plant.PayApplicationDetailActivity;
import com.welberix.hbj_nong_yi.request.WorkflowNum;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** The approval paths the other approval tests leave out: the home OA badge, 我的流程's finished tab, branch steps. */
public class ApprovalPathsTest extends StepTestCase {

    /** From the home page: the OA badge counts the approver's tasks and opens 待我审批, whose row opens its step. */
    @Test
    public void homeBadgeCountsAndOpensThePendingList() {
        signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        submitContract("htps1", "");
        // Two contracts give the approver two tasks, so the badge should read 2 and the list show
        // two rows.
        submitContract("htps2", "");
        MainActivity main = signIn(APPROVER_PHONE, APPROVER_PASSWORD);
        View home = null;
        // The loop keeps the view of the last IndexFragment found; with none, home stays null and
        // the lookup below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            home = f instanceof IndexFragment ? f.getView() : home;
        }
        TextView badge = home.findViewById(R.id.tv_pending_approval_num);
        waitFor("the badge", () -> badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString()));
        home.findViewById(R.id.layout_oa_approval).performClick();
        PendingApprovalActivity pending = next(main, PendingApprovalActivity.class);
        RecyclerView rows = pending.findViewById(R.id.recycler_view);
        waitFor("two pending rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // The second row is expected to be htps1, the first contract submitted, so this assertion
        // fixes the list's order.
        clickRow(rows, 1);
        assertEquals("htps1", next(pending, ContractInspectionActivity.class).getIntent().getStringExtra("contract_id"));
    }

    /** 我的流程's 已完结 tab lists the starter's ended process apart from the running one, and its row opens the detail. */
    @Test
    public void myFinishedProcessesTab() {
        signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        submitContract("htps1", "");
        // The payment application is ended below while the contract keeps running, leaving one
        // process for each tab.
        submit(WorkflowNum.workflowNum_3, "zfsq1", "财务支付", Map.of("ZFSQ_SKXM", "张三"));
        signIn(APPROVER_PHONE, APPROVER_PASSWORD);
        // Ends zfsq1 under the approver's login with no assignee given, sending it straight to 结束.
        Map<String, Object> end = new HashMap<>();
        end.put("pdid", WorkflowNum.workflowNum_3.getKey());
        end.put("beanId", "zfsq1");
        end.put("targerTaskName", "结束");
        end.put("submitType", "to_submit");
        ResultModel<Object> r = ApiService.createUserService().completeTask(end).blockingFirst();
        assertTrue(r.message, r.success);

        // Signing back in as the admin, the starter, is needed because 我的流程 lists the processes
        // the user started.
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        ApprovalManagementActivity mine = openFromWorkbench(main, R.id.tv_my_process, ApprovalManagementActivity.class);
        ((ViewPager) mine.findViewById(R.id.custom_view_pager)).setCurrentItem(1);
        RecyclerView[] finished = new RecyclerView[1];
        waitFor("the 已完结 tab", () -> {
            Fragment f = mine.getSupportFragmentManager().getFragments().size() > 1
                    ? mine.getSupportFragmentManager().getFragments().get(1) : null;
            finished[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recycler_view);
            // Waits until that tab's list holds exactly one row, the ended payment application.
            return finished[0] != null && finished[0].getAdapter() != null && finished[0].getAdapter().getItemCount() == 1;
        });
        assertTrue(visibleTexts(row(finished[0], 0)).contains("支付申请"));
        clickRow(finished[0], 0);
        // The finished row opens the payment detail with the record id under pay_application_id.
        assertEquals("zfsq1", next(mine, PayApplicationDetailActivity.class).getIntent().getStringExtra("pay_application_id"));
    }

    /** 异常情况 not reported (否) ends the process instead of going to the manager. */
    @Test
    public void abnormalConditionNotReportedEnds() {
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_22, "ycqk1", "农服主管处理", Map.of("YCQK_BH", "YCQK-1"));
        WhetherReportActivity step = openStep(pending, "农服主管处理", WhetherReportActivity.class);
        step.findViewById(R.id.tv_whether_report).performClick();
        // Choosing 否 is expected to send the process to 已结束 instead of on to the manager, stored
        // as YCQK_SFSB_NAME 否 and SY_AUDFLAG ENDED.
        chooseInDialog("否");
        Map<String, String> stored = complete(step, "NYYWXT_YCQK", "ycqk1", "已结束");
        assertEquals("否", stored.get("YCQK_SFSB_NAME"));
        assertEquals("ENDED", stored.get("SY_AUDFLAG"));
    }

    /** 成本核算 lists the stored rows under one add entry; removing them reloads the list, and none left is refused. */
    @Test
    public void costAccountingRemovesStoredRowsAndRefusesNone() {
        // Both cost rows are tied to htps1 through CBHS_GLTDID and are inserted before the process
        // starts, so the step loads them when it opens.
        backend.insert("NYYWXT_CBHS", Map.of("NYYWXT_CBHS_ID", "cb1", "CBHS_GLTDID", "htps1", "CBHS_ZW", "玉米"));
        backend.insert("NYYWXT_CBHS", Map.of("NYYWXT_CBHS_ID", "cb2", "CBHS_GLTDID", "htps1", "CBHS_ZW", "小麦"));
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_7, "htps1", "成本核算", Map.of());
        ContractCostAccountingActivity step = openStep(pending, "成本核算", ContractCostAccountingActivity.class);
        RecyclerView rows = step.findViewById(R.id.recycler_view);
        // Three items are two stored cost rows plus the add entry.
        waitFor("two cost rows and the add entry", () -> rows.getAdapter().getItemCount() == 3);
        row(rows, 0).findViewById(R.id.iv_del).performClick();
        // Waiting on both the backend count and the list count makes sure the delete was stored
        // and the list reloaded before the next click.
        waitFor("one cost row and the add entry", () -> backend.records("NYYWXT_CBHS").size() == 1 && rows.getAdapter().getItemCount() == 2);
        row(rows, 0).findViewById(R.id.iv_del).performClick();
        waitFor("the add entry alone", () -> backend.records("NYYWXT_CBHS").isEmpty() && rows.getAdapter().getItemCount() == 1);
        clickButton(step, "wfSubmitBtn");
        // With no cost rows left the submit is refused with a toast, and the contract stays at
        // 成本核算.
        assertEquals("请添加成本合算", lastToast());
        assertEquals("成本核算", backend.record("NYYWXT_HTPS", "htps1").get("SY_CURRENTTASK"));
    }

    /** 可行性分析_申请 on a record whose mode is not set yet: 托管 keeps 供应链金融, which is picked and stored. */
    @Test
    public void feasibilityWithoutAModeAsksForSupplyChainFinance() {
        // Only ZZHZ_BH is set, so the record has no cooperation mode yet.
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_10, "zzhz1", "可行性分析_申请", Map.of("ZZHZ_BH", "ZZHZ-1"));
        FeasibilityAnalysisActivity step = openStep(pending, "可行性分析_申请", FeasibilityAnalysisActivity.class);
        // The supply chain finance section shows before any mode is picked and must stay visible
        // after 托管 is chosen.
        assertEquals(View.VISIBLE, step.findViewById(R.id.layout_supply_chain_finance).getVisibility());
        step.findViewById(R.id.tv_cooperation_mode).performClick();
        chooseInDialog("托管");
        assertEquals(View.VISIBLE, step.findViewById(R.id.layout_supply_chain_finance).getVisibility());
        step.findViewById(R.id.tv_supply_chain_finance).performClick();
        chooseInDialog("是");
        Map<String, String> stored = complete(step, "NYYWXT_ZZHZ", "zzhz1", "可行性分析_财务分析");
        // 托管 is stored as mode code 1, and the 是 picked for supply chain finance as name 是 and
        // code 1.
        assertEquals("1", stored.get("ZZHZ_HZMS_CODE"));
        assertEquals("是", stored.get("ZZHZ_GYLJR_NAME"));
        assertEquals("1", stored.get("ZZHZ_GYLJR_CODE"));
    }

    /** 田间收购 at 财务: no voucher is refused; the voucher picked into the grid is uploaded and stored. */
    @Test
    public void fieldAcquisitionVoucherIsRequiredAndUploaded() throws Exception {
        PendingApprovalActivity pending = sendToApprover(WorkflowNum.workflowNum_2, "tjsg1", "财务", Map.of("TJSG_BHAO", "TJSG-1"));
        GranaryFieldAcquisitionApprovalActivity step = openStep(pending, "财务", GranaryFieldAcquisitionApprovalActivity.class);
        // Submitting before any voucher is picked must be refused with the 请上传支付凭证 toast.
        clickButton(step, "wfSubmitBtn");
        assertEquals("请上传支付凭证", lastToast());
        pickIntoGrid(step, R.id.recycler_view_one, "田间凭证.png");
        Map<String, String> stored = complete(step, "NYYWXT_TJSG", "tjsg1", "已结束");
        // The stored voucher field is used as the assertion message, so a failure shows what was
        // saved instead.
        assertTrue(stored.get("TJSG_ZFPZ"), stored.get("TJSG_ZFPZ").contains("田间凭证.png"));
    }
}
