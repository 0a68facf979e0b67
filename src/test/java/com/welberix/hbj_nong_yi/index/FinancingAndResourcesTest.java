/*
 * Covers the financing and resource request screens, each opened from home search. A financing
 * application is set to success from its detail and then exported alone. A resource request is
 * created, another is processed, and a selected one is exported. financing and request seed rows.
 * shownDialogView finds views in dialogs stacked under loading dialogs.
 */
package com.welberix.hbj_nong_yi.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.land.ChooseLandActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinancingAndResourcesTest extends AppTestCase {

    @Test
    public void financingRowIsProcessedThenExported() throws Exception {
        financing("张三", "13911110001");
        financing("李四", "13911110002");
        // The contract HT-7 is what the land chooser offers, and its number fills
        // tv_associated_land.
        backend.insert("NYYWXT_HTPS", Map.of("HTPS_BH", "HT-7", "HTPS_TDMJ", "80"));
        TianStewardFinancingActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "田管家融资", TianStewardFinancingActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two financing rows", () -> rows.getAdapter().getItemCount() == 2);
        clickRow(rows, "李四");
        CreateTianStewardFinancingActivity detail = next(list, CreateTianStewardFinancingActivity.class);
        TextView status = detail.findViewById(R.id.tv_financing_status);
        waitFor("the detail", () -> "李四".equals(((EditText) detail.findViewById(R.id.et_name)).getText().toString()));
        // The applicant's row ID is looked up by name, because insert does not set it here.
        String id = backend.records("NYYWXT_TGJRZ").stream().filter(r -> "李四".equals(r.get("TGJRZ_XM"))).findFirst().get().get("NYYWXT_TGJRZ_ID");
        chooseInDialog(detail, R.id.tv_intercropping, "小麦");
        assertEquals("小麦", ((TextView) detail.findViewById(R.id.tv_intercropping)).getText().toString());
        pick(detail, R.id.tv_associated_land, ChooseLandActivity.class);
        assertEquals("HT-7", ((TextView) detail.findViewById(R.id.tv_associated_land)).getText().toString());

        detail.findViewById(R.id.tv_save).performClick();
        // Choosing success stores status code 2 and shows 成功 in the detail.
        dialogView(R.id.tv_success).performClick();
        waitFor("the new status shown", () -> "成功".equals(status.getText().toString()));
        assertEquals("2", backend.record("NYYWXT_TGJRZ", id).get("TGJRZ_ZT_CODE"));
        waitFor("the list reloaded", () -> visibleTexts(rows).contains("成功"));

        detail.findViewById(R.id.tv_save).performClick();
        // A second save opens the process dialog again, this time to export.
        dialogView(R.id.tv_export_process).performClick();
        // The export dialog stays under the loading dialogs of the status change and the reload.
        ((EditText) shownDialogView(R.id.et_title)).setText(" ");
        shownDialogView(R.id.dialog_confirm).performClick();
        assertEquals("请输入标题", lastToast());
        ((EditText) shownDialogView(R.id.et_title)).setText("融资");
        ((EditText) shownDialogView(R.id.et_file_name)).setText("rz");
        shownDialogView(R.id.dialog_confirm).performClick();
        String sheet = exportedSheet(detail, "rz.xls");
        // The sheet holds only the applicant whose detail exported it.
        assertTrue(sheet.contains("李四") && !sheet.contains("张三"));
        assertEquals("处理中", backend.record("NYYWXT_TGJRZ", id).get("TGJRZ_ZT_NAME"));
    }

    @Test
    public void resourceRequestsAreCreatedProcessedAndExported() throws Exception {
        // Code 1 with 待处理 and code 2 with 处理中 seed one request of each state.
        request("借用烘干塔", "1", "待处理");
        request("借用晾晒场", "2", "处理中");
        ResourceRequestActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "资源申请", ResourceRequestActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two requests", () -> rows.getAdapter().getItemCount() == 2);

        list.findViewById(R.id.txt_right).performClick();
        CreateResourceRequestActivity form = next(list, CreateResourceRequestActivity.class);
        ((EditText) form.findViewById(R.id.et_resource_description)).setText("借用收割机");
        chooseInDialog(form, R.id.tv_application_resources, "农机");
        chooseInDialog(form, R.id.tv_kind_resource, "收割机");
        form.findViewById(R.id.tv_save).performClick();
        waitFor("the form to close", form::isFinishing);
        waitFor("three requests", () -> rows.getAdapter().getItemCount() == 3);
        // The new request is stored as 待处理, with ZYSQ_SQZY 1 for 农机 and ZYSQ_ZYZL_CODE 12 for 收割机.
        assertTrue(backend.records("NYYWXT_ZYSQ").stream().anyMatch(r -> "借用收割机".equals(r.get("ZYSQ_ZYSM"))
                && "待处理".equals(r.get("ZYSQ_ZT_NAME")) && "1".equals(r.get("ZYSQ_SQZY")) && "12".equals(r.get("ZYSQ_ZYZL_CODE"))
                && "收割机".equals(r.get("ZYSQ_ZYZL_NAME"))));
        waitFor("the request's resource shown", () -> visibleTexts(rows).containsAll(List.of("农机", "收割机")));

        // A request already in hand opens the platform's processing screen: 成功.
        clickRow(rows, "借用晾晒场");
        CreateResourceRequestActivity processing = next(list, CreateResourceRequestActivity.class);
        TextView save = processing.findViewById(R.id.tv_save);
        // A request in 处理中 reopens the same form, but its save button reads 处理.
        assertEquals("处理", save.getText().toString());
        save.performClick();
        dialogView(R.id.tv_success).performClick();
        waitFor("the request done", () -> backend.records("NYYWXT_ZYSQ").stream()
                .anyMatch(r -> "借用晾晒场".equals(r.get("ZYSQ_ZYSM")) && "成功".equals(r.get("ZYSQ_ZT_NAME"))));
        waitFor("the list reloaded", () -> visibleTexts(rows).contains("成功"));

        list.findViewById(R.id.txt_iv_right).performClick();
        list.findViewById(R.id.tv_save).performClick();
        // In the mode opened by txt_iv_right, tv_save with no row chosen only brings up a toast.
        assertEquals("请选择要导出的资源申请", lastToast());
        clickRow(rows, "借用收割机");
        list.findViewById(R.id.tv_save).performClick();
        ((EditText) dialogView(R.id.et_file_name)).setText("zysq");
        dialogView(R.id.dialog_confirm).performClick();
        String sheet = exportedSheet(list, "zysq.xls");
        // Only the chosen request is written to the sheet.
        assertTrue(sheet.contains("借用收割机") && !sheet.contains("借用烘干塔"));
    }

    private static void request(String description, String code, String status) {
        Map<String, String> fields = new HashMap<>();
        fields.put("ZYSQ_ZYSM", description);
        fields.put("ZYSQ_ZT_CODE", code);
        fields.put("ZYSQ_ZT_NAME", status);
        backend.insert("NYYWXT_ZYSQ", fields);
    }

    /** A view of any showing dialog that holds it. */
    private static <V extends View> V shownDialogView(int id) {
        // A one-element array lets the lambda hand back the view it found.
        View[] found = new View[1];
        waitFor("a showing dialog holding the view", () -> {
            // Every shown dialog is scanned, and the last showing one that holds the ID wins.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d.findViewById(id);
                }
            }
            return found[0] != null;
        });
        return (V) found[0];
    }

    private static void financing(String name, String phone) {
        Map<String, String> fields = new HashMap<>();
        fields.put("TGJRZ_XM", name);
        fields.put("TGJRZ_LXDH", phone);
        backend.insert("NYYWXT_TGJRZ", fields);
    }
}
