package com.welberix.hbj_nong_yi.takeover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class RawGrainInfoSummaryTest extends AppTestCase {

    /** MainActivity binds the push service; Robolectric hands it the binder only when told of it. */
    @Before
    public void bindPush() {
        WebSocketService push = Robolectric.setupService(WebSocketService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), WebSocketService.class), push.onBind(null));
    }

    @Test
    public void creatorStartsTheReviewFromTheDetail() {
        backend.insert("NYYWXT_YLXXHZ", Map.of("YLXXHZ_BH", "YLHZ-001", "SY_AUDFLAG", "ENDED"));
        backend.insert("NYYWXT_YLXXHZ", Map.of("NYYWXT_YLXXHZ_ID", "hz2", "YLXXHZ_BH", "YLHZ-002", "SY_CREATEUSERID", "u1"));
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        RawGrainInfoSummaryActivity list = openMenu(main, 2, 34, RawGrainInfoSummaryActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows", () -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        assertTrue(visibleTexts(rows).contains("YLHZ-002"));

        rows.getChildAt(0).performClick();
        RawGrainInfoSummaryDetailActivity detail = next(list, RawGrainInfoSummaryDetailActivity.class);
        GridView buttons = detail.findViewById(R.id.gv_button);
        waitFor("the start button", () -> visibleTexts(detail.getWindow().getDecorView()).contains("发起审核"));
        buttons.performItemClick(null, 0, 0);
        dialogView(R.id.tv_initiate).performClick();
        waitFor("the review to start", detail::isFinishing);
        Map<String, String> record = backend.record("NYYWXT_YLXXHZ", "hz2");
        assertEquals("WAIT", record.get("SY_AUDFLAG"));
        assertEquals("汇总审核", record.get("SY_CURRENTTASK"));
        assertEquals("张会计", record.get("SY_PREAPPROVUSERNAMES"));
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
        for (int i = 0; i < grid.getCount(); i++) {
            if (((IndexItemModel) grid.getItemAtPosition(i)).getIndex() == index) {
                grid.performItemClick(null, i, i);
            }
        }
        return next(main, screen);
    }

    private static <V extends View> V dialogView(int id) {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }
}
