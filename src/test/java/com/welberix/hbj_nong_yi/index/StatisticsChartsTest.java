/*
 * Checks the grain and warehouse bar charts reached through openReport, which ReportsTest also
 * uses. Each test seeds approved records, waits for chart data and reads the last of six bars, the
 * one holding this month. It then switches the crop or the direction through a dialog and waits
 * for that bar to change. openReport signs in, opens 统计分析 from the home fragment, waits for that
 * screen's own login to finish and clicks a report row by position.
 */
package com.welberix.hbj_nong_yi.index;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsChartsTest extends AppTestCase {

    @Test
    public void grainChartSumsThisMonthsApprovedPurchasesOfTheChosenCrop() {
        ended("NYYWXT_ZFXX", "ZFXX_", "2", "30000", "12");   // 小麦, warehouse purchase
        ended("NYYWXT_TJSG", "TJSG_", "2", "20000", "8");    // 小麦, field purchase
        ended("NYYWXT_TJSG", "TJSG_", "1", "50000", "40");   // 玉米
        GrainHarvestStatisticsActivity grain = openReport(0, GrainHarvestStatisticsActivity.class);
        BarChart chart = grain.findViewById(R.id.bar_chart);
        // Chart data arrives after a load, so the chart is waited for before it is read.
        waitFor("the grain chart", () -> chart.getData() != null);
        TextView type = grain.findViewById(R.id.tv_type);
        // Crop code 2 shows as 小麦, the crop the chart starts with.
        waitFor("the crop label", () -> "小麦".equals(type.getText().toString()));
        List<IBarDataSet> sets = chart.getData().getDataSets();
        assertEquals("重量（吨）", sets.get(0).getLabel());
        // Each set has six entries: index 5 holds this month's sums and index 4 the month before,
        // which is empty here.
        assertEquals(6, sets.get(0).getEntries().size());
        // 20 is the wheat weight, 12 from the warehouse table plus 8 from the field table, with
        // the corn purchase left out.
        assertEquals(20f, sets.get(0).getEntries().get(5).getY(), 0.001f);
        // The second set gives 5 for the wheat amount of 30000+20000 = 50000 yuan, the sum divided
        // by 10000.
        assertEquals(5f, sets.get(1).getEntries().get(5).getY(), 0.001f);
        assertEquals(0f, sets.get(0).getEntries().get(4).getY(), 0.001f);

        type.performClick();
        chooseInDialog("玉米");
        // Corn alone gives a weight of 40, and its 50000 yuan again gives 5.
        waitFor("the corn chart", () -> chart.getData().getDataSets().get(0).getEntries().get(5).getY() == 40f);
        assertEquals(5f, chart.getData().getDataSets().get(1).getEntries().get(5).getY(), 0.001f);
        assertEquals("玉米", type.getText().toString());
    }

    @Test
    public void warehouseChartShowsOutboundThenInboundWeights() {
        Map<String, String> out = new HashMap<>();
        out.put("CKGL_NCPZL", "2");
        out.put("CKGL_ZL", "7.5");
        backend.insert("NYYWXT_CKGL", out);
        // The same inbound map is inserted twice, making two records of 30 against one outbound
        // record of 7.5.
        Map<String, String> in = new HashMap<>();
        in.put("RKGL_NCPZL", "2");
        in.put("RKGL_SJSL", "30");
        backend.insert("NYYWXT_RKGL", in);
        backend.insert("NYYWXT_RKGL", in);
        WarehouseStatisticsActivity stock = openReport(1, WarehouseStatisticsActivity.class);
        BarChart chart = stock.findViewById(R.id.bar_chart);
        waitFor("the outbound chart", () -> chart.getData() != null);
        // The chart opens on 出库, so the first reading is the outbound 7.5.
        assertEquals("出库", ((TextView) stock.findViewById(R.id.tv_type_two)).getText().toString());
        assertEquals(7.5f, chart.getData().getDataSets().get(0).getEntries().get(5).getY(), 0.001f);

        stock.findViewById(R.id.tv_type_two).performClick();
        chooseInDialog("入库");
        // Inbound adds both records: 30+30 is 60.
        waitFor("the inbound chart", () -> chart.getData().getDataSets().get(0).getEntries().get(5).getY() == 60f);
    }

    /** An approved purchase of this month: crop, amount (yuan) and weight. */
    private static void ended(String table, String prefix, String crop, String amount, String weight) {
        // The prefix lets one helper fill either purchase table; only the flag, crop, amount and
        // weight are set.
        Map<String, String> fields = new HashMap<>();
        fields.put("SY_AUDFLAG", "ENDED");
        fields.put(prefix + "NCPZL", crop);
        fields.put(prefix + "FKJE", amount);
        fields.put(prefix + "GJS", weight);
        backend.insert(table, fields);
    }

    /** Home → 统计分析 (which logs in its own report account) → the report at that row (icons only). */
    static <T extends Activity> T openReport(int row, Class<T> screen) {
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        // The latest dialog before the click is kept so the wait below can tell the report login's
        // dialog from any earlier one.
        Dialog before = ShadowDialog.getLatestDialog();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                // Clicks tv_statistical_analysis in each IndexFragment the main screen hosts.
                f.getView().findViewById(R.id.tv_statistical_analysis).performClick();
            }
        }
        StatisticalAnalysisActivity stats = next(main, StatisticalAnalysisActivity.class);
        // A dialog newer than before that is no longer showing means the report account's login
        // has answered.
        waitFor("the report account's login", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != before && !d.isShowing();
        });
        // Rows are clicked by position; this document's tests use 0 for grain, 1 for warehouse, 2
        // for land and 3 for financial.
        clickRow((RecyclerView) stats.findViewById(R.id.recycler_view), row);
        return next(stats, screen);
    }
}
