/*
 * Runs the same list, create, submit and detail checks over the three 销售 modules in MODULES, under
 * one sign-in. Each module's table and number field come from its prefix, as NYYWXT_ + prefix and
 * prefix + _BH. The create screen is saved with no fields filled, and the new record must wait at
 * 子公司经理审核. It must also reopen from the reloaded list with 催办 and 撤销 shown.
 */
package com.welberix.hbj_nong_yi.takeover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.MainActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class TakeoverSalesTest extends AppTestCase {

    /** The 销售 menu items: list, create screen, detail screen, table, number field. */
    private static final Object[][] MODULES = {
            {"托管-合营", JointVentureActivity.class, CreateJointVentureActivity.class, JointVentureDetailActivity.class, "HY"},
            {"托管加工", TrusteeshipActivity.class, CreateTrusteeshipActivity.class, TrusteeshipDetailActivity.class, "TGLSSG"},
            {"一票两卖", PackageSalesActivity.class, CreatePackageSalesActivity.class, PackageSalesDetailActivity.class, "TCXS"},
    };

    /**
     * The unchecked casts turn MODULES entries back into activity classes.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void eachSalesModuleListsCreatesSubmitsAndShowsTheRecord() {
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        for (Object[] module : MODULES) {
            String prefix = (String) module[4];
            // For prefix HY this inserts HY-001 and HY-002 into NYYWXT_HY, both finished.
            backend.insert("NYYWXT_" + prefix, Map.of(prefix + "_BH", prefix + "-001", "SY_AUDFLAG", "ENDED"));
            backend.insert("NYYWXT_" + prefix, Map.of(prefix + "_BH", prefix + "-002", "SY_AUDFLAG", "ENDED"));
            Activity list = openMenu(main, (String) module[0], (Class<? extends Activity>) module[1]);
            RecyclerView rows = list.findViewById(R.id.recycler_view);
            waitFor(prefix + " rows", () -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
            assertTrue(visibleTexts(rows).contains(prefix + "-002"));

            list.findViewById(R.id.txt_right).performClick();
            Activity create = next(list, (Class<? extends Activity>) module[2]);
            // Nothing is typed before saving; the test expects each module to accept an empty
            // form.
            create.findViewById(R.id.tv_save).performClick();
            confirmReview(create);
            // Index 2 follows that module's two seeded records.
            Map<String, String> record = backend.records("NYYWXT_" + prefix).get(2);
            assertEquals("WAIT", record.get("SY_AUDFLAG"));
            assertEquals("子公司经理审核", record.get("SY_CURRENTTASK"));

            // The same rows view is expected to refresh to three items after the submit, with the
            // new record at child 0.
            waitFor(prefix + " reloaded", () -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);
            rows.getChildAt(0).performClick();
            Activity detail = next(list, (Class<? extends Activity>) module[3]);
            waitFor(prefix + " detail", () -> visibleTexts(detail.getWindow().getDecorView()).containsAll(
                    List.of(record.get(prefix + "_BH"), "催办", "撤销")));
            // The list is finished so the next module starts from the same main activity without
            // this one open.
            list.finish();
        }
    }
}
