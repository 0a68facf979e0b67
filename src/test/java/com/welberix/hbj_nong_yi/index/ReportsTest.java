/*
 * Covers the land and financial reports, reached through openReport from StatisticsChartsTest.
 * Records are seeded with an audit flag, and a WAIT record is left out. Each list starts with a
 * totals row, so every expected count is one more than the records shown. Helpers find the filter
 * popup and the shown choice dialogs. Clicking a row must open the matching detail screen with
 * that record's generated id.
 */
package com.welberix.hbj_nong_yi.index;

import static com.welberix.hbj_nong_yi.index.StatisticsChartsTest.openReport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.land.ContractApprovalDetailActivity;
import com.welberix.hbj_nong_yi.land.LandTransferPaymentDetailActivity;
import com.welberix.hbj_nong_yi.land.PackageOrderDetailActivity;
import com.welberix.hbj_nong_yi.main.ReimbursementDetailActivity;
import com.welberix.hbj_nong_yi.plant.PayApplicationDetailActivity;
import com.welberix.hbj_nong_yi.storehouse.AcquisitionPaymentDetailActivity;
import com.welberix.hbj_nong_yi.storehouse.FieldAcquisitionDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportsTest extends AppTestCase {

    @Test
    public void landReportTotalsApprovedContractsFiltersByWayAndOpensAContract() throws Exception {
        // Only HT-1 and HT-2 are ENDED, so HT-3, flagged WAIT, must be kept out of both the rows
        // and the totals.
        contract("HT-1", "100", "30000", "托管", "ENDED");
        contract("HT-2", "50", "10000", "土地流转", "ENDED");
        contract("HT-3", "70", "5000", "托管", "WAIT");
        LandStatementActivity report = openReport(2, LandStatementActivity.class);
        RecyclerView rows = report.findViewById(R.id.recycler_view);
        waitFor("the totals and two contracts", () -> rows.getAdapter().getItemCount() == 3);
        List<String> totals = visibleTexts(row(rows, 0));
        // 150亩 is 100+50 and 40000元 is 30000+10000, with HT-3 excluded; 50亩 matches HT-2, the one
        // 土地流转 contract.
        assertTrue(totals.toString(), totals.contains("150亩") && totals.contains("40000元") && totals.contains("50亩"));
        // The report window offers no 提交 button anywhere.
        assertFalse(visibleTexts(report.getWindow().getDecorView()).contains("提交"));

        report.findViewById(R.id.txt_right).performClick();
        // The popup's views share ids with the report rows, so ids are looked up inside the popup
        // rather than the activity.
        View decor = popup(report);
        decor.findViewById(R.id.tv_sales).performClick();
        // The salesman choice needs a group company chosen first, so tapping it early only toasts.
        assertEquals("请先选择集团公司", lastToast());
        decor.findViewById(R.id.tv_intensive_way).performClick();
        chooseInShownDialog("托管");
        decor.findViewById(R.id.tv_confirm).performClick();
        // The two rows are the totals row and HT-1, the only ENDED 托管 contract, since HT-3 is 托管
        // but WAIT.
        waitFor("the contracts by trust", () -> rows.getAdapter().getItemCount() == 2);
        assertTrue(visibleTexts(row(rows, 1)).contains("HT-1"));

        // With txt_iv_right pressed, HT-1 is chosen, and tv_save asks for the file name of the
        // export.
        report.findViewById(R.id.txt_iv_right).performClick();
        clickRow(rows, "HT-1");
        report.findViewById(R.id.tv_save).performClick();
        ((EditText) dialogView(R.id.et_file_name)).setText("tdbb");
        dialogView(R.id.dialog_confirm).performClick();
        // The name tdbb becomes the file tdbb.xls, which must list HT-1 and not HT-2.
        String sheet = exportedSheet(report, "tdbb.xls");
        assertTrue(sheet, sheet.contains("HT-1") && !sheet.contains("HT-2"));

        clickRow(rows, "HT-1");
        ContractApprovalDetailActivity detail = next(report, ContractApprovalDetailActivity.class);
        // The detail gets the record's generated NYYWXT_HTPS_ID, looked up by contract number, and
        // land_statement_type 1; the default 0 makes an absent extra fail.
        assertEquals(id("NYYWXT_HTPS", "HTPS_BH", "HT-1"), detail.getIntent().getStringExtra("contract_id"));
        assertEquals(1, detail.getIntent().getIntExtra("land_statement_type", 0));
    }

    @Test
    public void landReportCountsAnApprovedContractThatHasNoWay() {
        contract("HT-1", "100", "30000", "托管", "ENDED");
        contract("HT-4", "40", "8000", null, "ENDED");
        LandStatementActivity report = openReport(2, LandStatementActivity.class);
        RecyclerView rows = report.findViewById(R.id.recycler_view);
        waitFor("the totals and two contracts", () -> rows.getAdapter().getItemCount() == 3);
        List<String> totals = visibleTexts(row(rows, 0));
        // HT-4 has no way yet is still counted: 140亩 is 100+40 and 38000元 is 30000+8000, while
        // 100亩 matches HT-1, the 托管 contract.
        assertTrue(totals.toString(), totals.contains("140亩") && totals.contains("38000元") && totals.contains("100亩"));
    }

    @Test
    public void financialReportListsTheSixKindsFiltersByContentAndOpensEachDetail() {
        // Six tables get one ENDED record each, with amounts 101 to 106, so each amount names
        // exactly one row, and their sum of 621 is what the totals row must show.
        paid("NYYWXT_TCDG", "TCDG_TCJG", "101");
        paid("NYYEXT_TDLZZF", "TDLZZF_FKJE", "102");
        paid("NYYWXT_TJSG", "TJSG_FKJE", "103");
        paid("NYYWXT_ZFXX", "ZFXX_FKJE", "104");
        paid("NYYWXT_ZFSQ", "ZFSQ_ZFJG", "105");
        paid("NYYWXT_OA_BX", "BX_BXJE", "106");
        FinancialStatementsActivity report = openReport(3, FinancialStatementsActivity.class);
        RecyclerView rows = report.findViewById(R.id.recycler_view);
        waitFor("the totals and six payments", () -> rows.getAdapter().getItemCount() == 7);
        assertTrue(visibleTexts(row(rows, 0)).contains("621元"));

        // Each entry holds the amount to click, the detail screen it must open, the intent extra
        // that carries the id, and the table whose single record's <table>_ID that extra must
        // equal.
        Object[][] kinds = {{"101", PackageOrderDetailActivity.class, "package_order_id", "NYYWXT_TCDG"},
                {"102", LandTransferPaymentDetailActivity.class, "contract_id", "NYYEXT_TDLZZF"},
                {"103", FieldAcquisitionDetailActivity.class, "acquisition_id", "NYYWXT_TJSG"},
                {"104", AcquisitionPaymentDetailActivity.class, "contract_id", "NYYWXT_ZFXX"},
                {"105", PayApplicationDetailActivity.class, "pay_application_id", "NYYWXT_ZFSQ"},
                {"106", ReimbursementDetailActivity.class, "reimbursement_id", "NYYWXT_OA_BX"}};
        for (Object[] kind : kinds) {
            clickRow(rows, (String) kind[0]);
            Activity detail = next(report, (Class<? extends Activity>) kind[1]);
            // get(0) relies on each table holding only the record seeded above.
            assertEquals(backend.records((String) kind[3]).get(0).get(kind[3] + "_ID"),
                    detail.getIntent().getStringExtra((String) kind[2]));
        }

        report.findViewById(R.id.txt_right).performClick();
        View decor = popup(report);
        decor.findViewById(R.id.tv_payment_content).performClick();
        // The detail screens opened above may still raise loading dialogs over the choice.
        chooseInShownDialog("土地流转");
        decor.findViewById(R.id.tv_confirm).performClick();
        // The two rows are the totals row and the 102 payment, the one 土地流转 record.
        waitFor("the land transfer payments alone", () -> rows.getAdapter().getItemCount() == 2);
        List<String> shown = visibleTexts(rows);
        assertTrue(shown.contains("102") && shown.contains("土地流转"));
        assertFalse(shown.contains("101"));
    }

    /** The filter popup laid over the report (its rows hold views of the same ids). */
    private static View popup(Activity report) {
        ViewGroup decor = (ViewGroup) report.getWindow().getDecorView();
        // Scanning from the last child finds the most recently added popup first.
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof BasePopupView) {
                return decor.getChildAt(i);
            }
        }
        throw new AssertionError("no filter popup");
    }

    private static void chooseInShownDialog(String text) {
        // A one-slot array lets the lambda hand the found dialog out.
        Dialog[] found = new Dialog[1];
        waitFor("a dialog offering " + text, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Dismissed dialogs can stay in the shown list, so isShowing filters them out;
                // when several dialogs match, the last one in the list is kept.
                if (d.isShowing() && d.findViewById(R.id.recycler_view) != null
                        && visibleTexts(d.getWindow().getDecorView()).contains(text)) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        clickRow((RecyclerView) found[0].findViewById(R.id.recycler_view), text);
    }

    private static void contract(String number, String area, String amount, String way, String flag) {
        // A HashMap is used because way may be null and Map.of rejects null values.
        Map<String, String> fields = new HashMap<>();
        fields.put("HTPS_BH", number);
        fields.put("HTPS_TDMJ", area);
        fields.put("HTPS_CBJE", amount);
        fields.put("HTPS_JYFS_NAME", way);
        fields.put("HTPS_YWYXM", "王一");
        // ENDED records count in the report, while HT-3's WAIT does not.
        fields.put("SY_AUDFLAG", flag);
        backend.insert("NYYWXT_HTPS", fields);
    }

    private static void paid(String table, String amountField, String amount) {
        Map<String, String> fields = new HashMap<>();
        fields.put(amountField, amount);
        fields.put("SY_AUDFLAG", "ENDED");
        backend.insert(table, fields);
    }

    private static String id(String table, String field, String value) {
        // Returns the generated <table>_ID of the first record whose field equals value; with no
        // match, get() throws NoSuchElementException.
        return backend.records(table).stream().filter(r -> value.equals(r.get(field))).findFirst().get().get(table + "_ID");
    }
}
