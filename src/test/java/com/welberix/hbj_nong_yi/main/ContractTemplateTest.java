/*
 * Seeds two contract templates in NYYWXT_HTMB and opens their list as admin. It creates a third
 * template with a name, a version and an uploaded attachment, whose stored HTMB_MBFJ must begin
 * with the file name and a '*'. It then edits one seeded template, finding its row by name in the
 * adapter rather than by order. The edit must change the stored version without adding a record.
 */
package com.welberix.hbj_nong_yi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.common.base.RecyclerAdapter;
import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.ContractTemplateModel;

import org.junit.Test;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Contract templates, listed from home menu 17, created with an attachment and edited. */
public class ContractTemplateTest extends AppTestCase {

    @Test
    public void listCreateWithAttachmentAndEdit() throws IOException {
        for (String name : new String[]{"土地流转合同", "农资采购合同"}) {
            Map<String, String> row = new HashMap<>();
            row.put("HTMB_HTMC", name);
            row.put("HTMB_HTBB", "V1");
            backend.insert("NYYWXT_HTMB", row);
        }
        ContractTemplateActivity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "合同模板", ContractTemplateActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The list loads asynchronously, so the test polls the adapter count.
        waitFor("two templates", () -> rows.getAdapter().getItemCount() == 2);
        assertTrue(visibleTexts(list.getWindow().getDecorView()).contains("农资采购合同"));

        list.findViewById(R.id.txt_right).performClick();
        CreateContractTemplateActivity create = next(list, CreateContractTemplateActivity.class);
        ((EditText) create.findViewById(R.id.et_contract_name)).setText("种植合作合同");
        ((EditText) create.findViewById(R.id.et_contract_version)).setText("V2");
        create.findViewById(R.id.tv_file).performClick();
        attachFile(create, "model.docx");
        TextView file = create.findViewById(R.id.tv_file);
        waitFor("the uploaded name", () -> "model.docx".equals(file.getText().toString()));
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the new template in the list", () -> rows.getAdapter().getItemCount() == 3);
        // The new template is the third stored record, after the two seeded ones.
        Map<String, String> saved = backend.records("NYYWXT_HTMB").get(2);
        assertEquals("种植合作合同", saved.get("HTMB_HTMC"));
        // The assertion message is the stored value, so a failure shows what was actually saved.
        assertTrue(saved.get("HTMB_MBFJ"), saved.get("HTMB_MBFJ").startsWith("model.docx*"));

        // Taken before editing so the edited row's ID can be looked up; index 0 is the first
        // seeded template.
        List<Map<String, String>> before = backend.records("NYYWXT_HTMB");
        RecyclerAdapter adapter = (RecyclerAdapter) rows.getAdapter();
        int position = 0;
        // Walks the adapter until the row named like the first seeded template.
        while (!"土地流转合同".equals(((ContractTemplateModel) adapter.getItem(position)).getHTMB_HTMC())) {
            position++;
        }
        clickRow(rows, position);
        CreateContractTemplateActivity edit = next(list, CreateContractTemplateActivity.class);
        EditText version = edit.findViewById(R.id.et_contract_version);
        // The edit form fills in the stored values asynchronously, so the test waits for V1 first;
        // otherwise that load could overwrite the V3 typed next.
        waitFor("the stored template", () -> "V1".equals(version.getText().toString()));
        version.setText("V3");
        edit.findViewById(R.id.tv_save).performClick();
        // A successful update closes the edit screen.
        waitFor("the update", () -> edit.isFinishing());
        String id = before.get(0).get("NYYWXT_HTMB_ID");
        assertEquals("V3", backend.record("NYYWXT_HTMB", id).get("HTMB_HTBB"));
        // Still three records: saving an existing template updates it in place.
        assertEquals(3, backend.records("NYYWXT_HTMB").size());
    }
}
