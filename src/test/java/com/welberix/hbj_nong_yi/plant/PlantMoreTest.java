/*
 * Covers more plant flows: a field harvest built with a land picker, dropdown dialogs and a
 * calendar range, and a pay application submitted into its workflow. Each test opens its list
 * through the home search after signing in, drives the create form and then checks the backend
 * tables. The harvest is refused until a harvest time is picked. The pay application's detail
 * offers three workflow buttons and a trace, and its cancel button revokes the submission.
 */
package com.welberix.hbj_nong_yi.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.land.ChooseLandActivity;
import com.welberix.hbj_nong_yi.main.WorkflowActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The plant jobs beyond PlantTest, each list opened from the home search after signing in. */
public class PlantMoreTest extends AppTestCase {

    @Test
    public void fieldHarvestIsStoredWithItsLandAndHarvestDays() {
        // The test expects this single ended contract to be the only land the picker lists.
        backend.insert("NYYWXT_HTPS", Map.of("HTPS_BH", "HTPS-7", "SY_AUDFLAG", "ENDED"));
        LandHarvestActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "田地收割", LandHarvestActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreateHarvestActivity create = next(list, CreateHarvestActivity.class);

        create.findViewById(R.id.tv_num).performClick();
        ChooseLandActivity lands = openPicker(create, ChooseLandActivity.class);
        RecyclerView rows = lands.findViewById(R.id.recycler_view);
        waitFor("the signed land", () -> rows.getAdapter().getItemCount() == 1);
        clickRow(rows, 0);
        lands.findViewById(R.id.tv_save).performClick();
        // The picker's result is handed back to the create form, which fills in the chosen land.
        returnResult(create, lands);
        ((EditText) create.findViewById(R.id.et_total_area)).setText("30");
        ((EditText) create.findViewById(R.id.et_product_weight)).setText("12");
        create.findViewById(R.id.tv_product_type).performClick();
        chooseInDialog("小麦");
        create.findViewById(R.id.tv_storehouse).performClick();
        chooseInDialog("芮城仓");
        create.findViewById(R.id.tv_save).performClick();
        // Every other field is set by now, so the missing harvest time is the reason for the
        // refusal.
        assertEquals("请收割时间", lastToast());

        create.findViewById(R.id.tv_harvest_time).performClick();
        View calendar = dialogView(R.id.calendar_view);
        // Tapping day 10 and then day 12 picks a range, and that range is stored as the harvest
        // time.
        clickText(calendar, "10");
        clickText(calendar, "12");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the harvest to be saved", create::isFinishing);

        // No harvest was seeded, so the saved one is at index 0.
        Map<String, String> stored = backend.records("NYYWXT_TDSG").get(0);
        // The land field stores the chosen contract's number.
        assertEquals("HTPS-7", stored.get("TDSG_SGTD"));
        assertEquals("30", stored.get("TDSG_SGTDZMJ"));
        // The regex accepts any year and month, so the test does not depend on today's date; the
        // first argument prints the actual value if it fails.
        assertTrue(stored.get("TDSG_SGSJ"), stored.get("TDSG_SGSJ").matches("\\d{4}-\\d{2}-10 到 \\d{4}-\\d{2}-12"));
    }

    @Test
    public void payApplicationDetailOffersTheStartersActionsAndItsTrace() {
        PayApplicationActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "支付申请", PayApplicationActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreatePayApplicationActivity create = next(list, CreatePayApplicationActivity.class);
        ((EditText) create.findViewById(R.id.et_payee_name)).setText("王五");
        ((EditText) create.findViewById(R.id.et_pay_price)).setText("350");
        create.findViewById(R.id.tv_save).performClick();
        confirmReview(create);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Once the application is submitted, its row shows the in-review status.
        waitFor("the application in the list, in review", () -> rows.getAdapter().getItemCount() == 1
                && visibleTexts(row(rows, 0)).contains("审核中"));
        clickRow(rows, 0);
        PayApplicationDetailActivity detail = next(list, PayApplicationDetailActivity.class);

        AdapterView<?> buttons = detail.findViewById(R.id.gv_button);
        waitFor("the workflow buttons", () -> buttons.getAdapter() != null && buttons.getAdapter().getCount() == 3);
        assertEquals(List.of("wfBackBtn", "wfPromptBtn", "wfCancelBtn"), List.of(buttons.getAdapter().getItem(0),
                buttons.getAdapter().getItem(1), buttons.getAdapter().getItem(2)));
        detail.findViewById(R.id.txt_right).performClick();
        RecyclerView nodes = next(detail, WorkflowActivity.class).findViewById(R.id.recycler_view);
        waitFor("the traced task", () -> {
            passTime(Duration.ofMillis(20));
            return visibleTexts(nodes).contains("财务支付");
        });

        // Position 2 is the third button, wfCancelBtn; clicking it revokes the submission, and the
        // record goes back to NOSTATUS.
        buttons.performItemClick(null, 2, 2);
        // The application is the only row in the table, so it is at index 0.
        waitFor("the revoke", () -> "NOSTATUS".equals(backend.records("NYYWXT_ZFSQ").get(0).get("SY_AUDFLAG")));
    }
}
