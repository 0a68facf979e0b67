/*
 * Checks the main storehouse flows through their forms as admin. It covers an acquisition payment
 * sent for review and then shown in the list and detail, a payment sent again after a cancelled
 * review, and a paid field acquisition that ends at once. It also covers warehousing in and out,
 * and processing with its photo grid. Tests seed the backend, drive each form through its dialogs
 * and pickers, and read the stored row back by field name, including derived values such as codes,
 * the grouped bank account and the generated number. The photo tests reach the attachment dialog
 * through newAgrotechnyFormTaking and then answer the camera or album request the form starts.
 */
package com.welberix.hbj_nong_yi.storehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.MainActivity;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StorehouseTest extends AppTestCase {

    @Test
    public void acquisitionPaymentListCreateSubmitAndDetail() {
        // The seeded numbers don't follow the generated pattern, so the payment created below is
        // still the first in its sequence, ending 0001.
        backend.insert("NYYWXT_ZFXX", Map.of("ZFXX_BHAO", "SGZF-A", "SY_AUDFLAG", "WAIT"));
        backend.insert("NYYWXT_ZFXX", Map.of("ZFXX_BHAO", "SGZF-B", "SY_AUDFLAG", "WAIT"));
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);

        AcquisitionPaymentActivity list = openMenu(main, "收购支付", AcquisitionPaymentActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Both seeded payments must be listed before the form is opened.
        waitFor("two payments", () -> rows.getAdapter().getItemCount() == 2);
        List<String> shown = new ArrayList<>(visibleTexts(row(rows, 0)));
        shown.addAll(visibleTexts(row(rows, 1)));
        assertTrue(shown.containsAll(List.of("SGZF-A", "SGZF-B")));

        list.findViewById(R.id.txt_right).performClick();
        CreateAcquisitionPaymentActivity create = next(list, CreateAcquisitionPaymentActivity.class);
        create.findViewById(R.id.tv_save).performClick();
        // On an empty form, the first check that fails is the subsidiary.
        assertEquals("请选择所属子公司", lastToast());
        chooseInDialog(create, R.id.tv_subsidiary, "芮城公司");
        chooseInDialog(create, R.id.tv_agricultural_machinery_type, "玉米");
        ((EditText) create.findViewById(R.id.et_weight)).setText("1200");
        chooseInDialog(create, R.id.tv_food_source, "其他");
        ((EditText) create.findViewById(R.id.et_payment_amount)).setText("3000");
        chooseInDialog(create, R.id.tv_settlement_method, "赊账");
        ((EditText) create.findViewById(R.id.et_name)).setText("张三");
        ((EditText) create.findViewById(R.id.et_bank_account)).setText("6222021234567890");
        ((EditText) create.findViewById(R.id.et_bank_name)).setText("工商银行");
        chooseInDialog(create, R.id.tv_whether_paid, "未支付");
        create.findViewById(R.id.tv_save).performClick();
        // The payment is unpaid, so the save goes through the review confirmation.
        confirmReview(create);

        // The new payment is found by its amount, because the two seeded records come first in the
        // table.
        Map<String, String> stored = backend.records("NYYWXT_ZFXX").stream()
                .filter(r -> "3000".equals(r.get("ZFXX_FKJE"))).findFirst().get();
        // 芮城公司 is stored as code "2".
        assertEquals("2", stored.get("ZFXX_SSZGS_CODE"));
        // Being unpaid, the payment stays WAIT at task 芮城经理.
        assertEquals("WAIT", stored.get("SY_AUDFLAG"));
        assertEquals("芮城经理", stored.get("SY_CURRENTTASK"));
        // The 16 digits entered are stored in groups of four: 6222021234567890 becomes 6222 0212
        // 3456 7890.
        assertEquals("6222 0212 3456 7890", stored.get("ZFXX_YXZH"));
        // The number is NYYWXTSGZF, then eight digits, then the sequence 0001 for the first
        // payment.
        assertTrue(stored.get("ZFXX_BHAO"), stored.get("ZFXX_BHAO").matches("NYYWXTSGZF\\d{8}0001"));

        waitFor("the new payment in the list at its review step", () -> {
            // The rows are scanned because the new row's position is not fixed. The number and the
            // task must appear in the same row.
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                if (visibleTexts(row(rows, i)).containsAll(List.of(stored.get("ZFXX_BHAO"), "芮城经理"))) {
                    return true;
                }
            }
            return false;
        });
        clickRow(rows, stored.get("ZFXX_BHAO"));
        AcquisitionPaymentDetailActivity detail = next(list, AcquisitionPaymentDetailActivity.class);
        TextView bank = detail.findViewById(R.id.tv_bank_account);
        // The detail shows the account in the same grouped form it was stored in.
        waitFor("the detail", () -> "6222 0212 3456 7890".equals(bank.getText().toString()));
        assertEquals("芮城公司", ((TextView) detail.findViewById(R.id.tv_subsidiary)).getText().toString());
    }

    @Test
    public void acquisitionPaymentSentAgainAfterTheReviewWasCancelledIsStoredOnce() {
        Activity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "收购支付", AcquisitionPaymentActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreateAcquisitionPaymentActivity create = next(list, CreateAcquisitionPaymentActivity.class);
        chooseInDialog(create, R.id.tv_subsidiary, "芮城公司");
        chooseInDialog(create, R.id.tv_agricultural_machinery_type, "玉米");
        ((EditText) create.findViewById(R.id.et_weight)).setText("500");
        chooseInDialog(create, R.id.tv_food_source, "其他");
        ((EditText) create.findViewById(R.id.et_payment_amount)).setText("900");
        chooseInDialog(create, R.id.tv_settlement_method, "现金");
        chooseInDialog(create, R.id.tv_whether_paid, "未支付");
        create.findViewById(R.id.tv_save).performClick();
        // Cancelling the review dialog stores nothing, so only the second save creates the record.
        dialogView(R.id.tv_cancel).performClick();
        create.findViewById(R.id.tv_save).performClick();
        confirmReview(create);

        // There is exactly one record, and its number still ends 0001, so the cancelled attempt
        // neither stored a row nor used a number.
        assertEquals(1, backend.records("NYYWXT_ZFXX").size());
        Map<String, String> stored = backend.records("NYYWXT_ZFXX").get(0);
        assertEquals("900", stored.get("ZFXX_FKJE"));
        assertEquals("芮城经理", stored.get("SY_CURRENTTASK"));
        assertTrue(stored.get("ZFXX_BHAO"), stored.get("ZFXX_BHAO").matches("NYYWXTSGZF\\d{8}0001"));
    }

    @Test
    public void paidFieldAcquisitionIsStoredAsEndedWithoutReview() {
        Activity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "田间收购", FieldAcquisitionActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreateFieldAcquisitionActivity create = next(list, CreateFieldAcquisitionActivity.class);
        create.findViewById(R.id.tv_save).performClick();
        // On an empty form, the first check that fails is whether the acquisition was paid.
        assertEquals("请选择是否已支付", lastToast());
        chooseInDialog(create, R.id.tv_agricultural_machinery_type, "小麦");
        ((EditText) create.findViewById(R.id.et_weight)).setText("800");
        chooseInDialog(create, R.id.tv_whether_paid, "已支付");
        // With 已支付 chosen, the button still reads 保存, and saving finishes without any review
        // confirmation.
        assertEquals("保存", ((TextView) create.findViewById(R.id.tv_save)).getText().toString());
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the acquisition to be saved", create::isFinishing);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("the list to show the record", () -> rows.getAdapter().getItemCount() == 1);

        Map<String, String> stored = backend.records("NYYWXT_TJSG").get(0);
        assertEquals("800", stored.get("TJSG_GJS"));
        // 已支付 is stored as code "2".
        assertEquals("2", stored.get("TJSG_SFYZF_CODE"));
        assertEquals("ENDED", stored.get("SY_AUDFLAG"));
        // SY_PIID ends with a dot followed by the record's own NYYWXT_TJSG_ID.
        assertTrue(stored.get("SY_PIID").endsWith("." + stored.get("NYYWXT_TJSG_ID")));
    }

    @Test
    public void warehousingInRecordsTheChosenAcquisitionOrder() {
        backend.insert("NYYWXT_ZFXX", Map.of("ZFXX_BHAO", "SGZF-9", "ZFXX_NCPZL", "1"));
        Activity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "入库管理", WarehousingActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreateWarehousingActivity create = next(list, CreateWarehousingActivity.class);
        chooseInDialog(create, R.id.tv_food_source, "合作社");
        create.findViewById(R.id.tv_purchase_order_number).performClick();
        // The order chooser needs an acquisition area first and gives this toast until one is
        // chosen.
        assertEquals("请选择收购地区", lastToast());
        chooseInDialog(create, R.id.tv_acquisition_area, "芮城");
        create.findViewById(R.id.tv_purchase_order_number).performClick();
        ChooseAcquisitionActivity chooser = openPicker(create, ChooseAcquisitionActivity.class);
        RecyclerView orders = chooser.findViewById(R.id.recycler_view);
        waitFor("the acquisition order", () -> orders.getAdapter().getItemCount() == 1);
        clickRow(orders, 0);
        chooser.findViewById(R.id.tv_save).performClick();
        returnResult(create, chooser);
        ((EditText) create.findViewById(R.id.et_weight)).setText("20");
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the warehousing to be saved", create::isFinishing);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("the list to show the record", () -> rows.getAdapter().getItemCount() == 1);

        Map<String, String> stored = backend.records("NYYWXT_RKGL").get(0);
        assertEquals("SGZF-9", stored.get("RKGL_GLSGDH"));
        // The area 芮城 is stored as code "1".
        assertEquals("1", stored.get("RKGL_SGDQ_CODE"));
        assertEquals("20", stored.get("RKGL_ZL"));
    }

    @Test
    public void warehousingOutNeedsATimeAndRecordsTheChosenReceipt() {
        backend.insert("NYYWXT_RKGL", Map.of("RKGL_RKDH", "CKRK-5", "RKGL_ZL", "30"));
        Activity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "出库管理", OutWarehousingActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreateOutWarehousingActivity create = next(list, CreateOutWarehousingActivity.class);
        create.findViewById(R.id.tv_save).performClick();
        // Saving the empty form fails first on the missing time.
        assertEquals("请选择入库时间", lastToast());
        create.findViewById(R.id.tv_associated_receipt).performClick();
        ChooseWarehouseActivity chooser = openPicker(create, ChooseWarehouseActivity.class);
        RecyclerView receipts = chooser.findViewById(R.id.recycler_view);
        waitFor("the receipt", () -> receipts.getAdapter().getItemCount() == 1);
        clickRow(receipts, 0);
        chooser.findViewById(R.id.tv_save).performClick();
        returnResult(create, chooser);
        create.findViewById(R.id.tv_delivery_time).performClick();
        // Pressing 确定 accepts the dialog's preset time, which is enough for the save.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ((EditText) create.findViewById(R.id.et_weight)).setText("12");
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the warehousing out to be saved", create::isFinishing);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("the list to show the record", () -> rows.getAdapter().getItemCount() == 1);

        Map<String, String> stored = backend.records("NYYWXT_CKGL").get(0);
        assertEquals("CKRK-5", stored.get("CKGL_GLRKDH"));
        assertEquals("12", stored.get("CKGL_ZL"));
        // The time is stored as year-month-day hour:minute:second, for example in the shape
        // 2000-01-02 03:04:05.
        assertTrue(stored.get("CKGL_CKSJ").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void aPhotoFromTheCameraIsAttached() throws Exception {
        CreateAgrotechnyActivity create = newAgrotechnyFormTaking(R.id.tv_take_photo);
        Intent camera = shadowOf(create).getNextStartedActivityForResult().intent;
        // The camera writes its picture through the place the app hands it.
        try (OutputStream out = create.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            // The bytes are written to the location the form handed to the camera, so a file
            // exists there before the result arrives.
            out.write(new byte[]{1, 2, 3});
        }
        // The result carries no data, so the form must take the picture from the location it
        // handed out.
        shadowOf(create).receiveResult(camera, Activity.RESULT_OK, null);
        RecyclerView photos = create.findViewById(R.id.recycler_view_photo);
        // Two items are expected: the upload tile and the photo, whose name ends in jpg.
        waitFor("the photo attached", () -> photos.getAdapter().getItemCount() == 2
                && visibleTexts(photos).stream().anyMatch(name -> name.endsWith("jpg")));
    }

    @Test
    public void processingDropsTheFirstOfItsFourAttachments() throws Exception {
        CreateAgrotechnyActivity create = newAgrotechnyFormTaking(R.id.tv_pic_from_phone);
        Intent album = shadowOf(create).getNextStartedActivityForResult().intent;
        ArrayList<ImageItem> items = new ArrayList<>();
        // Four pictures are returned at once to fill the grid.
        for (String name : List.of("p1.png", "p2.png", "p3.png", "p4.png")) {
            File photo = new File(create.getCacheDir(), name);
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            ImageItem item = new ImageItem();
            item.path = photo.getPath();
            item.size = photo.length();
            items.add(item);
        }
        // On this form the album's answer is read from ImagePicker.EXTRA_RESULT_ITEMS, with each
        // item's path and size set.
        shadowOf(create).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        RecyclerView photos = create.findViewById(R.id.recycler_view_photo);
        // With four files the upload tile is gone, so the four items are all files.
        waitFor("the four attachments", () -> photos.getAdapter().getItemCount() == 4 && !visibleTexts(photos).contains("上传文件"));
        // The first file's name is remembered so the check below can prove it was the one removed.
        String first = ((TextView) row(photos, 0).findViewById(R.id.tv_file_name)).getText().toString();

        row(photos, 0).findViewById(R.id.iv_file_del).performClick();
        // The count stays at 4 because the upload tile comes back beside the three remaining
        // files.
        waitFor("three attachments and the upload tile", () -> photos.getAdapter().getItemCount() == 4);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            shown.add(((TextView) row(photos, i).findViewById(R.id.tv_file_name)).getText().toString());
        }
        // The upload tile sits at position 0.
        assertEquals("上传文件", shown.get(0));
        // Three different names from p1.png to p4.png remain.
        assertEquals(3, shown.stream().filter(n -> n.matches("p[1-4]\\.png")).distinct().count());
        assertTrue(shown.toString(), !shown.contains(first));
    }

    /** A new 农技服务 form whose upload tile was tapped and, in the attachment dialog, that choice. */
    private static CreateAgrotechnyActivity newAgrotechnyFormTaking(int choice) {
        Activity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "农技服务", AgrotechnyActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreateAgrotechnyActivity create = next(list, CreateAgrotechnyActivity.class);
        // Row 0 is the upload tile, and tapping it opens the dialog in which the given choice is
        // pressed.
        clickRow(create.findViewById(R.id.recycler_view_photo), 0);
        dialogView(choice).performClick();
        return create;
    }

    @Test
    public void processingStoresItsReceiptMethodAndUploadedAttachment() throws Exception {
        backend.insert("NYYWXT_RKGL", Map.of("RKGL_RKDH", "CKRK-6"));
        Activity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "农技服务", AgrotechnyActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreateAgrotechnyActivity create = next(list, CreateAgrotechnyActivity.class);
        create.findViewById(R.id.tv_receipt_order).performClick();
        ChooseWarehouseActivity chooser = openPicker(create, ChooseWarehouseActivity.class);
        RecyclerView receipts = chooser.findViewById(R.id.recycler_view);
        waitFor("the receipt", () -> receipts.getAdapter().getItemCount() == 1);
        clickRow(receipts, 0);
        chooser.findViewById(R.id.tv_save).performClick();
        returnResult(create, chooser);
        // 清选 is stored as NCPJG_JGFS_CODE "2".
        chooseInDialog(create, R.id.tv_processing_method, "清选");
        ((EditText) create.findViewById(R.id.et_weight_before_processing)).setText("10");
        clickRow(create.findViewById(R.id.recycler_view_photo), 0);
        dialogView(R.id.tv_pic_from_phone).performClick();
        Intent album = shadowOf(create).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("ncpjg", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        item.size = photo.length();
        shadowOf(create).receiveResult(album, Activity.RESULT_OK,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(List.of(item))));
        RecyclerView photos = create.findViewById(R.id.recycler_view_photo);
        // The prefix ncpjg is exactly five characters, so the shortened name is ncpjg...png
        // whatever the temp file's generated part is.
        waitFor("the uploaded attachment", () -> visibleTexts(photos).contains("ncpjg...png"));
        // Row 1 is the uploaded file, after the tile at row 0, and its delete icon has a drawable.
        assertNotNull(((ImageView) row(photos, 1).findViewById(R.id.iv_file_del)).getDrawable());
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the processing to be saved", create::isFinishing);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("the list to show the record", () -> rows.getAdapter().getItemCount() == 1);

        Map<String, String> stored = backend.records("NYYWXT_NCPJG").get(0);
        assertEquals("CKRK-6", stored.get("NCPJG_GLRKDH"));
        assertEquals("2", stored.get("NCPJG_JGFS_CODE"));
        assertEquals("10", stored.get("NCPJG_JGQZL"));
        // The stored attachment field carries the uploaded temp file's name.
        assertTrue(stored.get("NCPJG_FJ").contains(photo.getName()));
    }
}
