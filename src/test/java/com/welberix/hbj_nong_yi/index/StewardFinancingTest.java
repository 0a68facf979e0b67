/*
 * Drives the 田管家 flow from search result to financing application, checking what the backend
 * fixture stores and what the screens show afterwards. Two stewards and one contract are seeded,
 * and a new steward is created with that contract chosen in the land picker. The form's apply
 * button then stores a financing record and closes the form. The test finishes by checking that
 * the reloaded list has three rows including a pending one, and that reopening 王五 shows the apply
 * button locked.
 */
package com.welberix.hbj_nong_yi.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.land.ChooseLandActivity;

import org.junit.Test;

import java.util.Map;

/** A 田管家 record created with its land from the land picker and sent on as a financing application. */
public class StewardFinancingTest extends AppTestCase {

    @Test
    public void stewardWithItsLandAppliesForFinancing() {
        backend.insert("NYYWXT_ZZGLI", Map.of("ZZGLI_XM", "张三"));
        backend.insert("NYYWXT_ZZGLI", Map.of("ZZGLI_XM", "李四"));
        // HT-7 is the only land seeded, so it is the row the picker is expected to offer and the
        // label the form must show afterwards.
        backend.insert("NYYWXT_HTPS", Map.of("HTPS_BH", "HT-7", "HTPS_TDMJ", "80"));
        TianStewardActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "田管家", TianStewardActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two stewards", () -> rows.getAdapter().getItemCount() == 2);
        list.findViewById(R.id.txt_right).performClick();
        CreateTianStewardActivity form = next(list, CreateTianStewardActivity.class);
        ((EditText) form.findViewById(R.id.et_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13911110003");

        form.findViewById(R.id.tv_associated_land).performClick();
        ChooseLandActivity lands = openPicker(form, ChooseLandActivity.class);
        clickRow(lands.findViewById(R.id.recycler_view), "HT-7");
        lands.findViewById(R.id.tv_save).performClick();
        // Handing the picker's result back to the form is what fills tv_associated_land, and the
        // next assertion depends on it.
        returnResult(form, lands);
        assertEquals("HT-7", ((TextView) form.findViewById(R.id.tv_associated_land)).getText().toString());

        form.findViewById(R.id.tv_previous).performClick();
        waitFor("the application", form::isFinishing);
        assertEquals("融资申请已提交", lastToast());
        // No TGJRZ rows were seeded, so index 0 can only be the record this submit created.
        Map<String, String> financing = backend.records("NYYWXT_TGJRZ").get(0);
        assertEquals("王五", financing.get("TGJRZ_XM"));
        assertEquals("HT-7", financing.get("TGJRZ_FZTD"));

        // Three rows are the two seeded stewards plus 王五, so the list must have reloaded after the
        // form finished.
        waitFor("the applied steward in the list", () -> rows.getAdapter().getItemCount() == 3
                && visibleTexts(rows).contains("待处理"));
        clickRow(rows, "王五");
        CreateTianStewardActivity applied = next(list, CreateTianStewardActivity.class);
        TextView apply = applied.findViewById(R.id.tv_previous);
        // The label changes only once the reopened record has loaded, hence the wait before the
        // enabled state is checked.
        waitFor("the locked record", () -> "已申请".equals(apply.getText().toString()));
        assertFalse(apply.isEnabled());
    }
}
