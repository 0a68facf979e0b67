/*
 * Checks that clicking a stored machinery row reopens the create form filled from that row. Saving
 * then updates the row in place, keeping its codes and ID number and adding no row.
 */
package com.welberix.hbj_nong_yi.equipment;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** The machinery edit: every machinery row reopens its form, opened through its HomeSearch result. */
public class MachineryEditTest extends AppTestCase {

    @Test
    public void machineryRowReopensInItsFormAndIsUpdated() {
        // The explicit ID m1 lets the test read back the updated row by its key.
        backend.insert("NYYWXT_NJXX", Map.of("NYYWXT_NJXX_ID", "m1", "NJXX_JSYXM", "赵一", "NJXX_SFZ", "140100199001011234",
                "NJXX_NJZL_CODE", "3", "NJXX_NJZL_NAME", "收割机", "NJXX_NJYT_CODE", "2", "NJXX_NJYT_NAME", "收获"));
        backend.insert("NYYWXT_NJXX", Map.of("NJXX_JSYXM", "钱二", "NJXX_NJZL_NAME", "播种机"));
        AgriculturalEquipmentActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "农机信息",
                AgriculturalEquipmentActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows", () -> visibleTexts(rows).containsAll(List.of("赵一", "钱二")));
        clickRow(rows, "赵一");
        CreateAgriculturalMachineryActivity edit = next(list, CreateAgriculturalMachineryActivity.class);
        EditText name = edit.findViewById(R.id.et_name);
        // The form fills asynchronously, so the stored name must arrive before the new one is
        // typed over it.
        waitFor("the stored machinery", () -> "赵一".equals(name.getText().toString()));
        name.setText("赵一一");
        edit.findViewById(R.id.tv_save).performClick();
        waitFor("the update", edit::isFinishing);
        Map<String, String> saved = backend.record("NYYWXT_NJXX", "m1");
        assertEquals("赵一一", saved.get("NJXX_JSYXM"));
        assertEquals("3", saved.get("NJXX_NJZL_CODE"));
        assertEquals("140100199001011234", saved.get("NJXX_SFZ"));
        // Still two rows: the save updated m1 instead of inserting a copy.
        assertEquals(2, backend.records("NYYWXT_NJXX").size());
    }
}
