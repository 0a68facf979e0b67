/*
 * Exercises the home search. An empty query only toasts, a query matches menu entries by name, and
 * opening a result starts its list screen with the table code as the code extra. The 田管家 list,
 * reached through the same search, shows the seeded rows. A new steward created through its form
 * must be saved with the typed fields, must reload the list and must close the form. searchFor
 * types and submits a query and waits for results, and steward seeds records.
 */
package com.welberix.hbj_nong_yi.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.land.ContractApprovalActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAndStewardTest extends AppTestCase {

    @Test
    public void searchTheMenuByNameAndOpenAResult() {
        HomeSearchActivity search = openSearch(signIn(ADMIN_PHONE, ADMIN_PASSWORD));
        search.findViewById(R.id.bt_search).performClick();
        assertEquals("请输入搜索内容", lastToast());

        // 合同 matches 合同评审 but not 田管家, so the results are filtered by the typed text.
        RecyclerView results = searchFor(search, "合同");
        assertTrue(visibleTexts(results).contains("合同评审"));
        assertFalse(visibleTexts(results).contains("田管家"));
        results.getChildAt(0).performClick();
        ContractApprovalActivity list = next(search, ContractApprovalActivity.class);
        // The list gets its table through the code extra, here NYYWXT_HTPS, the table the contract
        // tests seed.
        assertEquals("NYYWXT_HTPS", list.getIntent().getStringExtra("code"));
    }

    @Test
    public void stewardListShowsRecordsAndCreatesOne() {
        steward("张三", "13911110001");
        steward("李四", "13911110002");
        HomeSearchActivity search = openSearch(signIn(ADMIN_PHONE, ADMIN_PASSWORD));
        searchFor(search, "田管家").getChildAt(0).performClick();
        TianStewardActivity list = next(search, TianStewardActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Both the adapter count and the laid-out children are awaited, so both rows exist as
        // views before their texts are read.
        waitFor("two stewards", () -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        List<String> texts = visibleTexts(rows);
        assertTrue(texts.contains("张三") && texts.contains("李四"));

        TextView create = list.findViewById(R.id.txt_right);
        assertEquals("创建", create.getText().toString());
        create.performClick();
        CreateTianStewardActivity form = next(list, CreateTianStewardActivity.class);
        ((EditText) form.findViewById(R.id.et_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13911110003");
        ((EditText) form.findViewById(R.id.et_planting_area)).setText("120");
        form.findViewById(R.id.tv_save).performClick();
        // Three records are the two seeded stewards plus the new one.
        waitFor("the saved steward", () -> backend.records("NYYWXT_ZZGLI").size() == 3);
        Map<String, String> saved = backend.records("NYYWXT_ZZGLI").stream()
                .filter(r -> "王五".equals(r.get("ZZGLI_XM"))).findFirst().get();
        assertEquals("13911110003", saved.get("ZZGLI_LXDH"));
        // The planting area is stored as the typed text, 120, in ZZGLI_ZZMJ.
        assertEquals("120", saved.get("ZZGLI_ZZMJ"));
        // After the save the list reloads to three rows, and the form is finishing.
        waitFor("the list reloaded", () -> rows.getAdapter().getItemCount() == 3);
        assertTrue(form.isFinishing());
    }

    private static RecyclerView searchFor(HomeSearchActivity search, String name) {
        ((EditText) search.findViewById(R.id.et_search)).setText(name);
        search.findViewById(R.id.bt_search).performClick();
        RecyclerView results = search.findViewById(R.id.recycler_view);
        // Waits for at least one laid-out result, so a query matching nothing would time out here
        // rather than return an empty list.
        waitFor("results for " + name, () -> results.getChildCount() > 0);
        return results;
    }

    private static void steward(String name, String phone) {
        Map<String, String> fields = new HashMap<>();
        fields.put("ZZGLI_XM", name);
        fields.put("ZZGLI_LXDH", phone);
        backend.insert("NYYWXT_ZZGLI", fields);
    }
}
