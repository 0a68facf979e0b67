/*
 * Seeds two claims in NYYWXT_OA_BX and opens the reimbursement list as admin. It fills a new
 * claim: an empty save is refused, then amount, reason, payee, card and branch are entered, an
 * expense type is picked from a dialog and an invoice is uploaded. Saving opens a reviewer dialog;
 * the test cancels it, saves again and confirms, and the backend then holds the claim as a third
 * record flagged WAIT. The test then finds that claim in the list, checks its formatted card and
 * branch, opens the detail with its workflow buttons, and then the workflow trace.
 */
package com.welberix.hbj_nong_yi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.ReimbursementModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Reimbursement from home menu 18, created and submitted into workflow 1, then its detail. */
public class ReimbursementTest extends AppTestCase {

    @Test
    public void createSubmitAndFollowInDetail() throws IOException {
        for (String amount : new String[]{"120", "80"}) {
            Map<String, String> row = new HashMap<>();
            row.put("BX_BXJE", amount);
            row.put("BX_SY", "出差");
            backend.insert("NYYWXT_OA_BX", row);
        }
        ReimbursementActivity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "报销审批", ReimbursementActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two claims", () -> rows.getAdapter().getItemCount() == 2);

        list.findViewById(R.id.txt_right).performClick();
        CreateReimbursementActivity create = next(list, CreateReimbursementActivity.class);
        create.findViewById(R.id.tv_save).performClick();
        // With everything empty, the amount is the first field checked.
        assertEquals("请输入报销金额", lastToast());
        ((EditText) create.findViewById(R.id.et_reimbursement)).setText("356.5");
        ((EditText) create.findViewById(R.id.et_reason)).setText("采购农资");
        ((EditText) create.findViewById(R.id.et_payee)).setText("张三");
        ((EditText) create.findViewById(R.id.et_receiving_account)).setText("6222021234567890");
        ((EditText) create.findViewById(R.id.et_bank_payment)).setText("城南支行");
        // The bank name is filled from the card number alone.
        assertEquals("中国工商银行", ((TextView) create.findViewById(R.id.et_bank_name)).getText().toString());
        create.findViewById(R.id.tv_expense_account).performClick();
        // The dialog appears before its content loads, so the test waits for its title view.
        waitFor("the expense types", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        // Picks the second expense type, which the backend record later stores as code 2.
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 1);
        assertEquals("办公费", ((TextView) create.findViewById(R.id.tv_expense_account)).getText().toString());
        create.findViewById(R.id.tv_file).performClick();
        attachFile(create, "invoice.pdf");
        waitFor("the uploaded invoice", () -> "invoice.pdf".equals(((TextView) create.findViewById(R.id.tv_file)).getText().toString()));
        create.findViewById(R.id.tv_save).performClick();
        // Cancelling the reviewer and saving again updates the claim saved first.
        dialogView(R.id.tv_cancel).performClick();
        create.findViewById(R.id.tv_save).performClick();
        confirmReview(create);
        assertEquals("发起成功", lastToast());
        List<Map<String, String>> claims = backend.records("NYYWXT_OA_BX");
        // Three records: the two seeded claims plus this one.
        assertEquals(3, claims.size());
        // The newest record is last.
        Map<String, String> claim = claims.get(claims.size() - 1);
        assertEquals("2", claim.get("BX_FYKM"));
        assertEquals("中国工商银行", claim.get("BX_YXMC"));
        assertEquals("WAIT", claim.get("SY_AUDFLAG"));

        RecyclerAdapter adapter = (RecyclerAdapter) rows.getAdapter();
        // A one-element array lets the lambda record the index; -1 means not found yet, and the
        // loop keeps the last matching row.
        int[] position = {-1};
        waitFor("the submitted claim in the list", () -> {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                ReimbursementModel row = (ReimbursementModel) adapter.getItem(i);
                if ("356.5".equals(row.getBX_BXJE()) && "WAIT".equals(row.getSY_AUDFLAG())) {
                    position[0] = i;
                }
            }
            // Both conditions are required: the list has reloaded to three rows and the new claim
            // is among them.
            return adapter.getItemCount() == 3 && position[0] >= 0;
        });
        View claimRow = row(rows, position[0]);
        // The list row shows the stored digits in groups of four, like the entry field.
        assertEquals("6222 0212 3456 7890", ((TextView) claimRow.findViewById(R.id.tv_receiving_account)).getText().toString());
        assertEquals("城南支行", ((TextView) claimRow.findViewById(R.id.tv_bank_branch)).getText().toString());
        clickRow(rows, position[0]);
        ReimbursementDetailActivity detail = next(list, ReimbursementDetailActivity.class);
        GridView buttons = detail.findViewById(R.id.gv_button);
        // Workflow buttons arrive asynchronously after the detail opens.
        waitFor("the workflow buttons", () -> buttons.getAdapter() != null && buttons.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_button).getVisibility());
        assertEquals("办公费", ((TextView) detail.findViewById(R.id.tv_expense_account)).getText().toString());

        // The title bar's right action opens the workflow trace.
        detail.findViewById(R.id.txt_right).performClick();
        WorkflowActivity trace = next(detail, WorkflowActivity.class);
        RecyclerView steps = trace.findViewById(R.id.recycler_view);
        waitFor("the trace", () -> steps.getAdapter().getItemCount() > 0);
        // The failure message lists every visible text, so a missing step shows what was there
        // instead.
        assertTrue(visibleTexts(trace.getWindow().getDecorView()).toString(),
                visibleTexts(trace.getWindow().getDecorView()).contains("财务合规检查"));
    }
}
