/*
 * Opens every 田间管理 menu item and checks that its list shows the two records seeded into its table.
 * Before seeding, it confirms that an empty table shows the empty view.
 */
package com.welberix.hbj_nong_yi.farm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.MainActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class FarmListsTest extends AppTestCase {

    /** The home menu items of 田间管理 and the table each list loads. */
    private static final Object[][] MENUS = {
            {"播前准备", FarmPreSowingActivity.class, "BQZB"}, {"土壤整备", FarmSoilPreparationActivity.class, "ZD"},
            {"播种管理", FarmSowActivity.class, "BZ"}, {"施肥管理", FarmApplyFertilizerActivity.class, "SF"},
            {"除草管理", FarmWeedActivity.class, "CC"}, {"中耕管理", FarmIntertillageActivity.class, "ZG"},
            {"防虫管理", FarmSprayInsecticideActivity.class, "DY"}, {"浇水管理", FarmIrrigationActivity.class, "GG"},
            {"犁地/收割管理", FarmHarvestActivity.class, "SG"}, {"生长管理", GrowthManagementActivity.class, "SZGL"},
            {"异常情况", AbnormalConditionsActivity.class, "YCQK"}, {"收获管理", AgriculturalHarvestActivity.class, "NCSH"},
    };

    @Test
    public void eachMenuItemListsItsRecords() {
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        Activity empty = openMenu(main, "播前准备", FarmPreSowingActivity.class);
        // The empty check runs before any record is seeded.
        waitFor("the empty view", () -> visibleTexts(empty.getWindow().getDecorView()).contains("暂无数据"));

        for (Object[] menu : MENUS) {
            String prefix = (String) menu[2];
            // For example, BQZB seeds NYYWXT_BQZB with BQZB_BH set to BQZB-001, then to BQZB-002.
            backend.insert("NYYWXT_" + prefix, Map.of(prefix + "_BH", prefix + "-001"));
            backend.insert("NYYWXT_" + prefix, Map.of(prefix + "_BH", prefix + "-002"));
        }
        for (Object[] menu : MENUS) {
            @SuppressWarnings("unchecked")
            Activity list = openMenu(main, (String) menu[0], (Class<? extends Activity>) menu[1]);
            RecyclerView rows = list.findViewById(R.id.recycler_view);
            // The adapter count is checked together with laid-out children, so visibleTexts reads
            // rendered rows.
            waitFor(menu[1] + " rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2
                    && rows.getChildCount() > 0);
            List<String> shown = visibleTexts(rows);
            String prefix = (String) menu[2];
            assertTrue(menu[1] + " shows " + shown, shown.contains(prefix + "-002"));
            assertEquals(View.GONE, list.findViewById(R.id.empty_view).getVisibility());
            // Each list is finished before the next menu item is opened.
            list.finish();
        }
    }
}
