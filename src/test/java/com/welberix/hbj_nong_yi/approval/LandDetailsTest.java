/*
 * Tests the land-business detail screens reached by tapping a row in their lists, plus the farming
 * plan's edit form. Most tests sign in as admin and submit record rec7 to a node beside an ended
 * record of the same workflow, so each list shows exactly two rows. They then open rec7's detail,
 * check its fields or attachment preview, and finish with a shared check. That check covers the
 * starter's three workflow buttons and a trace screen naming the node reached. Two tests create
 * the record through the app's own form instead, and the last edits an existing plan's child rows.
 */
package com.welberix.hbj_nong_yi.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.land.ChooseCooperationLandActivity;
import com.welberix.hbj_nong_yi.land.ChooseDemandTwoActivity;
import com.welberix.hbj_nong_yi.land.ChooseLandActivity;
import com.welberix.hbj_nong_yi.land.CreateFarmingPlanActivity;
import com.welberix.hbj_nong_yi.land.CreatePackageOrderActivity;
import com.welberix.hbj_nong_yi.land.FarmingPlanActivity;
import com.welberix.hbj_nong_yi.land.CreatePlantingProgramProcurementActivity;
import com.welberix.hbj_nong_yi.land.LandSignContractActivity;
import com.welberix.hbj_nong_yi.land.LandSignContractDetailActivity;
import com.welberix.hbj_nong_yi.land.LandTransferPaymentActivity;
import com.welberix.hbj_nong_yi.land.LandTransferPaymentDetailActivity;
import com.welberix.hbj_nong_yi.land.PackageOrderActivity;
import com.welberix.hbj_nong_yi.land.PackageOrderDetailActivity;
import com.welberix.hbj_nong_yi.land.PlantingCooperationActivity;
import com.welberix.hbj_nong_yi.land.PlantingCooperationDetailActivity;
import com.welberix.hbj_nong_yi.land.PlantingProcurementDemandActivity;
import com.welberix.hbj_nong_yi.land.PlantingProcurementDemandDetailActivity;
import com.welberix.hbj_nong_yi.land.PlantingProgramProcurementActivity;
import com.welberix.hbj_nong_yi.land.PlantingProgramProcurementDetailActivity;
import com.welberix.hbj_nong_yi.main.MainActivity;
import com.welberix.hbj_nong_yi.main.WorkflowActivity;
import com.welberix.hbj_nong_yi.request.WorkflowNum;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The land details with their starter's workflow buttons, trace and attachments, reached from a list row; the farming plan's edit. */
public class LandDetailsTest extends ApprovalTestCase {

    @Test
    public void signContractDetailOpensItsAttachment() {
        // The contract attachment is a JSON list whose path k7 becomes the fileKey of the preview
        // link.
        MainActivity main = submitted(WorkflowNum.workflowNum_8, "签约审核",
                Map.of("TDQY_BH", "TDQY-7", "TDQY_QYTD", "TDLZHTPS-A", "TDQY_HTFJ", "[{\"name\":\"合同.pdf\",\"path\":\"k7\"}]"));
        LandSignContractDetailActivity detail = openRow(openSearchResult(main, "土地签约", LandSignContractActivity.class),
                LandSignContractDetailActivity.class, "TDQY-7");
        AdapterView<?> files = detail.findViewById(R.id.gv_item_one);
        // The grid's adapter is set only once the record has loaded, so both the adapter and its
        // single item are awaited.
        waitFor("the attachment", () -> files.getAdapter() != null && files.getAdapter().getCount() == 1);
        // Position 0 is the one attachment; the null view and zero id stand in for a real tap.
        files.performItemClick(null, 0, 0);
        assertEquals("http://files.example/je/document/preview?fileKey=k7", shadowOf(detail).getNextStartedActivity().getDataString());
        showsStarterButtonsAndTrace(detail, "签约审核");
    }

    @Test
    public void transferPaymentDetailOpensItsContract() {
        // This attachment is stored as name*key rather than JSON, and the part after the asterisk,
        // k3, becomes the preview key.
        MainActivity main = submitted(WorkflowNum.workflowNum_5, "财务",
                Map.of("TDLZZF_BH", "TDLZZF-7", "TDLZZF_SKRXM", "王五", "TDLZZF_HTFJ", "合同.pdf*k3"));
        LandTransferPaymentDetailActivity detail = openRow(openSearchResult(main, "土地流转支付", LandTransferPaymentActivity.class),
                LandTransferPaymentDetailActivity.class, "TDLZZF-7");
        waitFor("the record", () -> visibleTexts(detail.findViewById(android.R.id.content)).contains("王五"));
        // The contract line opens the preview directly, without a grid.
        detail.findViewById(R.id.tv_contract_attachment).performClick();
        assertEquals("http://files.example/je/document/preview?fileKey=k3", shadowOf(detail).getNextStartedActivity().getDataString());
        showsStarterButtonsAndTrace(detail, "财务");
    }

    @Test
    public void cooperationDetail() {
        // The area 300 is shown with a unit appended, so the wait below looks for 300亩.
        MainActivity main = submitted(WorkflowNum.workflowNum_10, "土地准入_核验",
                Map.of("ZZHZ_BH", "ZZHZ-7", "ZZHZ_KHXM", "赵六", "ZZHZ_ZZMJ", "300"));
        // This list is reached from the main menu rather than the search results.
        PlantingCooperationDetailActivity detail = openRow(openMenu(main, "招商合作", PlantingCooperationActivity.class),
                PlantingCooperationDetailActivity.class, "ZZHZ-7");
        waitFor("the record", () -> visibleTexts(detail.findViewById(android.R.id.content)).containsAll(List.of("赵六", "300亩")));
        showsStarterButtonsAndTrace(detail, "土地准入_核验");
    }

    @Test
    public void procurementDemandDetailShowsItsDemandTables() {
        // Two demand rows are linked to rec7, the key submitted uses, through ZJJH_WJ and
        // CGJH_GLZB; the third row is linked elsewhere and must not appear.
        backend.insert("NYYWXT_ZJJH", Map.of("ZJJH_WJ", "rec7", "ZJJH_CGNR", "尿素"));
        backend.insert("NYYWXT_ZZFNYCG_CGJH", Map.of("CGJH_GLZB", "rec7", "CGJH_WPMC", "地膜"));
        backend.insert("NYYWXT_ZJJH", Map.of("ZJJH_WJ", "other", "ZJJH_CGNR", "钾肥"));
        MainActivity main = submitted(WorkflowNum.workflowNum_18, "主管核验",
                Map.of("CGXQ_BH", "CGXQ-7", "CGXQ_WZXQB_GZ", "[{\"name\":\"需求表.xlsx\",\"path\":\"k8\"}]"));
        PlantingProcurementDemandDetailActivity detail = openRow(openMenu(main, "种植采购方案细分", PlantingProcurementDemandActivity.class),
                PlantingProcurementDemandDetailActivity.class, "CGXQ-7");
        View content = detail.findViewById(android.R.id.content);
        // Each poll also passes 20 ms, so work waiting on the clock can run between checks.
        waitFor("the demand tables", () -> {
            passTime(Duration.ofMillis(20));
            return visibleTexts(content).containsAll(List.of("尿素", "地膜"));
        });
        // The row linked to other is filtered out of the tables.
        assertTrue(!visibleTexts(content).contains("钾肥"));
        AdapterView<?> sheet = detail.findViewById(R.id.gv_item_two);
        // The sheet grid holds the single file from CGXQ_WZXQB_GZ.
        assertEquals(1, sheet.getAdapter().getCount());
        sheet.performItemClick(null, 0, 0);
        assertEquals("http://files.example/je/document/preview?fileKey=k8", shadowOf(detail).getNextStartedActivity().getDataString());
        showsStarterButtonsAndTrace(detail, "主管核验");
    }

    /** The order's contract is uploaded on the form; the submitted order's detail opens it. */
    @Test
    public void packageOrderContractIsUploadedAndOpensFromTheDetail() throws Exception {
        // Only the ended contract TDLZHTPS-T is pickable, and the detail shows it as the order's
        // land.
        backend.insert("NYYWXT_HTPS", Map.of("HTPS_BH", "TDLZHTPS-T", "SY_AUDFLAG", "ENDED"));
        // A contract still in review is not offered by the land picker (it would be its first row).
        backend.insert("NYYWXT_HTPS", Map.of("HTPS_BH", "TDLZHTPS-W", "SY_AUDFLAG", "WAIT"));
        // An ended order already in the table gives the list its second row and makes the new
        // order the record at index 1.
        backend.insert("NYYWXT_TCDG", Map.of("TCDG_GLTD", "TDLZHTPS-1", "SY_AUDFLAG", "ENDED"));
        PackageOrderActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "套餐订购", PackageOrderActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreatePackageOrderActivity form = next(list, CreatePackageOrderActivity.class);
        form.findViewById(R.id.tv_order_model).performClick();
        chooseInDialog("直发模式");
        form.findViewById(R.id.tv_supplier_name).performClick();
        chooseInDialog("丰收农资");
        // The land is chosen on a separate picker screen, and its result fills the associated-land
        // line.
        pick(form, form.findViewById(R.id.tv_associated_land), ChooseLandActivity.class);
        form.findViewById(R.id.tv_package_contract).performClick();
        attachFile(form, "套餐合同.pdf");
        TextView contract = form.findViewById(R.id.tv_package_contract);
        // The contract line shows the file name only after the upload has finished.
        waitFor("the upload", () -> "套餐合同.pdf".equals(contract.getText().toString()));
        form.findViewById(R.id.tv_save).performClick();
        confirmReview(form);
        Map<String, String> r = backend.records("NYYWXT_TCDG").get(1);
        // The stored contract is name*key; splitting on the escaped asterisk takes the key, so the
        // value 套餐合同.pdf*abc gives abc.
        String key = r.get("TCDG_SJTCHT").split("\\*")[1];

        // A new direct-mode order starts at the 经理审批 node, which is the text that identifies its
        // row.
        PackageOrderDetailActivity detail = openRow(list, PackageOrderDetailActivity.class, "经理审批");
        TextView land = detail.findViewById(R.id.tv_associated_land);
        waitFor("the order", () -> "TDLZHTPS-T".equals(land.getText().toString()));
        detail.findViewById(R.id.tv_package_contract).performClick();
        assertEquals("http://files.example/je/document/preview?fileKey=" + key, shadowOf(detail).getNextStartedActivity().getDataString());
        showsStarterButtonsAndTrace(detail, "经理审批");
    }

    /** A service row taken from the agri-service pool is stored with the programme and shown on its detail. */
    @Test
    public void programmeTakesAServiceFromThePoolAndShowsItOnTheDetail() {
        // The ended cooperation ZZHZ-9 is the pickable land; the pool row supplies the service;
        // the ended programme makes the list's second row.
        backend.insert("NYYWXT_ZZHZ", Map.of("ZZHZ_BH", "ZZHZ-9", "SY_AUDFLAG", "ENDED"));
        backend.insert("NYYWXT_NFZYK", Map.of("NFZYK_NJGN_NAME", "植保服务", "NFZYK_TCJG", "60"));
        backend.insert("NYYWXT_ZZFAYCG", Map.of("ZZFAYCG_GLTDBH", "ZZHZ-1", "SY_AUDFLAG", "ENDED"));
        PlantingProgramProcurementActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "种植方案与采购",
                PlantingProgramProcurementActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreatePlantingProgramProcurementActivity form = next(list, CreatePlantingProgramProcurementActivity.class);
        pick(form, form.findViewById(R.id.tv_associated_land_no), ChooseCooperationLandActivity.class);
        ((EditText) form.findViewById(R.id.et_planting_area)).setText("50");
        // Adding creates an empty service row at position 0, whose function line is then filled
        // from the pool picker.
        form.findViewById(R.id.tv_add_two).performClick();
        View service = row(form.findViewById(R.id.recycler_view_two), 0);
        pick(form, service.findViewById(R.id.tv_agricultural_machinery_function), ChooseDemandTwoActivity.class);
        form.findViewById(R.id.tv_save).performClick();
        confirmReview(form);
        // The new programme is the second stored record, and its service is stored as a child
        // whose NFXQJH_WJ is the programme's ID.
        Map<String, String> r = backend.records("NYYWXT_ZZFAYCG").get(1);
        Map<String, String> child = backend.records("NYYWXT_NFXQJH").get(0);
        assertEquals(r.get("NYYWXT_ZZFAYCG_ID"), child.get("NFXQJH_WJ"));
        assertEquals("植保服务", child.get("NFXQJH_NJGN"));

        // The submitted programme sits at its first node, whose name identifies its row.
        PlantingProgramProcurementDetailActivity detail = openRow(list, PlantingProgramProcurementDetailActivity.class, "种植方案_种植分析");
        View content = detail.findViewById(android.R.id.content);
        waitFor("the programme and its service", () -> {
            passTime(Duration.ofMillis(20));
            return visibleTexts(content).containsAll(List.of("ZZHZ-9", "植保服务"));
        });
        showsStarterButtonsAndTrace(detail, "种植方案_种植分析");
    }

    /** A plan row reopens its form with its own child rows; a stored child row is deleted from it. */
    @Test
    public void farmingPlanRowReopensWithItsChildRowsAndDeletesOne() {
        // Plan p1 has two child rows; the child linked to p2 matches no plan shown, and GZJH-2 is
        // the list's second row.
        backend.insert("NYYWXT_GZJH", Map.of("NYYWXT_GZJH_ID", "p1", "GZJH_BH", "GZJH-1", "GZJH_GLTD", "TDLZHTPS-A"));
        backend.insert("NYYWXT_GZJH", Map.of("GZJH_BH", "GZJH-2"));
        backend.insert("NYYWXT_XXJH", Map.of("XXJH_GLGZJH", "p1", "XXJH_GZSJ", "2026-03-01 08:00:00"));
        backend.insert("NYYWXT_XXJH", Map.of("XXJH_GLGZJH", "p1", "XXJH_GZSJ", "2026-04-01 08:00:00"));
        backend.insert("NYYWXT_XXJH", Map.of("XXJH_GLGZJH", "p2", "XXJH_GZSJ", "2026-05-01 08:00:00"));
        FarmingPlanActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "耕种计划", FarmingPlanActivity.class);
        // A plan row opens the create form in edit mode instead of a detail screen.
        CreateFarmingPlanActivity form = openRow(list, CreateFarmingPlanActivity.class, "GZJH-1");
        RecyclerView plans = form.findViewById(R.id.recycler_view);
        waitFor("the plan's two child rows", () -> {
            passTime(Duration.ofMillis(20));
            return plans.getAdapter().getItemCount() == 2 && visibleTexts(plans).contains("2026-04-01 08:00:00");
        });
        // The edit form is filled from the stored plan, including its associated land.
        assertEquals("TDLZHTPS-A", ((TextView) form.findViewById(R.id.tv_associated_land)).getText().toString());
        // Deleting the first child row removes the stored record too, leaving two of the three
        // child records.
        row(plans, 0).findViewById(R.id.iv_del).performClick();
        waitFor("one child row left", () -> plans.getAdapter().getItemCount() == 1);
        assertEquals(2, backend.records("NYYWXT_XXJH").size());
    }

    /** Signs the admin in and sends the admin's record into its workflow beside an ended one. */
    private static MainActivity submitted(WorkflowNum process, String node, Map<String, String> fields) {
        // The ended record gives the list its second row.
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        backend.insert(process.getCode(), Map.of("SY_AUDFLAG", "ENDED"));
        // rec7 is the key every detail test locates its record by.
        submit(process, "rec7", node, fields);
        return main;
    }

    /** Waits for the two rows and taps the one showing the text. */
    private static <D extends Activity> D openRow(Activity list, Class<D> detailType, String text) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Waiting for both the count and the text avoids tapping before the list is bound.
        waitFor("two rows, one showing " + text, () -> rows.getAdapter().getItemCount() == 2 && visibleTexts(rows).contains(text));
        clickRow(rows, text);
        return next(list, detailType);
    }

    /** The starter may take the task back, urge the assignee or revoke; the trace shows the node reached. */
    private static void showsStarterButtonsAndTrace(Activity detail, String node) {
        AdapterView<?> buttons = detail.findViewById(R.id.gv_button);
        // Exactly three buttons are expected, in the order back, prompt, cancel.
        waitFor("the workflow buttons", () -> buttons.getAdapter() != null && buttons.getAdapter().getCount() == 3);
        assertEquals(List.of("wfBackBtn", "wfPromptBtn", "wfCancelBtn"), List.of(buttons.getAdapter().getItem(0),
                buttons.getAdapter().getItem(1), buttons.getAdapter().getItem(2)));
        passTime(Duration.ofSeconds(1));
        // The title bar's right action opens the trace screen, whose list is polled for the node
        // name.
        detail.findViewById(R.id.txt_right).performClick();
        RecyclerView nodes = next(detail, WorkflowActivity.class).findViewById(R.id.recycler_view);
        waitFor("the traced node " + node, () -> {
            passTime(Duration.ofMillis(20));
            return visibleTexts(nodes).contains(node);
        });
    }
}
