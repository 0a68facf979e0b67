package com.welberix.hbj_nong_yi.farm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.IndexItemModel;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.request.WebSocketService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Map;

public class FarmListsTest extends AppTestCase {

    /** MainActivity binds the push service; Robolectric hands it the binder only when told of it. */
    @Before
    public void bindPush() {
        WebSocketService push = Robolectric.setupService(WebSocketService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), WebSocketService.class), push.onBind(null));
    }

    /** Home menu items 20 to 31 and the table each list loads. */
    private static final Object[][] MENUS = {
            {20, FarmPreSowingActivity.class, "BQZB"}, {21, FarmSoilPreparationActivity.class, "ZD"},
            {22, FarmSowActivity.class, "BZ"}, {23, FarmApplyFertilizerActivity.class, "SF"},
            {24, FarmWeedActivity.class, "CC"}, {25, FarmIntertillageActivity.class, "ZG"},
            {26, FarmSprayInsecticideActivity.class, "DY"}, {27, FarmIrrigationActivity.class, "GG"},
            {28, FarmHarvestActivity.class, "SG"}, {29, GrowthManagementActivity.class, "SZGL"},
            {30, AbnormalConditionsActivity.class, "YCQK"}, {31, AgriculturalHarvestActivity.class, "NCSH"},
    };

    @Test
    public void eachMenuItemListsItsRecords() {
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        Activity empty = openMenu(main, 5, 20, FarmPreSowingActivity.class);
        waitFor("the empty view", () -> visibleTexts(empty.getWindow().getDecorView()).contains("暂无数据"));

        for (Object[] menu : MENUS) {
            String prefix = (String) menu[2];
            backend.insert("NYYWXT_" + prefix, Map.of(prefix + "_BH", prefix + "-001"));
            backend.insert("NYYWXT_" + prefix, Map.of(prefix + "_BH", prefix + "-002"));
        }
        for (Object[] menu : MENUS) {
            @SuppressWarnings("unchecked")
            Activity list = openMenu(main, 5, (Integer) menu[0], (Class<? extends Activity>) menu[1]);
            RecyclerView rows = list.findViewById(R.id.recycler_view);
            waitFor(menu[1] + " rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2
                    && rows.getChildCount() > 0);
            List<String> shown = visibleTexts(rows);
            String prefix = (String) menu[2];
            assertTrue(menu[1] + " shows " + shown, shown.contains(prefix + "-002"));
            assertEquals(View.GONE, list.findViewById(R.id.empty_view).getVisibility());
            list.finish();
        }
    }

    /** Taps the home menu item of the given index under its classification tab. */
    private static <T extends Activity> T openMenu(MainActivity main, int classification, int index, Class<T> screen) {
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what MainActivity started before the menu tap (next() reads started activities in order)
        }
        RecyclerView tabs = main.findViewById(R.id.recycler_view_tab);
        tabs.scrollToPosition(classification - 1);
        waitFor("the classification tab", () -> tabs.findViewHolderForAdapterPosition(classification - 1) != null);
        tabs.findViewHolderForAdapterPosition(classification - 1).itemView.performClick();
        GridView grid = main.findViewById(R.id.gv_tab_item);
        passTime(Duration.ofSeconds(1)); // BaseActivity lets one screen open only once in 500 ms
        for (int i = 0; i < grid.getCount(); i++) {
            if (((IndexItemModel) grid.getItemAtPosition(i)).getIndex() == index) {
                grid.performItemClick(null, i, i);
            }
        }
        return next(main, screen);
    }
}
