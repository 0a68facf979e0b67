/*
 * Drives three paths from a home search result into index screens: the salesman picker of a new
 * contract approval, the package picker of a new farming plan, and a harvest row's read-only
 * detail. Each test waits for its list to load and checks that saving an empty picker just toasts.
 * It then hands the picker's result back to the calling form and reads the form's fields.
 */
package com.welberix.hbj_nong_yi.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.land.ContractApprovalActivity;
import com.welberix.hbj_nong_yi.land.CreateContractApprovalActivity;
import com.welberix.hbj_nong_yi.land.CreateFarmingPlanActivity;
import com.welberix.hbj_nong_yi.land.FarmingPlanActivity;
import com.welberix.hbj_nong_yi.plant.LandHarvestActivity;

import org.junit.Test;

import java.util.Map;

/** The pickers and the read-only screen of index, each reached from its list's HomeSearch result. */
public class IndexPickersTest extends AppTestCase {

    @Test
    public void salesmanPickerOffersTheUsersOfTheSameSentryToTheContract() {
        // The salesman field lives on the create form, so the contract approval list is only a
        // step on the way to it.
        ContractApprovalActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "合同评审",
                ContractApprovalActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreateContractApprovalActivity form = next(list, CreateContractApprovalActivity.class);

        form.findViewById(R.id.tv_salesman_name).performClick();
        ChooseSalesmanActivity salesmen = openPicker(form, ChooseSalesmanActivity.class);
        RecyclerView rows = salesmen.findViewById(R.id.recycler_view);
        // Two rows are expected, and 张会计, the name the mine tab shows for the approver account,
        // must not be among them, so the picker offers a filtered set of users.
        waitFor("the salesmen", () -> rows.getAdapter().getItemCount() == 2);
        assertFalse(visibleTexts(rows).contains("张会计"));
        // Saving before a row is chosen must only toast and leave the picker open, which is why a
        // second save follows the row click.
        salesmen.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择业务员", lastToast());
        clickRow(rows, "李业务");
        salesmen.findViewById(R.id.tv_save).performClick();
        returnResult(form, salesmen);
        assertEquals("李业务", ((TextView) form.findViewById(R.id.tv_salesman_name)).getText().toString());
        // Besides the name, a second value of the chosen user, liyw, must come back into
        // tv_salesman_phone.
        assertEquals("liyw", ((TextView) form.findViewById(R.id.tv_salesman_phone)).getText().toString());
    }

    @Test
    public void comboPickerHandsTheChosenPackagesToTheFarmingPlan() {
        backend.insert("NYYWXT_TCDG", Map.of("TCDG_BH", "TC-1", "TCDG_TCJG", "300"));
        backend.insert("NYYWXT_TCDG", Map.of("TCDG_BH", "TC-2", "TCDG_TCJG", "500"));
        FarmingPlanActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "耕种计划",
                FarmingPlanActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreateFarmingPlanActivity form = next(list, CreateFarmingPlanActivity.class);

        form.findViewById(R.id.tv_manage_package_orders).performClick();
        ChooseComboActivity combos = openPicker(form, ChooseComboActivity.class);
        RecyclerView rows = combos.findViewById(R.id.recycler_view);
        waitFor("two packages", () -> rows.getAdapter().getItemCount() == 2);
        combos.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择套餐", lastToast());
        // Both rows are chosen, so the picker holds several selections, and the click order TC-1
        // then TC-2 matches the expected text.
        clickRow(rows, "TC-1");
        clickRow(rows, "TC-2");
        combos.findViewById(R.id.tv_save).performClick();
        returnResult(form, combos);
        // The chosen numbers come back joined by a comma with no space: TC-1 and TC-2 give
        // TC-1,TC-2.
        assertEquals("TC-1,TC-2", ((TextView) form.findViewById(R.id.tv_manage_package_orders)).getText().toString());
    }

    @Test
    public void harvestRowOpensItsReadOnlyDetail() {
        // TD-001 has only a number and an area, while TD-002 adds crop code 1 and weight 12, the
        // values the detail checks.
        backend.insert("NYYWXT_TDSG", Map.of("TDSG_SGTD", "TD-001", "TDSG_SGTDZMJ", "30"));
        backend.insert("NYYWXT_TDSG", Map.of("TDSG_SGTD", "TD-002", "TDSG_SGTDZMJ", "45",
                "TDSG_NCPZL", "1", "TDSG_NZWSL", "12"));
        LandHarvestActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "田地收割",
                LandHarvestActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two harvests", () -> rows.getAdapter().getItemCount() == 2);
        // Rows show the area with a 亩 suffix, so 45亩 picks TD-002 rather than TD-001 at 30亩.
        clickRow(rows, "45亩");
        HarvestDetailActivity detail = next(list, HarvestDetailActivity.class);
        TextView crop = detail.findViewById(R.id.tv_product_type);
        // Crop code 1 becomes the name 玉米 only after a later load, so the label is waited for
        // rather than read at once.
        waitFor("the crop by name", () -> "玉米".equals(crop.getText().toString()));
        assertEquals("TD-002", ((TextView) detail.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("45亩", ((TextView) detail.findViewById(R.id.tv_total_area)).getText().toString());
        // TDSG_NZWSL 12 is shown with a 吨 suffix.
        assertEquals("12吨", ((TextView) detail.findViewById(R.id.tv_product_weight)).getText().toString());
    }
}
