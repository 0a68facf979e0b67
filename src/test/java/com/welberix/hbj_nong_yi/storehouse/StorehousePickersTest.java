/*
 * Covers storehouse forms whose values come from picker screens: acquisitions chosen for
 * warehousing in, a processing order for warehousing out, and land contracts for field acquisition
 * and acquisition payment. It also covers the attachments that warehousing in and out upload. Each
 * picker is opened from a form field, its rows are tapped by text, and it is saved and its result
 * returned to the form before the form is saved. The last test seeds two records in each of four
 * lists and checks that tapping a row opens the editor loaded with that record. It then updates
 * one of those records in place. The attach here counts grid items instead of reading the
 * shortened name.
 */
package com.welberix.hbj_nong_yi.storehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.land.ChooseLandActivity;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.main.WorkflowActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The storehouse pickers not shown elsewhere, the attachments of warehousing in and out, and rows opening their editor. */
public class StorehousePickersTest extends AppTestCase {

    @Test
    public void warehousingInFromTheFieldTakesTheChosenAcquisitionsAndItsReceipt() throws Exception {
        // Two acquisitions are seeded so that the chooser's multiple selection can be checked.
        backend.insert("NYYWXT_TJSG", Map.of("TJSG_BHAO", "TJSG-A", "TJSG_GJS", "5"));
        backend.insert("NYYWXT_TJSG", Map.of("TJSG_BHAO", "TJSG-B", "TJSG_GJS", "7"));
        Activity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "入库管理", WarehousingActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreateWarehousingActivity create = next(list, CreateWarehousingActivity.class);
        create.findViewById(R.id.tv_acquisition_area).performClick();
        // With 田间收购 as the area, the order number field opens ChooseAcquisition2Activity. With the
        // area 芮城 in StorehouseTest, the same field opens ChooseAcquisitionActivity. This area is
        // stored as code "3".
        chooseInDialog("田间收购");
        create.findViewById(R.id.tv_purchase_order_number).performClick();
        ChooseAcquisition2Activity chooser = openPicker(create, ChooseAcquisition2Activity.class);
        // Saving the chooser with nothing selected only gives a toast and leaves the chooser open
        // for the taps below.
        chooser.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择收购单号", lastToast());
        RecyclerView orders = chooser.findViewById(R.id.recycler_view);
        waitFor("both field acquisitions", () -> orders.getAdapter().getItemCount() == 2);
        clickRow(orders, "TJSG-A");
        // Both taps stay selected, so the form shows the two numbers joined by a comma,
        // "TJSG-A,TJSG-B".
        clickRow(orders, "TJSG-B");
        chooser.findViewById(R.id.tv_save).performClick();
        returnResult(create, chooser);
        assertEquals("TJSG-A,TJSG-B", ((TextView) create.findViewById(R.id.tv_purchase_order_number)).getText().toString());
        attach(create, R.id.recycler_view_one, "rkd.pdf");
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the warehousing to be saved", create::isFinishing);

        Map<String, String> stored = backend.records("NYYWXT_RKGL").get(0);
        // For this area the joined numbers go to RKGL_GLSGDH_TJ. With 芮城 the chosen order goes to
        // RKGL_GLSGDH instead.
        assertEquals("TJSG-A,TJSG-B", stored.get("RKGL_GLSGDH_TJ"));
        assertEquals("3", stored.get("RKGL_SGDQ_CODE"));
        // The stored attachment field must carry the name given to attach.
        assertTrue(stored.get("RKGL_RKDFJ"), stored.get("RKGL_RKDFJ").contains("rkd.pdf"));
    }

    @Test
    public void warehousingOutOfAProcessedLotTakesTheChosenProcessingAndItsDeliveryNote() throws Exception {
        backend.insert("NYYWXT_NCPJG", Map.of("NCPJG_BH", "JG-A", "NCPJG_JGFS_NAME", "烘干", "NCPJG_JGQZL", "10"));
        backend.insert("NYYWXT_NCPJG", Map.of("NCPJG_BH", "JG-B", "NCPJG_JGFS_NAME", "清选", "NCPJG_JGQZL", "20"));
        Activity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "出库管理", OutWarehousingActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreateOutWarehousingActivity create = next(list, CreateOutWarehousingActivity.class);
        create.findViewById(R.id.tv_need_drying).performClick();
        // Answering 是 reveals the processing section that holds the picker field, and it is stored
        // as CKGL_SFHG "1".
        chooseInDialog("是");
        assertEquals(View.VISIBLE, create.findViewById(R.id.layout_machining_info).getVisibility());
        create.findViewById(R.id.tv_number_machining).performClick();
        ChooseMachiningActivity chooser = openPicker(create, ChooseMachiningActivity.class);
        chooser.findViewById(R.id.tv_save).performClick();
        // Saving with no processing order chosen gives this toast and keeps the chooser open.
        assertEquals("请选择加工单", lastToast());
        RecyclerView lots = chooser.findViewById(R.id.recycler_view);
        waitFor("both processing orders", () -> lots.getAdapter().getItemCount() == 2);
        clickRow(lots, "JG-A");
        clickRow(lots, "JG-B"); // one choice only: the second replaces the first
        chooser.findViewById(R.id.tv_save).performClick();
        returnResult(create, chooser);
        // 清选 is JG-B's method, which shows the second tap replaced the first. The stored number
        // and the weight of 20 also come from JG-B.
        assertEquals("清选", ((TextView) create.findViewById(R.id.tv_machining_type)).getText().toString());
        create.findViewById(R.id.tv_delivery_time).performClick();
        // Pressing 确定 in the date dialog accepts its preset value, which fills the delivery time
        // that the save requires.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        attach(create, R.id.recycler_view_one, "ckd.pdf");
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the warehousing out to be saved", create::isFinishing);

        Map<String, String> stored = backend.records("NYYWXT_CKGL").get(0);
        assertEquals("1", stored.get("CKGL_SFHG"));
        assertEquals("JG-B", stored.get("CKGL_BH"));
        assertEquals("20", stored.get("CKGL_JGQZL"));
        assertTrue(stored.get("CKGL_CKDFJ"), stored.get("CKGL_CKDFJ").contains("ckd.pdf"));
    }

    @Test
    public void fieldAcquisitionFromAFarmerTakesTheChosenLand() {
        // Two contracts are seeded as the land chooser's rows.
        backend.insert("NYYWXT_HTPS", Map.of("HTPS_BH", "HTPS-A"));
        backend.insert("NYYWXT_HTPS", Map.of("HTPS_BH", "HTPS-B"));
        Activity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "田间收购", FieldAcquisitionActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreateFieldAcquisitionActivity create = next(list, CreateFieldAcquisitionActivity.class);
        create.findViewById(R.id.tv_food_source).performClick();
        // With 农户 as the source, the associated land field opens the land chooser. This source is
        // stored as TJSG_LSLY_CODE "1".
        chooseInDialog("农户");
        create.findViewById(R.id.tv_associated_land).performClick();
        ChooseLandActivity chooser = openPicker(create, ChooseLandActivity.class);
        RecyclerView lands = chooser.findViewById(R.id.recycler_view);
        waitFor("both contracts", () -> lands.getAdapter().getItemCount() == 2);
        clickRow(lands, "HTPS-B");
        chooser.findViewById(R.id.tv_save).performClick();
        returnResult(create, chooser);
        create.findViewById(R.id.tv_agricultural_machinery_type).performClick();
        chooseInDialog("小麦");
        ((EditText) create.findViewById(R.id.et_weight)).setText("800");
        create.findViewById(R.id.tv_whether_paid).performClick();
        chooseInDialog("已支付");
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the acquisition to be saved", create::isFinishing);

        Map<String, String> stored = backend.records("NYYWXT_TJSG").get(0);
        // TJSG_GLTD holds the contract number of the tapped row, here the second one.
        assertEquals("HTPS-B", stored.get("TJSG_GLTD"));
        assertEquals("1", stored.get("TJSG_LSLY_CODE"));
    }

    @Test
    public void acquisitionPaymentFromAWarehouseTakesItsLandAndItsDetailOffersButtonsAndTrace() {
        backend.insert("NYYWXT_HTPS", Map.of("HTPS_BH", "HTPS-A"));
        backend.insert("NYYWXT_HTPS", Map.of("HTPS_BH", "HTPS-B"));
        Activity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "收购支付", AcquisitionPaymentActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreateAcquisitionPaymentActivity create = next(list, CreateAcquisitionPaymentActivity.class);
        chooseInDialog(create, R.id.tv_subsidiary, "芮城公司");
        chooseInDialog(create, R.id.tv_agricultural_machinery_type, "玉米");
        ((EditText) create.findViewById(R.id.et_weight)).setText("1200");
        // 仓库收购 here plays the same part 农户 plays for field acquisition: it lets the land field
        // open ChooseLandActivity.
        chooseInDialog(create, R.id.tv_food_source, "仓库收购");
        create.findViewById(R.id.tv_associated_land).performClick();
        ChooseLandActivity chooser = openPicker(create, ChooseLandActivity.class);
        RecyclerView lands = chooser.findViewById(R.id.recycler_view);
        waitFor("both contracts", () -> lands.getAdapter().getItemCount() == 2);
        clickRow(lands, "HTPS-A");
        chooser.findViewById(R.id.tv_save).performClick();
        returnResult(create, chooser);
        ((EditText) create.findViewById(R.id.et_payment_amount)).setText("3000");
        chooseInDialog(create, R.id.tv_settlement_method, "现金");
        chooseInDialog(create, R.id.tv_whether_paid, "未支付");
        create.findViewById(R.id.tv_save).performClick();
        // The payment is unpaid, so it goes to review and needs the confirmation before it is
        // stored.
        confirmReview(create);
        assertEquals("HTPS-A", backend.records("NYYWXT_ZFXX").get(0).get("ZFXX_GLTD"));

        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("the payment in the list", () -> rows.getAdapter().getItemCount() == 1);
        clickRow(rows, 0);
        AcquisitionPaymentDetailActivity detail = next(list, AcquisitionPaymentDetailActivity.class);
        TextView shown = detail.findViewById(R.id.tv_associated_land);
        waitFor("the detail", () -> "HTPS-A".equals(shown.getText().toString()));
        AdapterView<?> buttons = detail.findViewById(R.id.gv_button);
        // The starter's view of the pending payment holds three buttons, and the third is cancel.
        waitFor("the starter's buttons", () -> buttons.getAdapter() != null && buttons.getAdapter().getCount() == 3);
        assertEquals("wfCancelBtn", buttons.getAdapter().getItem(2));
        detail.findViewById(R.id.txt_right).performClick();
        RecyclerView nodes = next(detail, WorkflowActivity.class).findViewById(R.id.recycler_view);
        waitFor("the traced task", () -> {
            passTime(Duration.ofMillis(20));
            // The trace shows 芮城经理, the task the payment waits at once it has been sent for
            // review.
            return visibleTexts(nodes).contains("芮城经理");
        });
    }

    @Test
    public void listsShowTheirRecordsAndARowOpensItInTheEditor() {
        // One admin session serves all four lists, and each call opens its menu from the same main
        // screen.
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        opensInEditor(main, "田间收购", FieldAcquisitionActivity.class, "NYYWXT_TJSG", "TJSG_BHAO",
                CreateFieldAcquisitionActivity.class, R.id.tv_num);
        opensInEditor(main, "出库管理", OutWarehousingActivity.class, "NYYWXT_CKGL", "CKGL_CKDH",
                CreateOutWarehousingActivity.class, R.id.tv_inbound_number);
        opensInEditor(main, "农技服务", AgrotechnyActivity.class, "NYYWXT_NCPJG", "NCPJG_BH",
                CreateAgrotechnyActivity.class, R.id.tv_number);
        // Only the warehousing editor is saved, to show that an edit updates a record instead of
        // adding one.
        Activity editor = opensInEditor(main, "入库管理", WarehousingActivity.class, "NYYWXT_RKGL", "RKGL_RKDH",
                CreateWarehousingActivity.class, R.id.tv_inbound_number);
        ((EditText) editor.findViewById(R.id.et_weight)).setText("33");
        editor.findViewById(R.id.tv_save).performClick();
        waitFor("the warehousing to be updated", editor::isFinishing);
        // There are still two records, so the save changed the loaded record in place.
        assertEquals(2, backend.records("NYYWXT_RKGL").size());
        // opensInEditor tapped the record numbered NYYWXT_RKGL-2, so that record's weight must now
        // be 33.
        assertEquals("33", backend.records("NYYWXT_RKGL").stream()
                .filter(r -> "NYYWXT_RKGL-2".equals(r.get("RKGL_RKDH"))).findFirst().get().get("RKGL_ZL"));
    }

    /** Two records in the list; tapping the second opens the editor, which loads it. */
    private static Activity opensInEditor(MainActivity main, String menu, Class<? extends Activity> listType, String table,
                                          String numberField, Class<? extends Activity> editorType, int numberView) {
        // Each number is the table name plus -1 or -2, for example NYYWXT_TJSG-1. That keeps the
        // numbers distinct across the four calls and lets a row be tapped by its text.
        backend.insert(table, Map.of(numberField, table + "-1"));
        backend.insert(table, Map.of(numberField, table + "-2"));
        Activity list = openMenu(main, menu, listType);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows of " + menu, () -> rows.getAdapter().getItemCount() == 2);
        // The texts of both rows are pooled, so the check does not depend on the order the list
        // shows them in.
        List<String> shown = new ArrayList<>(visibleTexts(row(rows, 0)));
        shown.addAll(visibleTexts(row(rows, 1)));
        assertTrue(shown.containsAll(List.of(table + "-1", table + "-2")));
        clickRow(rows, table + "-2");
        Activity editor = next(list, editorType);
        TextView number = editor.findViewById(numberView);
        // The number view showing the -2 number proves the editor loaded the tapped record rather
        // than the first one.
        waitFor(menu + " loaded in its editor", () -> (table + "-2").equals(number.getText().toString()));
        return editor;
    }

    /** Taps the grid's add cell, picks a file from the phone and waits for it to be uploaded. */
    private static void attach(Activity screen, int gridId, String name) throws Exception {
        RecyclerView files = screen.findViewById(gridId);
        // Row 0 is the add cell that starts the file choice.
        clickRow(files, 0);
        attachFile(screen, name);
        // The grid is expected to hold two items: the upload tile and the new file.
        waitFor("the uploaded " + name, () -> files.getAdapter().getItemCount() == 2);
    }
}
