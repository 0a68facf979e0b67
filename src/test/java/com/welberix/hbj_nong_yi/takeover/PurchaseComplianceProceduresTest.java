/*
 * Exercises the 采购合规流程 screens. The list shows two seeded records. On the create screen, a
 * raw-grain picker must refuse to save until a row is chosen, then returns the chosen procurement.
 * A purchase amount and a category from a dialog are also entered. After save and confirmReview,
 * the test checks the stored record's linked procurement number, amount, category code and review
 * state.
 */
package com.welberix.hbj_nong_yi.takeover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.MainActivity;

import org.junit.Test;

import java.util.Map;

public class PurchaseComplianceProceduresTest extends AppTestCase {

    @Test
    public void createWithRawGrainPickerAndSubmit() {
        // This is the only NYYWXT_SHCG record, so the picker should list exactly one row. Its
        // number NYSHCG-0001 is what CGHGSX_YLXX must hold at the end.
        backend.insert("NYYWXT_SHCG", Map.of("NYYWXT_SHCG_ID", "sh1", "SHCG_BH", "NYSHCG-0001", "SY_AUDFLAG", "ENDED"));
        backend.insert("NYYWXT_CGHGSX", Map.of("CGHGSX_BH", "NYCGHG-001", "SY_AUDFLAG", "ENDED"));
        backend.insert("NYYWXT_CGHGSX", Map.of("CGHGSX_BH", "NYCGHG-002", "SY_AUDFLAG", "ENDED"));
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        PurchaseComplianceProceduresActivity list = openMenu(main, "采购合规流程", PurchaseComplianceProceduresActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows", () -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        assertTrue(visibleTexts(rows).contains("NYCGHG-002"));

        list.findViewById(R.id.txt_right).performClick();
        CreatePurchaseComplianceProceduresActivity create = next(list, CreatePurchaseComplianceProceduresActivity.class);
        create.findViewById(R.id.tv_raw_grain_information).performClick();
        ChooseRawGrainInformationActivity picker = next(create, ChooseRawGrainInformationActivity.class);
        // Saving the picker before any row is chosen must leave it open and show the 请选择编号 toast.
        picker.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择编号", lastToast());
        RecyclerView choices = picker.findViewById(R.id.recycler_view);
        // Choosing only after the rows have loaded avoids clicking an empty list.
        waitFor("the procurement row", () -> choices.getChildCount() == 1);
        choices.getChildAt(0).performClick();
        picker.findViewById(R.id.tv_save).performClick();
        // The picker's result is handed back to the create screen here, which fills
        // tv_raw_grain_information.
        returnResult(create, picker);
        ((EditText) create.findViewById(R.id.et_purchase_amount)).setText("5000");
        create.findViewById(R.id.tv_category).performClick();
        RecyclerView categories = dialogView(R.id.recycler_view);
        // The category dialog offers three choices. Choosing the first is expected to store code
        // "1" in CGHGSX_NCPZL_CODE.
        waitFor("the categories", () -> categories.getChildCount() == 3);
        categories.getChildAt(0).performClick();

        create.findViewById(R.id.tv_save).performClick();
        confirmReview(create);
        // Index 2 follows the two seeded records.
        Map<String, String> record = backend.records("NYYWXT_CGHGSX").get(2);
        assertEquals("NYSHCG-0001", record.get("CGHGSX_YLXX"));
        assertEquals("5000", record.get("CGHGSX_CGJE"));
        assertEquals("1", record.get("CGHGSX_NCPZL_CODE"));
        assertEquals("WAIT", record.get("SY_AUDFLAG"));
        // This module's first review step is expected to be 会签审核, not the 子公司经理审核 step the other
        // modules start with.
        assertEquals("会签审核", record.get("SY_CURRENTTASK"));
    }
}
