/*
 * Tests the plant job lists: pay application, field harvest, materials order, package issue and
 * process record. Each test seeds backend tables, signs in, opens a list through the home search
 * and creates or reopens records, then reads the tables back. One save control stores a draft
 * directly, while the other, followed by a review confirmation, starts the workflow. Drafts reopen
 * in their form and ended records in a read-only detail. The pickers for vehicle, machinery and
 * land hand their choice back to the form through the activity result.
 */
package com.welberix.hbj_nong_yi.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.equipment.ChooseAgriculturalMachineryActivity;
import com.welberix.hbj_nong_yi.equipment.ChooseVehicleActivity;
import com.welberix.hbj_nong_yi.land.ChooseLandActivity;
import com.welberix.hbj_nong_yi.main.MainActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** The plant jobs, each list opened from the home search after signing in. */
public class PlantTest extends AppTestCase {

    @Test
    public void payApplication() {
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        // The first row has no audit flag and the second is ENDED; they show a draft row and an
        // ended row side by side in the list.
        backend.insert("NYYWXT_ZFSQ", Map.of("ZFSQ_SKXM", "张三", "ZFSQ_ZFJG", "100", "ZFSQ_ZFKX", "1"));
        backend.insert("NYYWXT_ZFSQ", Map.of("ZFSQ_SKXM", "李四", "ZFSQ_ZFJG", "200", "SY_AUDFLAG", "ENDED"));
        PayApplicationActivity list = openSearchResult(main, "支付申请", PayApplicationActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows", () -> rows.getAdapter().getItemCount() == 2);
        assertTrue(visibleTexts(rows).contains("张三"));
        // The ENDED flag is shown as the approval-ended status text.
        assertTrue(visibleTexts(rows).contains("审批结束"));

        list.findViewById(R.id.txt_right).performClick();
        CreatePayApplicationActivity create = next(list, CreatePayApplicationActivity.class);
        ((EditText) create.findViewById(R.id.et_payee_name)).setText("王五");
        ((EditText) create.findViewById(R.id.et_pay_price)).setText("350");
        ((EditText) create.findViewById(R.id.et_bank_account_number)).setText("6222000011112222");
        ((EditText) create.findViewById(R.id.et_branch_name)).setText("芮城支行");
        // This control stores the form as a draft, without the review step that
        // payApplicationSubmitStartsItsWorkflow goes through.
        create.findViewById(R.id.tv_previous).performClick();
        waitFor("the save", create::isFinishing);
        List<Map<String, String>> stored = backend.records("NYYWXT_ZFSQ");
        // Two seeded rows plus the new one make three, with the new one at index 2.
        assertEquals(3, stored.size());
        Map<String, String> saved = stored.get(2);
        assertEquals("王五", saved.get("ZFSQ_SKXM"));
        assertEquals("350", saved.get("ZFSQ_ZFJG"));
        // The branch name is stored in ZFSQ_ZXMC.
        assertEquals("芮城支行", saved.get("ZFSQ_ZXMC"));

        // The list reloads; the saved draft opens in the form, filled from the stand-in.
        waitFor("three rows", () -> rows.getAdapter().getItemCount() == 3);
        // The row is found by the payee shown in it; a draft row opens the edit form.
        clickRow(rows, "王五");
        CreatePayApplicationActivity edit = next(list, CreatePayApplicationActivity.class);
        EditText payee = edit.findViewById(R.id.et_payee_name);
        waitFor("the stored draft", () -> "王五".equals(payee.getText().toString()));
        // The account number makes the full trip from form to table and back into the form.
        assertEquals("6222000011112222", ((EditText) edit.findViewById(R.id.et_bank_account_number)).getText().toString());

        // An ended application opens read-only.
        clickRow(rows, "李四");
        // An ENDED row opens the detail activity instead of the form.
        PayApplicationDetailActivity detail = next(list, PayApplicationDetailActivity.class);
        View content = detail.findViewById(android.R.id.content);
        // The detail fills in after it opens, so the test waits for the payee before checking the
        // amount and the status.
        waitFor("the detail", () -> visibleTexts(content).contains("李四"));
        assertTrue(visibleTexts(content).contains("200"));
        assertTrue(visibleTexts(content).contains("审批结束"));
    }

    @Test
    public void payApplicationSubmitStartsItsWorkflow() {
        PayApplicationActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "支付申请", PayApplicationActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreatePayApplicationActivity create = next(list, CreatePayApplicationActivity.class);
        ((EditText) create.findViewById(R.id.et_payee_name)).setText("王五");
        ((EditText) create.findViewById(R.id.et_pay_price)).setText("350");
        create.findViewById(R.id.tv_save).performClick();
        // Save followed by the review confirmation submits, unlike the draft save used in
        // payApplication.
        confirmReview(create);
        Map<String, String> saved = backend.records("NYYWXT_ZFSQ").get(0);
        // Nothing was seeded, so the submission is at index 0; it sits in WAIT at the payment
        // task.
        assertEquals("WAIT", saved.get("SY_AUDFLAG"));
        assertEquals("财务支付", saved.get("SY_CURRENTTASK"));
    }

    @Test
    public void fieldHarvestRefusesAnEmptyLandAndTakesAVehicle() {
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        backend.insert("NYYWXT_TDSG", Map.of("TDSG_SGTD", "TD-001", "TDSG_SGTDZMJ", "30"));
        backend.insert("NYYWXT_TDSG", Map.of("TDSG_SGTD", "TD-002", "TDSG_SGTDZMJ", "45"));
        // One vehicle and one machine are seeded so that each picker has a row to choose.
        backend.insert("NYYWXT_YSCLXX", Map.of("YSCLXX_CPH", "晋A12345", "YSCLXX_CLLX", "货车", "YSCLXX_ZZ", "20"));
        backend.insert("NYYWXT_NJXX", Map.of("NJXX_JSYXM", "赵一", "NJXX_NJZL_NAME", "收割机", "NJXX_NJYT_NAME", "收获"));
        LandHarvestActivity list = openSearchResult(main, "田地收割", LandHarvestActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows", () -> rows.getAdapter().getItemCount() == 2);
        // The area is shown with a unit suffix; the stored "45" is displayed as "45亩".
        assertTrue(visibleTexts(rows).contains("45亩"));

        list.findViewById(R.id.txt_right).performClick();
        CreateHarvestActivity create = next(list, CreateHarvestActivity.class);
        create.findViewById(R.id.tv_save).performClick();
        // Saving with no land chosen is refused with this toast.
        assertEquals("请选择土地流转编号", lastToast());
        // The table still holds only the two seeded rows, so nothing was stored.
        assertEquals(2, backend.records("NYYWXT_TDSG").size());

        // The vehicle picker lists the stand-in's vehicles and hands the chosen one back.
        create.findViewById(R.id.tv_vehicle_type).performClick();
        ChooseVehicleActivity picker = next(create, ChooseVehicleActivity.class);
        RecyclerView vehicles = picker.findViewById(R.id.recycler_view);
        waitFor("the vehicles", () -> vehicles.getAdapter().getItemCount() > 0);
        clickRow(vehicles, "晋A12345");
        picker.findViewById(R.id.tv_save).performClick();
        // The picker finishes on save, and its result is passed to the form on the next line.
        assertTrue(picker.isFinishing());
        returnResult(create, picker);
        assertEquals("晋A12345", ((TextView) create.findViewById(R.id.tv_number_plate)).getText().toString());
        // Both the plate and the vehicle type are taken from the chosen vehicle's record.
        assertEquals("货车", ((TextView) create.findViewById(R.id.tv_vehicle_type)).getText().toString());

        // So does the machinery picker.
        create.findViewById(R.id.tv_agricultural_machinery_type).performClick();
        ChooseAgriculturalMachineryActivity machines = next(create, ChooseAgriculturalMachineryActivity.class);
        RecyclerView machinery = machines.findViewById(R.id.recycler_view);
        waitFor("the machinery", () -> machinery.getAdapter().getItemCount() > 0);
        clickRow(machinery, "赵一");
        machines.findViewById(R.id.tv_save).performClick();
        returnResult(create, machines);
        // The form shows the chosen machine's type name.
        assertEquals("收割机", ((TextView) create.findViewById(R.id.tv_agricultural_machinery_type)).getText().toString());
    }

    @Test
    public void materialsOrderNeedsItsDocumentThenIsStored() throws Exception {
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        backend.insert("NYYWXT_NZDDSQ", Map.of("NZDDSQ_YWLX_NAME", "化肥订单", "NZDDSQ_GLTD", "TD-101"));
        backend.insert("NYYWXT_NZDDSQ", Map.of("NZDDSQ_YWLX_NAME", "种子订单", "NZDDSQ_GLTD", "TD-102"));
        AgriculturalMaterialsOrderApplicationActivity list = openSearchResult(main, "农资订单申请", AgriculturalMaterialsOrderApplicationActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The rows are told apart by their land number.
        waitFor("two rows", () -> visibleTexts(rows).containsAll(List.of("TD-101", "TD-102")));

        list.findViewById(R.id.txt_right).performClick();
        CreateAgriculturalMaterialsOrderApplicationActivity create = next(list, CreateAgriculturalMaterialsOrderApplicationActivity.class);
        create.findViewById(R.id.tv_business_type).performClick();
        chooseInDialog("种子订单");
        ((EditText) create.findViewById(R.id.et_sell_price)).setText("900");
        create.findViewById(R.id.tv_previous).performClick();
        // Saving without a document is refused, and the table still holds two rows.
        assertEquals("请上传单据", lastToast());
        assertEquals(2, backend.records("NYYWXT_NZDDSQ").size());

        // The album entry hands over to the document picker; its file is uploaded to the stand-in.
        create.findViewById(R.id.tv_updating_files).performClick();
        // The file chosen in the document picker is uploaded, and its name is shown once the
        // upload completes.
        attachFile(create, "bill.txt");
        TextView file = create.findViewById(R.id.tv_updating_files);
        waitFor("the upload", () -> "bill.txt".equals(file.getText().toString()));
        create.findViewById(R.id.tv_previous).performClick();
        waitFor("the save", create::isFinishing);
        Map<String, String> saved = backend.records("NYYWXT_NZDDSQ").get(2);
        // The test expects the type chosen in the dialog to be stored as code "2", with its name
        // shown in the form.
        assertEquals("2", saved.get("NZDDSQ_YWLX_CODE"));
        assertEquals("900", saved.get("NZDDSQ_CSJG"));
        // The document is stored as the file name, a '*' and the key assigned at upload.
        assertTrue(saved.get("NZDDSQ_DJFJ").startsWith("bill.txt*"));
    }

    @Test
    public void packageIssueGetsItsNumberAndReopens() {
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        backend.insert("NYYWXT_TCFF", Map.of("TCFF_BH", "TCFF-01", "TCFF_TDXX", "TD-201"));
        backend.insert("NYYWXT_TCFF", Map.of("TCFF_BH", "TCFF-02", "TCFF_TDXX", "TD-202"));
        PackageSignActivity list = openSearchResult(main, "套餐发放", PackageSignActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows", () -> visibleTexts(rows).containsAll(List.of("TCFF-01", "TD-202")));

        list.findViewById(R.id.txt_right).performClick();
        CreatePackageSignActivity create = next(list, CreatePackageSignActivity.class);
        // Saving a form with no fields filled in still succeeds, and a number is generated for it.
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the save", create::isFinishing);
        // Index 2, after the two seeded issues; the exact number is generated, so only its prefix
        // is checked.
        String number = backend.records("NYYWXT_TCFF").get(2).get("TCFF_BH");
        assertTrue(number, number.startsWith("TCFF"));

        // The list reloads, and the new issue reopens in its form with the stored number.
        waitFor("three rows", () -> rows.getAdapter().getItemCount() == 3);
        clickRow(rows, number);
        CreatePackageSignActivity edit = next(list, CreatePackageSignActivity.class);
        TextView shown = edit.findViewById(R.id.tv_num);
        // The edit form fills in after opening, so the test waits until it shows the number that
        // was generated.
        waitFor("the stored number", () -> number.equals(shown.getText().toString()));
    }

    @Test
    public void processRecordMaterialsKeepTheirQuantitiesAfterARowIsDeleted() {
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        // The ended contract seeded here is the land that pick chooses.
        backend.insert("NYYWXT_HTPS", Map.of("HTPS_BH", "HTPS-7", "SY_AUDFLAG", "ENDED"));
        ProcessRecordActivity list = openSearchResult(main, "过程记录", ProcessRecordActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreateProcessRecordActivity create = next(list, CreateProcessRecordActivity.class);
        pick(create, R.id.tv_land_info, ChooseLandActivity.class);
        create.findViewById(R.id.tv_procedure_name).performClick();
        chooseInDialog("播种");
        ((EditText) create.findViewById(R.id.et_number_labor)).setText("6");
        RecyclerView materials = create.findViewById(R.id.recycler_view);
        // Each pass adds a row and sets the quantity on the newest one: 50, then 60, then 70.
        for (String quantity : List.of("50", "60", "70")) {
            create.findViewById(R.id.tv_add).performClick();
            int last = materials.getAdapter().getItemCount() - 1;
            ((EditText) row(materials, last).findViewById(R.id.et_num)).setText(quantity);
        }

        // The first row is deleted, and a new row takes its quantity after the list has settled.
        row(materials, 0).findViewById(R.id.iv_del).performClick();
        // The clock is advanced so the removal settles before the next add; the row indices below
        // assume the settled list.
        passTime(java.time.Duration.ofSeconds(1));
        create.findViewById(R.id.tv_add).performClick();
        passTime(java.time.Duration.ofSeconds(1));
        ((EditText) row(materials, 2).findViewById(R.id.et_num)).setText("80");
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the save", create::isFinishing);
        List<Map<String, String>> stored = backend.records("NYYWXT_GCNZ");
        assertEquals(3, stored.size());
        // The stored order 60, 70, 80 shows that the deleted row's quantity was not carried into
        // the remaining rows.
        assertEquals("60", stored.get(0).get("GCNZ_YL"));
        assertEquals("70", stored.get(1).get("GCNZ_YL"));
        assertEquals("80", stored.get(2).get("GCNZ_YL"));
    }

    @Test
    public void processRecordIsStoredWithItsMaterials() {
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        backend.insert("NYYWXT_GZJL", Map.of("GZJL_BH", "GCJL-01", "GZJL_RGS", "3"));
        backend.insert("NYYWXT_GZJL", Map.of("GZJL_BH", "GCJL-02", "GZJL_RGS", "4"));
        backend.insert("NYYWXT_HTPS", Map.of("HTPS_BH", "HTPS-7", "SY_AUDFLAG", "ENDED"));
        ProcessRecordActivity list = openSearchResult(main, "过程记录", ProcessRecordActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows", () -> visibleTexts(rows).containsAll(List.of("GCJL-01", "GCJL-02")));

        list.findViewById(R.id.txt_right).performClick();
        CreateProcessRecordActivity create = next(list, CreateProcessRecordActivity.class);
        pick(create, R.id.tv_land_info, ChooseLandActivity.class);
        create.findViewById(R.id.tv_procedure_name).performClick();
        chooseInDialog("播种");
        ((EditText) create.findViewById(R.id.et_number_labor)).setText("6");
        create.findViewById(R.id.tv_add).performClick();
        RecyclerView materials = create.findViewById(R.id.recycler_view);
        // This counts the laid-out row views, because the next line reaches the row through
        // getChildAt.
        waitFor("a material row", () -> materials.getChildCount() == 1);
        materials.getChildAt(0).findViewById(R.id.tv_name).performClick();
        chooseInDialog("玉米种");
        ((EditText) materials.getChildAt(0).findViewById(R.id.et_num)).setText("50");
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the save", create::isFinishing);
        // Index 2, after the two seeded records.
        Map<String, String> saved = backend.records("NYYWXT_GZJL").get(2);
        // The procedure chosen in the dialog is stored as code "2".
        assertEquals("2", saved.get("GZJL_GCMC"));
        assertEquals("6", saved.get("GZJL_RGS"));
        assertEquals("HTPS-7", saved.get("GZJL_TDXX"));
        Map<String, String> material = backend.records("NYYWXT_GCNZ").get(0);
        // The material row points at the new record through its generated id.
        assertEquals(saved.get("NYYWXT_GZJL_ID"), material.get("GCNZ_GLGCID"));
        // The material chosen in the dialog is stored as code "3".
        assertEquals("3", material.get("GCNZ_NZMC"));
        assertEquals("50", material.get("GCNZ_YL"));

        // A user without the create button opens the read-only detail from the row.
        ProcessRecordActivity read = openSearchResult(signIn(VIEWER_PHONE, VIEWER_PASSWORD), "过程记录", ProcessRecordActivity.class);
        RecyclerView readRows = read.findViewById(R.id.recycler_view);
        waitFor("three rows", () -> readRows.getAdapter().getItemCount() == 3);
        // The row is found by the record's generated number.
        clickRow(readRows, saved.get("GZJL_BH"));
        ProcessRecordDetailActivity detail = next(read, ProcessRecordDetailActivity.class);
        View content = detail.findViewById(android.R.id.content);
        // The detail shows the names of the procedure and the material rather than their stored
        // codes, alongside the labor count, the land and the quantity.
        waitFor("the detail", () -> visibleTexts(content).containsAll(List.of("播种", "6", "HTPS-7", "玉米种", "50")));
    }
}
