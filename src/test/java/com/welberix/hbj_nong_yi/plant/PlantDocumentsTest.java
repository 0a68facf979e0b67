/*
 * Covers the document and edit flows of the materials order, the package issue and the process
 * record. Each test seeds backend tables as maps from column name to value, signs in, and opens a
 * list through the home search. It then drives the create, edit or detail screens and reads the
 * tables back. Documents are stored as "name*key", and the preview address uses the part after the
 * '*'. A submitted order goes to WAIT at a named task; its detail offers three workflow buttons
 * and a trace screen that lists that task.
 */
package com.welberix.hbj_nong_yi.plant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.WorkflowActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The materials order's submit and detail, and the package issue's document icon, each list opened from the home search after signing in. */
public class PlantDocumentsTest extends AppTestCase {

    @Test
    public void materialsOrderSubmitsIntoItsWorkflowAndItsDetailOpensTheDocument() throws Exception {
        // The seeded ended order gives the list one row before the new order is created, so the
        // new record is at index 1.
        backend.insert("NYYWXT_NZDDSQ", Map.of("NZDDSQ_YWLX_NAME", "化肥订单", "NZDDSQ_CSJG", "700", "SY_AUDFLAG", "ENDED"));
        AgriculturalMaterialsOrderApplicationActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD),
                "农资订单申请", AgriculturalMaterialsOrderApplicationActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreateAgriculturalMaterialsOrderApplicationActivity create = next(list, CreateAgriculturalMaterialsOrderApplicationActivity.class);
        create.findViewById(R.id.tv_business_type).performClick();
        chooseInDialog("种子订单");
        ((EditText) create.findViewById(R.id.et_sell_price)).setText("900");
        create.findViewById(R.id.tv_updating_files).performClick();
        attachFile(create, "bill.txt");
        TextView file = create.findViewById(R.id.tv_updating_files);
        // The file name appears in the field only once the upload has finished, so saving before
        // that point would lack the document.
        waitFor("the upload", () -> "bill.txt".equals(file.getText().toString()));
        create.findViewById(R.id.tv_save).performClick();
        // Pressing save and then confirming the review submits the order into its workflow.
        confirmReview(create);
        Map<String, String> saved = backend.records("NYYWXT_NZDDSQ").get(1);
        assertEquals("WAIT", saved.get("SY_AUDFLAG"));
        assertEquals("财务复核", saved.get("SY_CURRENTTASK"));

        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Waiting for both the count of two and the new row's text makes sure the list has
        // reloaded after the submit.
        waitFor("two rows, the order in review", () -> rows.getAdapter().getItemCount() == 2 && visibleTexts(rows).contains("种子订单"));
        clickRow(rows, "种子订单");
        AgriculturalMaterialsOrderApplicationDetailActivity detail = next(list, AgriculturalMaterialsOrderApplicationDetailActivity.class);
        TextView document = detail.findViewById(R.id.tv_document_attachment);
        waitFor("the document", () -> "bill.txt".equals(document.getText().toString()));
        document.performClick();
        // split takes a regex, so the '*' is escaped. Index 1 is the key; for example,
        // "bill.txt*k1" gives "k1".
        assertEquals("http://files.example/je/document/preview?fileKey=" + saved.get("NZDDSQ_DJFJ").split("\\*")[1],
                shadowOf(detail).getNextStartedActivity().getDataString());

        AdapterView<?> buttons = detail.findViewById(R.id.gv_button);
        waitFor("the workflow buttons", () -> buttons.getAdapter() != null && buttons.getAdapter().getCount() == 3);
        // The order is checked as well as the set: back, then prompt, then cancel.
        assertEquals(List.of("wfBackBtn", "wfPromptBtn", "wfCancelBtn"), List.of(buttons.getAdapter().getItem(0),
                buttons.getAdapter().getItem(1), buttons.getAdapter().getItem(2)));
        passTime(Duration.ofSeconds(1));
        detail.findViewById(R.id.txt_right).performClick();
        RecyclerView nodes = next(detail, WorkflowActivity.class).findViewById(R.id.recycler_view);
        waitFor("the traced task", () -> {
            // Each poll advances the clock by 20 ms, so that scheduled work on the trace screen
            // can run between checks.
            passTime(Duration.ofMillis(20));
            return visibleTexts(nodes).contains("财务复核");
        });
    }

    @Test
    public void packageIssueRowOpensItsDocument() {
        // Only the first package issue carries a document, as "name*key"; the second has none.
        backend.insert("NYYWXT_TCFF", Map.of("TCFF_BH", "TCFF-01", "TCFF_DJSC", "发放单.pdf*k1"));
        backend.insert("NYYWXT_TCFF", Map.of("TCFF_BH", "TCFF-02"));
        PackageSignActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "套餐发放", PackageSignActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows", () -> rows.getAdapter().getItemCount() == 2 && visibleTexts(rows).contains("发放单.pdf"));
        // The test expects the row at adapter position 1 to be the seeded issue that has the
        // document.
        row(rows, 1).findViewById(R.id.layout_document).performClick();
        // The key k1 is the part of the stored value after the '*'.
        assertEquals("http://files.example/je/document/preview?fileKey=k1", shadowOf(list).getNextStartedActivity().getDataString());
    }

    @Test
    public void processRecordRowReopensInItsFormAndUpdatesItsMaterials() {
        // The first record is given the explicit id g1 so that the material row below and the
        // later lookup by id can refer to it.
        backend.insert("NYYWXT_GZJL", Map.of("NYYWXT_GZJL_ID", "g1", "GZJL_BH", "GCJL-01", "GZJL_RGS", "3"));
        backend.insert("NYYWXT_GZJL", Map.of("GZJL_BH", "GCJL-02", "GZJL_RGS", "4"));
        // GCNZ_GLGCID ties this material row to record g1.
        backend.insert("NYYWXT_GCNZ", Map.of("GCNZ_GLGCID", "g1", "GCNZ_NZMC", "3", "GCNZ_YL", "50"));
        ProcessRecordActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "过程记录", ProcessRecordActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows", () -> visibleTexts(rows).containsAll(List.of("GCJL-01", "GCJL-02")));
        clickRow(rows, "GCJL-01");
        CreateProcessRecordActivity edit = next(list, CreateProcessRecordActivity.class);
        EditText labor = edit.findViewById(R.id.et_number_labor);
        RecyclerView materials = edit.findViewById(R.id.recycler_view);
        // Both the labor value and the single material row must be shown before editing, because
        // the edits below target these views.
        waitFor("the stored record and its material", () -> "3".equals(labor.getText().toString())
                && materials.getAdapter().getItemCount() == 1);
        labor.setText("8");
        ((EditText) row(materials, 0).findViewById(R.id.et_num)).setText("60");
        edit.findViewById(R.id.tv_save).performClick();
        waitFor("the update", edit::isFinishing);
        assertEquals("8", backend.record("NYYWXT_GZJL", "g1").get("GZJL_RGS"));
        // The count stays at two, so the save updated g1 rather than inserting a new record.
        assertEquals(2, backend.records("NYYWXT_GZJL").size());
        List<Map<String, String>> material = backend.records("NYYWXT_GCNZ");
        // One material row, now holding 60, shows that the existing row was updated and not
        // duplicated.
        assertEquals(1, material.size());
        assertEquals("60", material.get(0).get("GCNZ_YL"));
    }

    @Test
    public void materialsOrderDraftReopensInItsFormAndIsUpdated() {
        // A draft (NOSTATUS) with the id n1 opens in the form and not in the read-only detail.
        backend.insert("NYYWXT_NZDDSQ", Map.of("NYYWXT_NZDDSQ_ID", "n1", "NZDDSQ_YWLX_CODE", "2", "NZDDSQ_YWLX_NAME", "种子订单",
                "NZDDSQ_CSJG", "900", "NZDDSQ_DJFJ", "bill.txt*k1", "SY_AUDFLAG", "NOSTATUS"));
        backend.insert("NYYWXT_NZDDSQ", Map.of("NZDDSQ_YWLX_NAME", "化肥订单", "SY_AUDFLAG", "ENDED"));
        AgriculturalMaterialsOrderApplicationActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD),
                "农资订单申请", AgriculturalMaterialsOrderApplicationActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows", () -> visibleTexts(rows).containsAll(List.of("种子订单", "化肥订单")));
        clickRow(rows, "种子订单");
        CreateAgriculturalMaterialsOrderApplicationActivity edit = next(list, CreateAgriculturalMaterialsOrderApplicationActivity.class);
        EditText price = edit.findViewById(R.id.et_sell_price);
        waitFor("the stored draft", () -> "900".equals(price.getText().toString()));
        price.setText("950");
        // This control saves the edit without starting a workflow; the test waits for the form to
        // finish.
        edit.findViewById(R.id.tv_previous).performClick();
        waitFor("the update", edit::isFinishing);
        Map<String, String> saved = backend.record("NYYWXT_NZDDSQ", "n1");
        assertEquals("950", saved.get("NZDDSQ_CSJG"));
        // The fields left untouched, the type code and the document, must keep their stored values
        // through the update.
        assertEquals("2", saved.get("NZDDSQ_YWLX_CODE"));
        assertEquals("bill.txt*k1", saved.get("NZDDSQ_DJFJ"));
        // Still two records, so the update did not insert a copy.
        assertEquals(2, backend.records("NYYWXT_NZDDSQ").size());
    }
}
