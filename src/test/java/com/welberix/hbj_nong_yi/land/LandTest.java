/*
 * Exercises the land-related list and create screens against the backend fixture. Most tests seed
 * a few rows, open a list through the home search and wait for the seeded count. They then tap
 * txt_right for the create form and fill it through dialogs, pickers and attachment uploads. After
 * saving, usually through confirmReview, they read the stored records back and check copied
 * values, stored codes, child-row links and the workflow task the record reached. Small helpers
 * open lists, upload a file, fill the contract form, read a label and click a view by exact text.
 */
package com.welberix.hbj_nong_yi.land;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.index.ChooseSalesmanActivity;
import com.welberix.hbj_nong_yi.main.WorkflowActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The land jobs, each list opened through its HomeSearch result. */
public class LandTest extends AppTestCase {

    /**
     * Opens the 合同评審 list through the two-argument form, so each call signs in again before
     * searching.
     */
    private ContractApprovalActivity openList() {
        return openList("合同评审", ContractApprovalActivity.class);
    }

    /** Signs in, searches the menu name on HomeSearchActivity and opens the result of that name. */
    private static <T extends Activity> T openList(String menu, Class<T> list) {
        // Every test seeds its rows before calling this, and the row counts they then wait for
        // include those seeded rows.
        return openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD), menu, list);
    }

    /** Taps the empty slot of an attachment grid, takes "from phone" and hands back a document. */
    private static void attach(Activity form, int grid) throws Exception {
        RecyclerView files = form.findViewById(grid);
        // The count before the upload is the baseline, and the grid's last item is the empty add
        // slot, so before - 1 is its position. With only the slot shown, before is 1 and position
        // 0 is tapped.
        int before = files.getAdapter().getItemCount();
        clickRow(files, before - 1);
        attachFile(form, "contract.pdf");
        // The wait ends only once the grid holds more items than the baseline, for example 2 after
        // starting at 1, which shows the uploaded file came back into the grid.
        waitFor("the uploaded file", () -> files.getAdapter().getItemCount() > before);
    }

    /**
     * Seeds h1 already in the workflow (WAIT at 土壤检测) and h2 with no flag. The list shows h2
     * first, so rows are not in insertion order, and row 1, the submitted h1, must open its
     * detail.
     */
    @Test
    public void listShowsTheRecordsAndASubmittedRowOpensItsDetail() {
        backend.insert("NYYWXT_HTPS", Map.of("NYYWXT_HTPS_ID", "h1", "HTPS_BH", "TDLZHTPS-A", "HTPS_YWYXM", "王一",
                "SY_AUDFLAG", "WAIT", "SY_CURRENTTASK", "土壤检测"));
        backend.insert("NYYWXT_HTPS", Map.of("NYYWXT_HTPS_ID", "h2", "HTPS_BH", "TDLZHTPS-B", "HTPS_YWYXM", "李二"));
        ContractApprovalActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows", () -> rows.getAdapter().getItemCount() == 2);
        List<String> first = visibleTexts(row(rows, 0)), second = visibleTexts(row(rows, 1));
        // Both rows' texts go into the failure message, so a wrong order shows what each row
        // actually held.
        assertTrue(first + " " + second, first.contains("TDLZHTPS-B") && second.contains("TDLZHTPS-A"));

        clickRow(rows, 1);
        ContractApprovalDetailActivity detail = next(list, ContractApprovalDetailActivity.class);
        // The detail fills its fields after opening, so the test waits for the number before
        // reading the salesman name.
        waitFor("the detail", () -> "TDLZHTPS-A".equals(text(detail, R.id.tv_num)));
        assertEquals("王一", text(detail, R.id.tv_salesman_name));
    }

    /** Fills the contract form's required fields: way, salesman, area, amount, term and region. */
    private static void fillContract(CreateContractApprovalActivity form, String area, String amount) {
        // Each choice field opens a dialog, and chooseInDialog picks the named entry from it, so
        // every click must come before its choice.
        form.findViewById(R.id.tv_intensive_way).performClick();
        chooseInDialog("托管");
        pick(form, R.id.tv_salesman_name, ChooseSalesmanActivity.class);
        ((EditText) form.findViewById(R.id.et_land_area)).setText(area);
        ((EditText) form.findViewById(R.id.et_covered_amount)).setText(amount);
        form.findViewById(R.id.tv_deadline).performClick();
        // The calendar takes two taps, 3 and 20, and the stored term later holds two dates joined
        // by " 到 ".
        View calendar = dialogView(R.id.calendar_view);
        // clickFirstClickable compares the whole text, because a search for "3" also finds days
        // such as 13, 23 and 30.
        clickFirstClickable(calendar, "3");
        clickFirstClickable(calendar, "20");
        dialogView(R.id.tv_submit).performClick();
        // Province, city and district are chosen in that order; the district 芮城县 is what the later
        // check reads back as HTPS_QX_CODE 140830.
        form.findViewById(R.id.tv_province).performClick();
        chooseInDialog("山西省");
        form.findViewById(R.id.tv_city).performClick();
        chooseInDialog("运城市");
        form.findViewById(R.id.tv_district).performClick();
        chooseInDialog("芮城县");
    }

    /**
     * Saving the untouched form must stop at the first required field, the intensive way, with its
     * toast. The filled form with one attachment and one farmer row is then submitted and traced
     * through list, detail and workflow.
     */
    @Test
    public void createRefusesAnEmptyFormThenSubmitsIntoTheWorkflow() throws Exception {
        ContractApprovalActivity list = openList();
        list.findViewById(R.id.txt_right).performClick();
        CreateContractApprovalActivity form = next(list, CreateContractApprovalActivity.class);
        form.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择集约方式", lastToast());

        fillContract(form, "120.5", "36000");
        attach(form, R.id.recycler_view_one);
        // tv_add adds a farmer row, and the row at position 0 is the one whose name field gets 孙七.
        form.findViewById(R.id.tv_add).performClick();
        ((EditText) row(form.findViewById(R.id.recycler_view), 0).findViewById(R.id.et_farmer_name)).setText("孙七");

        form.findViewById(R.id.tv_save).performClick();
        confirmReview(form);

        List<Map<String, String>> stored = backend.records("NYYWXT_HTPS");
        // Nothing was seeded, so exactly one HTPS record means the submit stored a single
        // contract.
        assertEquals(1, stored.size());
        Map<String, String> r = stored.get(0);
        // The 托管 choice is stored as code 3, not as its label.
        assertEquals("3", r.get("HTPS_JYFS_CODE"));
        assertEquals("140830", r.get("HTPS_QX_CODE"));
        assertEquals("120.5", r.get("HTPS_TDMJ"));
        assertTrue(r.get("HTPS_CBQX"), r.get("HTPS_CBQX").contains(" 到 "));
        // WAIT with current task 土壤检测 shows the submit moved the record into the workflow's first
        // step.
        assertEquals("WAIT", r.get("SY_AUDFLAG"));
        assertEquals("土壤检测", r.get("SY_CURRENTTASK"));
        assertTrue(r.get("HTPS_TDZSC"), r.get("HTPS_TDZSC").contains(".pdf"));
        Map<String, String> farmer = backend.records("NYYWXT_NHXX").get(0);
        // The farmer row is tied to its contract by NHXX_GLTDID holding the contract's id.
        assertEquals(r.get("NYYWXT_HTPS_ID"), farmer.get("NHXX_GLTDID"));
        assertEquals("孙七", farmer.get("NHXX_XM"));

        // The list reloads; the submitted row opens the detail with its workflow buttons and trace.
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The list must reload without any extra action, and the row's bean must already carry
        // WAIT. The bean is read through RecyclerAdapter.getItem cast to ContractApprovalModel.
        waitFor("the new row in the workflow", () -> rows.getAdapter().getItemCount() == 1 && "WAIT".equals(
                ((com.welberix.hbj_nong_yi.bean.ContractApprovalModel) ((com.welberix.common.base.RecyclerAdapter) rows.getAdapter()).getItem(0)).getSY_AUDFLAG()));
        clickRow(rows, 0);
        ContractApprovalDetailActivity detail = next(list, ContractApprovalDetailActivity.class);
        GridView buttons = detail.findViewById(R.id.gv_button);
        // The button grid has no adapter until the detail has loaded, so both null and an empty
        // grid keep the wait going.
        waitFor("the workflow buttons", () -> buttons.getAdapter() != null && buttons.getAdapter().getCount() > 0);
        assertEquals(r.get("HTPS_BH"), text(detail, R.id.tv_num));
        // The exact buttons and their order are checked, not only their presence.
        assertEquals(List.of("取回", "催办", "撤销"), visibleTexts(buttons));
        detail.findViewById(R.id.txt_right).performClick();
        WorkflowActivity trace = next(detail, WorkflowActivity.class);
        // The trace screen's visible texts are joined with commas, so node, approver and status
        // must appear next to each other in that order.
        waitFor("the trace at 土壤检测 with the approver", () -> String.join(",", visibleTexts(trace.getWindow().getDecorView()))
                .contains("土壤检测,张会计,待审"));
    }

    /**
     * A save cancelled at the review dialog still leaves one stored record, as the count after
     * cancel shows. Saving again must reuse that record: the count stays 1 and the single record
     * reaches WAIT.
     */
    @Test
    public void aSubmitCancelledAtTheReviewAndSavedAgainKeepsOneContract() {
        ContractApprovalActivity list = openList();
        list.findViewById(R.id.txt_right).performClick();
        CreateContractApprovalActivity form = next(list, CreateContractApprovalActivity.class);
        fillContract(form, "80", "24000");

        form.findViewById(R.id.tv_save).performClick();
        dialogView(R.id.tv_cancel).performClick();
        // Checked right after cancel, this shows that the save stores the record before the review
        // dialog is answered.
        assertEquals(1, backend.records("NYYWXT_HTPS").size());
        form.findViewById(R.id.tv_save).performClick();
        confirmReview(form);

        List<Map<String, String>> stored = backend.records("NYYWXT_HTPS");
        assertEquals(1, stored.size());
        assertEquals("WAIT", stored.get(0).get("SY_AUDFLAG"));
    }

    @Test
    public void signContractNeedsAnAttachmentThenSubmitsIntoTheWorkflow() throws Exception {
        // This ENDED contract is the one picked below, and the new sign record must carry its
        // number and area 80.
        backend.insert("NYYWXT_HTPS", Map.of("HTPS_BH", "TDLZHTPS-A", "HTPS_YWYXM", "王一", "HTPS_TDMJ", "80", "SY_AUDFLAG", "ENDED"));
        backend.insert("NYYWXT_TDQY", Map.of("TDQY_BH", "TDQY-1", "TDQY_YWYXM", "王一"));
        backend.insert("NYYWXT_TDQY", Map.of("TDQY_BH", "TDQY-2", "TDQY_YWYXM", "李二"));
        LandSignContractActivity list = openList("土地签约", LandSignContractActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows", () -> rows.getAdapter().getItemCount() == 2);

        list.findViewById(R.id.txt_right).performClick();
        CreateLandSignContractActivity form = next(list, CreateLandSignContractActivity.class);
        form.findViewById(R.id.tv_save).performClick();
        // The empty form is refused with the attachment toast before any contract has been picked.
        assertEquals("请上传合同附件", lastToast());
        pick(form, R.id.tv_sign_contract_number, ChooseContractActivity.class);
        attach(form, R.id.recycler_view);
        form.findViewById(R.id.tv_save).performClick();
        confirmReview(form);

        // Two sign rows were seeded, so index 2 is the new one; this relies on records keeping
        // insertion order.
        Map<String, String> r = backend.records("NYYWXT_TDQY").get(2);
        assertEquals("TDLZHTPS-A", r.get("TDQY_QYTD"));
        assertEquals("80", r.get("TDQY_TDMJ"));
        assertTrue(r.get("TDQY_HTFJ"), r.get("TDQY_HTFJ").contains(".pdf"));
        assertEquals("签约审核", r.get("SY_CURRENTTASK"));
    }

    @Test
    public void transferPaymentTakesContractSignedLandAndBankCard() {
        backend.insert("NYYWXT_HTPS", Map.of("HTPS_BH", "TDLZHTPS-A", "SY_AUDFLAG", "ENDED"));
        // The seeded attachment value holds a '*' part, and the new payment keeps only 合同.pdf, the
        // part before it, as the TDLZZF_HTFJ check below shows.
        backend.insert("NYYWXT_TDQY", Map.of("TDQY_BH", "TDQY-1", "TDQY_HTFJ", "合同.pdf*k1", "SY_AUDFLAG", "ENDED"));
        backend.insert("NYYEXT_TDLZZF", Map.of("TDLZZF_SKRXM", "张三"));
        backend.insert("NYYEXT_TDLZZF", Map.of("TDLZZF_SKRXM", "李四"));
        LandTransferPaymentActivity list = openList("土地流转支付", LandTransferPaymentActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows", () -> rows.getAdapter().getItemCount() == 2);

        list.findViewById(R.id.txt_right).performClick();
        CreateLandTransferPaymentActivity form = next(list, CreateLandTransferPaymentActivity.class);
        // Land and contract come from two different pickers, one for the ENDED contract and one
        // for the ENDED sign record.
        pick(form, R.id.tv_land_info, ChooseContractActivity.class);
        pick(form, R.id.tv_contract_number, ChooseSignContractActivity.class);
        ((EditText) form.findViewById(R.id.et_payment_amount)).setText("5000");
        ((EditText) form.findViewById(R.id.et_payee_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_beneficiary_account)).setText("6228481234567890");
        // The bank name is never typed; the form shows it once the account number is set.
        assertEquals("中国农业银行", text(form, R.id.et_bank_name));
        form.findViewById(R.id.tv_save).performClick();
        confirmReview(form);

        Map<String, String> r = backend.records("NYYEXT_TDLZZF").get(2);
        assertEquals("TDLZHTPS-A", r.get("TDLZZF_TDXX"));
        assertEquals("TDQY-1", r.get("TDLZZF_HTBH"));
        assertEquals("合同.pdf", r.get("TDLZZF_HTFJ"));
        assertEquals("中国农业银行", r.get("TDLZZF_YXMC"));
        // A submitted payment enters the workflow at the 财务 task.
        assertEquals("财务", r.get("SY_CURRENTTASK"));
    }

    /**
     * The plan form saves without a review dialog and simply closes. The plan record must hold the
     * picked land, and one child row must link back to it with the chosen category and a full
     * timestamp.
     */
    @Test
    public void farmingPlanSavesThePlanAndItsChildRows() {
        backend.insert("NYYWXT_HTPS", Map.of("HTPS_BH", "TDLZHTPS-A", "SY_AUDFLAG", "ENDED"));
        backend.insert("NYYWXT_GZJH", Map.of("GZJH_ZCXM", "王一"));
        backend.insert("NYYWXT_GZJH", Map.of("GZJH_ZCXM", "李二"));
        FarmingPlanActivity list = openList("耕种计划", FarmingPlanActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows", () -> rows.getAdapter().getItemCount() == 2);

        list.findViewById(R.id.txt_right).performClick();
        CreateFarmingPlanActivity form = next(list, CreateFarmingPlanActivity.class);
        pick(form, R.id.tv_associated_land, ChooseLandActivity.class);
        pick(form, R.id.tv_name, ChooseSalesmanActivity.class);
        form.findViewById(R.id.tv_add).performClick();
        View plan = row(form.findViewById(R.id.recycler_view), 0);
        plan.findViewById(R.id.tv_process_category).performClick();
        chooseInDialog("播种");
        plan.findViewById(R.id.tv_time).performClick();
        // The time dialog's confirm button is found by its text in the latest dialog, since no id
        // is used for it.
        clickFirstClickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        form.findViewById(R.id.tv_save).performClick();
        // No confirmReview here, because the plan is saved directly and the form finishes.
        waitFor("the form to close", form::isFinishing);

        Map<String, String> r = backend.records("NYYWXT_GZJH").get(2);
        assertEquals("TDLZHTPS-A", r.get("GZJH_GLTD"));
        List<Map<String, String>> children = backend.records("NYYWXT_XXJH");
        assertEquals(1, children.size());
        // The child row points back to the plan through XXJH_GLGZJH, and 播种 is stored as code 2.
        assertEquals(r.get("NYYWXT_GZJH_ID"), children.get(0).get("XXJH_GLGZJH"));
        assertEquals("2", children.get(0).get("XXJH_GCLB"));
        // The time must be a full date and time: a four-digit year, then two-digit month, day,
        // hour, minute and second.
        assertTrue(children.get(0).get("XXJH_GZSJ"), children.get(0).get("XXJH_GZSJ").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void packageOrderInDirectModeGoesToTheManagerApproval() {
        backend.insert("NYYWXT_HTPS", Map.of("HTPS_BH", "TDLZHTPS-T", "SY_AUDFLAG", "ENDED"));
        // The seeded orders use other land numbers, so TDLZHTPS-T in the new record can only come
        // from the land picker.
        backend.insert("NYYWXT_TCDG", Map.of("TCDG_GLTD", "TDLZHTPS-1"));
        backend.insert("NYYWXT_TCDG", Map.of("TCDG_GLTD", "TDLZHTPS-2"));
        PackageOrderActivity list = openList("套餐订购", PackageOrderActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows", () -> rows.getAdapter().getItemCount() == 2);

        list.findViewById(R.id.txt_right).performClick();
        CreatePackageOrderActivity form = next(list, CreatePackageOrderActivity.class);
        form.findViewById(R.id.tv_save).performClick();
        // The empty form is refused first on the order mode.
        assertEquals("请选择订购模式", lastToast());
        form.findViewById(R.id.tv_order_model).performClick();
        chooseInDialog("直发模式");
        form.findViewById(R.id.tv_supplier_name).performClick();
        chooseInDialog("丰收农资");
        pick(form, R.id.tv_associated_land, ChooseLandActivity.class);
        form.findViewById(R.id.tv_save).performClick();
        confirmReview(form);

        Map<String, String> r = backend.records("NYYWXT_TCDG").get(2);
        assertEquals("TDLZHTPS-T", r.get("TCDG_GLTD"));
        // 直发模式 and the supplier 丰收农资 are both stored as code 2, and this mode routes the record to
        // 经理审批.
        assertEquals("2", r.get("TCDG_DGMS_CODE"));
        assertEquals("2", r.get("TCDG_GYSMC"));
        assertEquals("经理审批", r.get("SY_CURRENTTASK"));
    }

    @Test
    public void plantingCooperationTakesRegionThenSubmits() {
        backend.insert("NYYWXT_ZZHZ", Map.of("ZZHZ_KHXM", "王一"));
        backend.insert("NYYWXT_ZZHZ", Map.of("ZZHZ_KHXM", "李二"));
        PlantingCooperationActivity list = openList("招商合作", PlantingCooperationActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows", () -> rows.getAdapter().getItemCount() == 2);

        list.findViewById(R.id.txt_right).performClick();
        CreatePlantingCooperationActivity form = next(list, CreatePlantingCooperationActivity.class);
        ((EditText) form.findViewById(R.id.et_customer_name)).setText("赵六");
        ((EditText) form.findViewById(R.id.et_planting_area)).setText("300");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000006");
        form.findViewById(R.id.tv_province).performClick();
        chooseInDialog("山西省");
        form.findViewById(R.id.tv_city).performClick();
        chooseInDialog("吕梁市");
        form.findViewById(R.id.tv_district).performClick();
        chooseInDialog("文水县");
        ((EditText) form.findViewById(R.id.et_town)).setText("凤城镇");
        ((EditText) form.findViewById(R.id.et_village)).setText("北街村");

        form.findViewById(R.id.tv_save).performClick();
        confirmReview(form);

        Map<String, String> r = backend.records("NYYWXT_ZZHZ").get(2);
        assertEquals("赵六", r.get("ZZHZ_KHXM"));
        // 文水县 is stored as district code 141121.
        assertEquals("141121", r.get("ZZHZ_XIAN_CODE"));
        // A new cooperation enters the workflow at 土地准入_核验.
        assertEquals("土地准入_核验", r.get("SY_CURRENTTASK"));
    }

    @Test
    public void plantingProgrammeSavesItsDemandRowsAndSubmits() {
        // ZZHZ-9 is the cooperation land to be picked, and 复合肥 is the material the demand picker
        // offers for the row.
        backend.insert("NYYWXT_ZZHZ", Map.of("ZZHZ_BH", "ZZHZ-9", "SY_AUDFLAG", "ENDED"));
        backend.insert("NYYWXT_NZZYK", Map.of("NZZYK_NZMC_NAME", "复合肥", "NZZYK_CGJG", "120"));
        backend.insert("NYYWXT_ZZFAYCG", Map.of("ZZFAYCG_GLTDBH", "ZZHZ-1"));
        backend.insert("NYYWXT_ZZFAYCG", Map.of("ZZFAYCG_GLTDBH", "ZZHZ-2"));
        PlantingProgramProcurementActivity list = openList("种植方案与采购", PlantingProgramProcurementActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows", () -> rows.getAdapter().getItemCount() == 2);

        list.findViewById(R.id.txt_right).performClick();
        CreatePlantingProgramProcurementActivity form = next(list, CreatePlantingProgramProcurementActivity.class);
        pick(form, R.id.tv_associated_land_no, ChooseCooperationLandActivity.class);
        form.findViewById(R.id.tv_planting_type).performClick();
        chooseInDialog("间作");
        ((EditText) form.findViewById(R.id.et_planting_area)).setText("50");
        form.findViewById(R.id.tv_add_one).performClick();
        View demand = row(form.findViewById(R.id.recycler_view_one), 0);
        // pick is given the row's own field rather than an id on the form, so the picker's result
        // fills that demand row.
        pick(form, demand.findViewById(R.id.tv_agricultural_machinery_type), ChooseDemandOneActivity.class);
        form.findViewById(R.id.tv_save).performClick();
        confirmReview(form);

        Map<String, String> r = backend.records("NYYWXT_ZZFAYCG").get(2);
        assertEquals("ZZHZ-9", r.get("ZZFAYCG_GLTDBH"));
        assertEquals("50", r.get("ZZFAYCG_ZZMJ"));
        assertEquals("种植方案_种植分析", r.get("SY_CURRENTTASK"));
        // The demand row is linked to its programme by NZXQJH_WJ holding the programme's id.
        Map<String, String> child = backend.records("NYYWXT_NZXQJH").get(0);
        assertEquals(r.get("NYYWXT_ZZFAYCG_ID"), child.get("NZXQJH_WJ"));
        assertEquals("复合肥", child.get("NZXQJH_NZMC"));
    }

    @Test
    public void procurementDemandTakesCooperationLandAndSheetThenSubmits() throws Exception {
        backend.insert("NYYWXT_ZZHZ", Map.of("ZZHZ_BH", "ZZHZ-9", "SY_AUDFLAG", "ENDED"));
        backend.insert("NYYWXT_CGXQ", Map.of("CGXQ_GLTDBH", "ZZHZ-1"));
        backend.insert("NYYWXT_CGXQ", Map.of("CGXQ_GLTDBH", "ZZHZ-2"));
        // Unlike the other lists, this one is opened through openMenu instead of the home search.
        PlantingProcurementDemandActivity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "种植采购方案细分",
                PlantingProcurementDemandActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows", () -> rows.getAdapter().getItemCount() == 2);

        list.findViewById(R.id.txt_right).performClick();
        CreatePlantingProcurementDemandActivity form = next(list, CreatePlantingProcurementDemandActivity.class);
        pick(form, R.id.tv_relation, ChooseCooperationLandActivity.class);
        attach(form, R.id.recycler_view_one);
        form.findViewById(R.id.tv_save).performClick();
        confirmReview(form);

        Map<String, String> r = backend.records("NYYWXT_CGXQ").get(2);
        assertEquals("ZZHZ-9", r.get("CGXQ_GLTDBH"));
        // The uploaded sheet is stored in CGXQ_WZXQB_GZ, and its task 主管核验 shows the submit
        // entered the workflow.
        assertTrue(r.get("CGXQ_WZXQB_GZ"), r.get("CGXQ_WZXQB_GZ").contains(".pdf"));
        assertEquals("主管核验", r.get("SY_CURRENTTASK"));
    }

    /**
     * Reads a label's current text; the cast fails with ClassCastException if the id is not a
     * TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * findViewsWithText matches any text that contains the search string, ignoring case. This
     * helper therefore keeps only an exact match that is also clickable, and stops at the first
     * one found.
     */
    private static void clickFirstClickable(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // With FIND_VIEWS_WITH_TEXT only TextViews match, so the cast holds; a non-clickable
            // label with the same text is passed over.
            if (((TextView) v).getText().toString().equals(text) && v.isClickable()) {
                v.performClick();
                return;
            }
        }
        // No exact, clickable match anywhere under root fails the test and names the missing text.
        throw new AssertionError("no view " + text);
    }
}
