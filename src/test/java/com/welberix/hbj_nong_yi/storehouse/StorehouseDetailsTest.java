/*
 * Exercises storehouse screens opened from the home menu. It covers saving forms with an uploaded
 * attachment and the detail screens for warehousing in, warehousing out and processing as seen by
 * a viewer. It also covers a field acquisition under review, with its workflow buttons and trace,
 * and a vehicle chosen on a separate picker screen. Some records are seeded straight into the
 * backend, others are created through the forms, and each test reads the stored row back by field
 * name. attach returns its temporary file so the test can look for that file's name in the stored
 * attachment field.
 */
package com.welberix.hbj_nong_yi.storehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.equipment.ChooseVehicleActivity;
import com.welberix.hbj_nong_yi.main.WorkflowActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Storehouse detail screens, attachments and the vehicle picker. */
public class StorehouseDetailsTest extends AppTestCase {

    @Test
    public void paidAcquisitionPaymentStoresItsAttachment() throws Exception {
        // The admin's list shows the create button txt_right, which opens the blank form.
        Activity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "收购支付", AcquisitionPaymentActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreateAcquisitionPaymentActivity create = next(list, CreateAcquisitionPaymentActivity.class);
        chooseInDialog(create, R.id.tv_subsidiary, "芮城公司");
        chooseInDialog(create, R.id.tv_agricultural_machinery_type, "玉米");
        ((EditText) create.findViewById(R.id.et_weight)).setText("1200");
        chooseInDialog(create, R.id.tv_food_source, "其他");
        ((EditText) create.findViewById(R.id.et_payment_amount)).setText("3000");
        chooseInDialog(create, R.id.tv_settlement_method, "赊账");
        // With 已支付 chosen, the save ends the record directly, with no review confirmation. The
        // test therefore waits only for the form to finish, and the record is stored as ENDED.
        chooseInDialog(create, R.id.tv_whether_paid, "已支付");
        // The attachment is uploaded before saving, so the file's name must appear in the stored
        // ZFXX_FJ.
        File photo = attach(create, R.id.recycler_view_one, "zfxx");
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the payment to be saved", create::isFinishing);

        Map<String, String> stored = backend.records("NYYWXT_ZFXX").get(0);
        // The stored value doubles as the failure message, so a mismatch shows what was actually
        // saved.
        assertTrue(stored.get("ZFXX_FJ"), stored.get("ZFXX_FJ").contains(photo.getName()));
        assertEquals("ENDED", stored.get("SY_AUDFLAG"));
    }

    @Test
    public void fieldAcquisitionDetailShowsItsAttachmentButtonsAndTrace() throws Exception {
        Activity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "田间收购", FieldAcquisitionActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreateFieldAcquisitionActivity create = next(list, CreateFieldAcquisitionActivity.class);
        chooseInDialog(create, R.id.tv_agricultural_machinery_type, "小麦");
        ((EditText) create.findViewById(R.id.et_weight)).setText("800");
        // 未支付 sends the record into review, so the save needs confirmReview, and the record waits
        // at a task afterwards.
        chooseInDialog(create, R.id.tv_whether_paid, "未支付");
        File photo = attach(create, R.id.recycler_view_photo, "tjsg");
        create.findViewById(R.id.tv_save).performClick();
        confirmReview(create);
        assertTrue(backend.records("NYYWXT_TJSG").get(0).get("TJSG_FJ").contains(photo.getName()));

        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The only row must show 财务, the task the record waits at after it is sent for review.
        waitFor("the acquisition in the list at its task", () -> rows.getAdapter().getItemCount() == 1
                && visibleTexts(row(rows, 0)).contains("财务"));
        clickRow(rows, 0);
        FieldAcquisitionDetailActivity detail = next(list, FieldAcquisitionDetailActivity.class);
        TextView weight = detail.findViewById(R.id.tv_weight);
        waitFor("the detail", () -> "800".equals(weight.getText().toString()));
        AdapterView<?> files = detail.findViewById(R.id.gv_item);
        // The detail's file grid holds HarvestFileModel items, and the first one carries the
        // uploaded file's name.
        assertEquals(photo.getName(), ((HarvestFileModel) files.getAdapter().getItem(0)).getName());
        AdapterView<?> buttons = detail.findViewById(R.id.gv_button);
        // The buttons arrive after the detail loads. Three are expected for this record, and the
        // third is the cancel action.
        waitFor("the workflow buttons", () -> buttons.getAdapter() != null && buttons.getAdapter().getCount() == 3);
        assertEquals("wfCancelBtn", buttons.getAdapter().getItem(2));

        // On the detail, txt_right opens the workflow trace for this record.
        detail.findViewById(R.id.txt_right).performClick();
        RecyclerView nodes = next(detail, WorkflowActivity.class).findViewById(R.id.recycler_view);
        waitFor("the traced task", () -> {
            // Each check first passes 20 ms of time, so the trace's later loading gets a chance to
            // run before the texts are read again.
            passTime(Duration.ofMillis(20));
            return visibleTexts(nodes).contains("财务");
        });
    }

    @Test
    public void warehousingTakesTheChosenVehicle() {
        // The seeded vehicle is the only row the chooser lists, which is why the count must be 1.
        backend.insert("NYYWXT_YSCLXX", Map.of("YSCLXX_CPH", "晋A12345", "YSCLXX_JSYXM", "王师傅", "YSCLXX_JSYDH", "13900000009"));
        Activity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "入库管理", WarehousingActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreateWarehousingActivity create = next(list, CreateWarehousingActivity.class);
        create.findViewById(R.id.tv_number_plate).performClick();
        ChooseVehicleActivity chooser = openPicker(create, ChooseVehicleActivity.class);
        RecyclerView vehicles = chooser.findViewById(R.id.recycler_view);
        waitFor("the vehicle", () -> vehicles.getAdapter().getItemCount() == 1);
        clickRow(vehicles, 0);
        chooser.findViewById(R.id.tv_save).performClick();
        returnResult(create, chooser);
        // Once the chooser's result reaches the form, the driver field shows the seeded driver
        // without any typing.
        assertEquals("王师傅", ((TextView) create.findViewById(R.id.tv_driver_name)).getText().toString());
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the warehousing to be saved", create::isFinishing);

        Map<String, String> stored = backend.records("NYYWXT_RKGL").get(0);
        // The stored plate and driver phone come from the chosen vehicle, not from typed input.
        assertEquals("晋A12345", stored.get("RKGL_CPH"));
        assertEquals("13900000009", stored.get("RKGL_JSRDH"));
    }

    @Test
    public void warehouseDetail() {
        backend.insert("NYYWXT_RKGL", Map.of("RKGL_RKDH", "CKRK-1", "RKGL_CPH", "晋B1", "RKGL_ZL", "20"));
        // The seeded record is the only row the viewer's list shows.
        WarehouseDetailActivity detail = viewRow("入库管理", WarehousingActivity.class, WarehouseDetailActivity.class);
        TextView number = detail.findViewById(R.id.tv_inbound_number);
        waitFor("the detail", () -> "CKRK-1".equals(number.getText().toString()));
        assertEquals("晋B1", ((TextView) detail.findViewById(R.id.tv_number_plate)).getText().toString());
        // The warehousing detail shows the weight as stored, "20", while the warehousing-out
        // detail below adds 吨, turning "12" into "12吨".
        assertEquals("20", ((TextView) detail.findViewById(R.id.tv_weight)).getText().toString());
    }

    @Test
    public void outWarehouseDetail() {
        backend.insert("NYYWXT_CKGL", Map.of("CKGL_CKDH", "CK-1", "CKGL_GLRKDH", "CKRK-1", "CKGL_ZL", "12"));
        OutWarehouseDetailActivity detail = viewRow("出库管理", OutWarehousingActivity.class, OutWarehouseDetailActivity.class);
        TextView number = detail.findViewById(R.id.tv_delivery_number);
        waitFor("the detail", () -> "CK-1".equals(number.getText().toString()));
        assertEquals("CKRK-1", ((TextView) detail.findViewById(R.id.tv_associated_receipt)).getText().toString());
        assertEquals("12吨", ((TextView) detail.findViewById(R.id.tv_weight)).getText().toString());
    }

    @Test
    public void processingDetail() {
        backend.insert("NYYWXT_NCPJG", Map.of("NCPJG_BH", "JG-1", "NCPJG_GLRKDH", "CKRK-1", "NCPJG_JGQZL", "10"));
        AgrotechnyDetailActivity detail = viewRow("农技服务", AgrotechnyActivity.class, AgrotechnyDetailActivity.class);
        // The processing values are searched across the whole window rather than in named views.
        waitFor("the detail", () -> visibleTexts(detail.getWindow().getDecorView()).containsAll(List.of("JG-1", "CKRK-1")));
    }

    /** The viewer, who has no create button, taps the list's only row and gets the read-only detail. */
    private static <T extends Activity> T viewRow(String menu, Class<? extends Activity> listType, Class<T> detailType) {
        Activity list = openMenu(signIn(VIEWER_PHONE, VIEWER_PASSWORD), menu, listType);
        assertEquals(View.GONE, list.findViewById(R.id.txt_right).getVisibility());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Row 0 is tapped only once the count is exactly 1, so every caller must seed a single
        // record.
        waitFor("the row of " + menu, () -> rows.getAdapter().getItemCount() == 1);
        clickRow(rows, 0);
        return next(list, detailType);
    }

    /** Adds a picture through the form's attachment grid; it is uploaded at once. */
    private static File attach(Activity create, int gridId, String name) throws Exception {
        RecyclerView photos = create.findViewById(gridId);
        // Row 0 of the attachment grid is the add cell, and tapping it opens the attachment
        // dialog.
        clickRow(photos, 0);
        dialogView(R.id.tv_pic_from_phone).performClick();
        // With no image list the album button hands on to the system's document picker.
        Intent album = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // createTempFile builds the name from the prefix, some generated characters and .png. That
        // name is what the upload carries.
        File photo = File.createTempFile(name, ".png");
        // The bytes give the file content, so it can be read through its Uri.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The answer carries the file's Uri as its data, in the shape a document picker returns.
        shadowOf(create).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // For example, a file named zfxx followed by generated digits and .png is shown as zfxx
        // plus the first generated digit, then ...png.
        String shown = photo.getName().substring(0, 5) + "...png"; // the grid shortens long names
        waitFor("the uploaded attachment", () -> {
            // Each check passes 20 ms first, so the upload can complete between checks.
            passTime(java.time.Duration.ofMillis(20));
            return visibleTexts(photos).contains(shown);
        });
        return photo;
    }
}
