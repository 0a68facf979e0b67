package com.welberix.hbj_nong_yi.approval;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.common.base.RecyclerAdapter;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.ApprovalInfoModel;
import com.welberix.hbj_nong_yi.request.WorkflowNum;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The step tests' way in: a record sent to a node, reached by its assignee through 待我审批, sent on from the step screen. */
abstract class StepTestCase extends ApprovalTestCase {

    /** The admin saves the record and sends it to the node; the approver opens 待我审批. */
    static PendingApprovalActivity sendToApprover(WorkflowNum process, String id, String node, Map<String, String> fields) {
        signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        submit(process, id, node, fields);
        return openFromWorkbench(signIn(APPROVER_PHONE, APPROVER_PASSWORD), R.id.layout_pending_approval, PendingApprovalActivity.class);
    }

    /**
     * Taps the pending row once it stands at the node, and returns the step screen it opens once its record is in
     * (its workflow buttons come with the record, so a file picked earlier is not overwritten by the loaded record).
     */
    static <T extends Activity> T openStep(PendingApprovalActivity pending, String node, Class<T> screen) {
        RecyclerView rows = pending.findViewById(R.id.recycler_view);
        waitFor("the row at " + node, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1
                && node.equals(((ApprovalInfoModel.RowsBean) ((RecyclerAdapter) rows.getAdapter()).getItem(0)).getTaskName()));
        clickRow(rows, 0);
        T step = next(pending, screen);
        GridView buttons = step.findViewById(R.id.gv_button);
        waitFor("the step's buttons", () -> buttons.getAdapter() != null);
        return step;
    }

    /**
     * 提交 on the step screen, confirmed in the review dialog; waits until the stand-in holds the record at the
     * next node (some step screens stay open and reload after the task is done, so their closing is no sign).
     */
    static Map<String, String> complete(Activity step, String table, String id, String nextNode) {
        clickButton(step, "wfSubmitBtn");
        try {
            dialogView(R.id.tv_initiate).performClick();
        } catch (AssertionError e) {
            throw new AssertionError("no review dialog; last toast: " + lastToast(), e);
        }
        try {
            waitFor("the record at " + nextNode, () -> nextNode.equals(backend.record(table, id).get("SY_CURRENTTASK")));
        } catch (AssertionError e) {
            throw new AssertionError("at " + backend.record(table, id).get("SY_CURRENTTASK") + "; last toast: " + lastToast(), e);
        }
        return backend.record(table, id);
    }

    /** Taps the last cell of an attachment grid (its add cell) and picks a file; waits for the new cell. */
    static void pickIntoGrid(Activity screen, int grid, String name) throws IOException {
        RecyclerView files = screen.findViewById(grid);
        waitFor("the attachment grid", () -> files.getAdapter() != null && files.getAdapter().getItemCount() > 0);
        int before = files.getAdapter().getItemCount();
        clickRow(files, before - 1);
        attach(screen, name);
        waitFor("the uploaded file", () -> files.getAdapter().getItemCount() > before);
    }

    /** Picks a file through the attachment dialog's "from phone" entry and the system chooser. */
    static void attach(Activity screen, String name) throws IOException {
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_pic_from_phone).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        File file = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes(StandardCharsets.UTF_8));
        }
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
