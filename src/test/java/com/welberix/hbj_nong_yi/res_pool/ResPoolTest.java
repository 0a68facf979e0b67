/*
 * Drives two resource-pool screens end to end against the test backend. An admin opens each pool
 * through the home search, sees the two seeded rows, fills the create form through pickers that
 * depend on each other, and saves. A viewer then opens the new row as a read-only detail. Each
 * test checks the codes and values the form wrote into the backend table, and the texts the list
 * and detail screens show. viewRow is shared by both tests and signs in again, this time as the
 * viewer.
 */
package com.welberix.hbj_nong_yi.res_pool;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** The resource pools, each opened through the home screen's search. */
public class ResPoolTest extends AppTestCase {

    @Test
    public void agriInputProductIsStoredAndShown() {
        // These rows are seeded before the list opens, so the first load already shows them. They
        // take indexes 0 and 1 in the table.
        backend.insert("NYYWXT_NZZYK", Map.of("NZZYK_NZLX_NAME", "种子", "NZZYK_KC", "11"));
        backend.insert("NYYWXT_NZZYK", Map.of("NZZYK_NZLX_NAME", "农药", "NZZYK_KC", "12"));
        PoolAgriculturalProductionActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD),
                "农资储备产品库", PoolAgriculturalProductionActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows", () -> visibleTexts(rows).containsAll(List.of("种子", "农药")));

        list.findViewById(R.id.txt_right).performClick();
        CreatePoolAgriculturalProductionActivity create = next(list, CreatePoolAgriculturalProductionActivity.class);
        // The name picker depends on the type. Tapped before any type is chosen, it gives the
        // toast checked below instead of a choice.
        create.findViewById(R.id.tv_agricultural_machinery_name).performClick();
        assertEquals("请选择农资类型", lastToast());
        create.findViewById(R.id.tv_agricultural_machinery_type).performClick();
        // The one-argument chooseInDialog answers the list that the tap on the type field just
        // opened.
        chooseInDialog("化肥");
        chooseInDialog(create, R.id.tv_agricultural_machinery_name, "复合肥");
        chooseInDialog(create, R.id.tv_name_category_one, "硫酸钾型");
        chooseInDialog(create, R.id.tv_name_category_two, "高浓度");
        chooseInDialog(create, R.id.tv_product_name, "晋农复合肥45%");
        ((EditText) create.findViewById(R.id.et_stock)).setText("500");
        ((EditText) create.findViewById(R.id.et_purchase_price)).setText("80");
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the save", create::isFinishing);
        // Index 2 is the record this form added, after the two seeded ones.
        Map<String, String> saved = backend.records("NYYWXT_NZZYK").get(2);
        // The form stores a code beside each name. Choosing 化肥 stores type code "1", 复合肥 under it
        // stores "11", and the chosen product stores "11111".
        assertEquals("1", saved.get("NZZYK_NZLX_CODE"));
        assertEquals("化肥", saved.get("NZZYK_NZLX_NAME"));
        assertEquals("11", saved.get("NZZYK_NZMC_CODE"));
        assertEquals("11111", saved.get("NZZYK_CPMC_CODE"));
        assertEquals("500", saved.get("NZZYK_KC"));
        // The list stays open under the finished form and must pick up the new record as a row.
        waitFor("the new row", () -> visibleTexts(rows).contains("化肥"));

        // A reader, who has no create button, taps the new row and gets the read-only detail.
        PoolAgriculturalProductionDetailActivity detail = viewRow("农资储备产品库", PoolAgriculturalProductionActivity.class,
                "化肥", PoolAgriculturalProductionDetailActivity.class);
        View content = detail.findViewById(android.R.id.content);
        // The detail adds 元 to the price, so the entered "80" appears as "80元", while the stock
        // "500" appears as typed.
        waitFor("the detail", () -> visibleTexts(content).containsAll(List.of("化肥", "复合肥", "硫酸钾型", "高浓度", "晋农复合肥45%", "500", "80元")));
    }

    @Test
    public void agriServiceIsStoredAndShown() {
        backend.insert("NYYWXT_NFZYK", Map.of("NFZYK_NJGN_NAME", "植保服务", "NFZYK_TCJG", "21"));
        backend.insert("NYYWXT_NFZYK", Map.of("NFZYK_NJGN_NAME", "烘干服务", "NFZYK_TCJG", "22"));
        PoolFarmClothesActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD),
                "农服农机服务库", PoolFarmClothesActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows", () -> visibleTexts(rows).containsAll(List.of("植保服务", "烘干服务")));

        list.findViewById(R.id.txt_right).performClick();
        CreatePoolFarmClothesActivity create = next(list, CreatePoolFarmClothesActivity.class);
        create.findViewById(R.id.tv_function_category).performClick();
        // The category picker needs a machine function first. Tapped too early, it only gives this
        // toast.
        assertEquals("请选择农机功能", lastToast());
        create.findViewById(R.id.tv_agricultural_machinery_function).performClick();
        chooseInDialog("耕种服务");
        create.findViewById(R.id.tv_head_model).performClick();
        // The model picker needs a category first, so this is the second ordering check.
        assertEquals("请选择功能类别", lastToast());
        chooseInDialog(create, R.id.tv_function_category, "播种");
        chooseInDialog(create, R.id.tv_head_model, "雷沃M1004");
        chooseInDialog(create, R.id.tv_hanging_model, "2BYF-4播种机");
        ((EditText) create.findViewById(R.id.et_package_price)).setText("120");
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the save", create::isFinishing);
        Map<String, String> saved = backend.records("NYYWXT_NFZYK").get(2);
        // The chosen items are stored as codes: 耕种服务 gives "1", 播种 gives "12", and 雷沃M1004 gives
        // "1211".
        assertEquals("1", saved.get("NFZYK_NJGN_CODE"));
        assertEquals("12", saved.get("NFZYK_GNLB_CODE"));
        assertEquals("1211", saved.get("NFZYK_GJXH_CODE"));
        assertEquals("120", saved.get("NFZYK_TCJG"));
        waitFor("the new row", () -> visibleTexts(rows).contains("耕种服务"));

        // A reader, who has no create button, taps the new row and gets the read-only detail.
        PoolFarmClothesDetailActivity detail = viewRow("农服农机服务库", PoolFarmClothesActivity.class,
                "耕种服务", PoolFarmClothesDetailActivity.class);
        View content = detail.findViewById(android.R.id.content);
        // The package price entered as "120" is shown as "120元" on the detail.
        waitFor("the detail", () -> visibleTexts(content).containsAll(List.of("耕种服务", "播种", "雷沃M1004", "2BYF-4播种机", "120元")));
    }

    /** The viewer signs in, searches the pool and taps the row showing the text. */
    static <T extends Activity> T viewRow(String pool, Class<? extends Activity> listType, String text, Class<T> detailType) {
        Activity list = openSearchResult(signIn(VIEWER_PHONE, VIEWER_PASSWORD), pool, listType);
        // The viewer's list hides the create button, so the detail can only be reached through a
        // row.
        assertEquals(View.GONE, list.findViewById(R.id.txt_right).getVisibility());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The row is matched by text, not position, because by now the pool holds the two seeded
        // rows plus the new one.
        waitFor("the row " + text, () -> visibleTexts(rows).contains(text));
        clickRow(rows, text);
        return next(list, detailType);
    }
}
