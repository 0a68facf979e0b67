/*
 * Walks the 社会资源采购 flow. It lists two seeded records, then creates a record with one child row of
 * name, quantity and category, and submits it. It checks that the parent NYYWXT_SHCG record and
 * the child NYYWXT_YLXX record were stored and linked. Afterwards it reopens the new record from
 * the reloaded list, expects its workflow buttons, and opens its WorkflowActivity trace.
 */
package com.welberix.hbj_nong_yi.takeover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.main.WorkflowActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class SocialProcurementTest extends AppTestCase {

    @Test
    public void listCreateSubmitAndDetail() {
        // These seeds carry no SY_AUDFLAG, unlike the other modules' tests.
        backend.insert("NYYWXT_SHCG", Map.of("SHCG_BH", "NYSHCG-0001"));
        backend.insert("NYYWXT_SHCG", Map.of("SHCG_BH", "NYSHCG-0002"));
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        SocialProcurementActivity list = openMenu(main, "社会资源采购", SocialProcurementActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // This wait checks only the adapter count, then reads both numbers from the laid-out rows.
        waitFor("two rows", () -> rows.getAdapter().getItemCount() == 2);
        assertTrue(visibleTexts(rows).containsAll(List.of("NYSHCG-0001", "NYSHCG-0002")));

        list.findViewById(R.id.txt_right).performClick();
        CreateSocialProcurementActivity create = next(list, CreateSocialProcurementActivity.class);
        create.findViewById(R.id.tv_add_one).performClick();
        RecyclerView childRows = create.findViewById(R.id.recycler_view_add_one);
        // tv_add_one adds one child row. The wait lets it be laid out before its fields are typed
        // into.
        waitFor("a child row", () -> childRows.getChildCount() == 1);
        View row = childRows.getChildAt(0);
        ((EditText) row.findViewById(R.id.et_name)).setText("王农户");
        ((EditText) row.findViewById(R.id.et_num)).setText("120");
        row.findViewById(R.id.tv_category).performClick();
        RecyclerView choices = dialogView(R.id.recycler_view);
        waitFor("the category choices", () -> choices.getChildCount() == 3);
        // The second of the three category choices is expected to store the name 小麦.
        choices.getChildAt(1).performClick();

        create.findViewById(R.id.tv_save).performClick();
        confirmReview(create);

        List<Map<String, String>> saved = backend.records("NYYWXT_SHCG");
        assertEquals(3, saved.size());
        Map<String, String> record = saved.get(2);
        assertEquals("WAIT", record.get("SY_AUDFLAG"));
        assertEquals("子公司经理审核", record.get("SY_CURRENTTASK"));
        assertEquals("张会计", record.get("SY_PREAPPROVUSERNAMES"));
        // YLXX_WJ holds the parent's NYYWXT_SHCG_ID, which is how the child row is tied to the new
        // record.
        Map<String, String> child = backend.records("NYYWXT_YLXX").get(0);
        assertEquals(record.get("NYYWXT_SHCG_ID"), child.get("YLXX_WJ"));
        assertEquals("王农户", child.get("YLXX_XM"));
        assertEquals("120", child.get("YLXX_SL"));
        assertEquals("小麦", child.get("YLXX_PL_NAME"));

        // The list is expected to reload after submit with three items, with the new record first,
        // since child 0 opens it.
        waitFor("the reloaded list", () -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        SocialProcurementDetailActivity detail = next(list, SocialProcurementDetailActivity.class);
        // For the waiting record, the detail should show its number, the child's name and the 取回,
        // 催办 and 撤销 actions.
        waitFor("the record and its workflow buttons", () -> visibleTexts(detail.getWindow().getDecorView())
                .containsAll(List.of(record.get("SHCG_BH"), "王农户", "取回", "催办", "撤销")));
        // txt_right on the detail opens the workflow trace. The trace must show the current
        // 子公司经理审核 step.
        detail.findViewById(R.id.txt_right).performClick();
        WorkflowActivity trace = next(detail, WorkflowActivity.class);
        waitFor("the trace", () -> visibleTexts(trace.getWindow().getDecorView()).contains("子公司经理审核"));
    }
}
