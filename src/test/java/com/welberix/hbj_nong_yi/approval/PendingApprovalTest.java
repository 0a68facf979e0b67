/*
 * Tests the pending-approval list as the approver, using two contract records submitted by the
 * admin: one with a report file and one without. Opening the newest row shows that the soil step's
 * own check refuses a submit with no file. Opening the other row and confirming moves that record
 * to the next node. Only that record changes; the other stays at the soil step.
 */
package com.welberix.hbj_nong_yi.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.MainActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Map;

public class PendingApprovalTest extends ApprovalTestCase {

    /**
     * A one-entry JSON attachment list; it must be stored unchanged in HTPS_BGFJ.
     */
    private static final String FILE = "[{\"id\":\"k1\",\"path\":\"k1\",\"name\":\"检测报告.pdf\"}]";

    @Test
    public void pendingRowOpensTheSoilStepAndCompletesIt() {
        signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        // htps1 carries the report file and htps2 has none, so only htps1 can pass the soil step.
        submitContract("htps1", FILE);
        submitContract("htps2", "");

        MainActivity main = signIn(APPROVER_PHONE, APPROVER_PASSWORD);
        PendingApprovalActivity pending = openFromWorkbench(main, R.id.layout_pending_approval, PendingApprovalActivity.class);
        RecyclerView rows = pending.findViewById(R.id.recycler_view);
        // The list is filled after loading, so the adapter and both rows are awaited.
        waitFor("two pending rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertTrue(visibleTexts(rows).contains("合同评审"));

        // The newest row (no report file yet) is refused by the screen's own check.
        clickRow(rows, 0);
        ContractInspectionActivity empty = next(pending, ContractInspectionActivity.class);
        clickButton(empty, "wfSubmitBtn");
        assertEquals("请上传文件", lastToast());

        // A second passes before the other row is opened.
        passTime(Duration.ofSeconds(1));
        clickRow(rows, 1);
        ContractInspectionActivity step = next(pending, ContractInspectionActivity.class);
        clickButton(step, "wfSubmitBtn");
        // Submitting opens a confirm dialog, and its initiate action sends the record on.
        dialogView(R.id.tv_initiate).performClick();
        // The move is asynchronous, so the record is polled until its current task is the next
        // node.
        waitFor("the next node", () -> "成本核算".equals(backend.record("NYYWXT_HTPS", "htps1").get("SY_CURRENTTASK")));
        Map<String, String> stored = backend.record("NYYWXT_HTPS", "htps1");
        // The approver is recorded as u2 among the previous approvers.
        assertEquals("u2", stored.get("SY_PREAPPROVUSERS"));
        assertEquals(FILE, stored.get("HTPS_BGFJ"));
        // The refused record is still at the soil step.
        assertEquals("土壤检测", backend.record("NYYWXT_HTPS", "htps2").get("SY_CURRENTTASK"));
    }

}
