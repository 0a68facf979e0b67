/*
 * Adds a photo to a new agricultural-service record without a real album. The test answers the
 * picker's started intent with an ImageItem pointing at a generated 80 by 20 PNG. It then opens
 * the uploaded thumbnail and waits until the full-size view shows a bitmap with that 4:1 shape,
 * which ties what is shown to the uploaded file rather than to a placeholder.
 */
package com.welberix.hbj_nong_yi.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.storehouse.AgrotechnyActivity;
import com.welberix.hbj_nong_yi.storehouse.CreateAgrotechnyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class BigPhotoTest extends AppTestCase {

    @Test
    public void anUploadedPhotoOpensFullSizeFromItsFileKey() throws Exception {
        Activity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "农技服务", AgrotechnyActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreateAgrotechnyActivity create = next(list, CreateAgrotechnyActivity.class);
        RecyclerView photos = create.findViewById(R.id.recycler_view_photo);
        // The first photo cell opens the source dialog, whose album option starts the picker.
        clickRow(photos, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pic_from_phone).performClick();
        // Keeps the exact intent that was started for a result, so the reply is delivered to that
        // same request.
        Intent album = shadowOf(create).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("field", ".png");
        // A strip four times as wide as it is high, unlike the placeholder icon.
        ImageIO.write(new BufferedImage(80, 20, BufferedImage.TYPE_INT_RGB), "png", photo);
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        item.size = photo.length();
        // The reply carries the chosen items as an ArrayList under ImagePicker.EXTRA_RESULT_ITEMS.
        shadowOf(create).receiveResult(album, Activity.RESULT_OK,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(List.of(item))));
        // The grid grows from one cell to two once the picked photo is added.
        waitFor("the uploaded photo", () -> photos.getAdapter().getItemCount() == 2);

        clickRow(photos, 1);
        BigPhotoActivity big = next(create, BigPhotoActivity.class);
        ImageView view = big.findViewById(R.id.photo_view);
        waitFor("the photo from its file key", () -> {
            if (!(view.getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
            Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
            // Allows 4 pixels of rounding after scaling: 80 by 20 gives 0, and 79 by 20 gives |79
            // - 80| = 1, so both pass, while a square icon does not.
            return Math.abs(shown.getWidth() - 4 * shown.getHeight()) <= 4;
        });
    }
}
