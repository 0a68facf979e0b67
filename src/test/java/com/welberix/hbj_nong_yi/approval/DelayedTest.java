/*
 * Checks that 延时审批 lists the approver's overdue tasks and opens their step screen. The admin
 * submits two contracts, the backend's delay is set to zero so both tasks count as overdue at
 * once, and the approver opens the tile, expects two 合同评审 rows and clicks one.
 */
package com.welberix.hbj_nong_yi.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.MainActivity;

import org.junit.Test;

import java.time.Duration;

/** 延时审批 lists the approver's pending tasks that have waited past the delay, and opens them like 待我审批. */
public class DelayedTest extends ApprovalTestCase {

    @Test
    public void overdueTasksAreListedAndOpenTheirStep() {
        signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        submitContract("htps1", "");
        submitContract("htps2", "");
        // A zero delay makes every pending task overdue without passing time.
        backend.setDelay(Duration.ZERO);
        MainActivity main = signIn(APPROVER_PHONE, APPROVER_PASSWORD);
        DelayProcessingActivity delayed = openFromWorkbench(main, R.id.layout_approved, DelayProcessingActivity.class);
        RecyclerView rows = delayed.findViewById(R.id.recycler_view);
        waitFor("two delayed rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertTrue(visibleTexts(row(rows, 0)).contains("合同评审"));
        // As in 待我审批, the second row is expected to be htps1, the first contract submitted.
        clickRow(rows, 1);
        ContractInspectionActivity step = next(delayed, ContractInspectionActivity.class);
        assertEquals("htps1", step.getIntent().getStringExtra("contract_id"));
    }
}
