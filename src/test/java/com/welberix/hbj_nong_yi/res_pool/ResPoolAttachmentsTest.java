package com.welberix.hbj_nong_yi.res_pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** Attachments of the resource pools, opened with the Intent that their HomeSearchActivity entry builds. */
public class ResPoolAttachmentsTest extends AppTestCase {

    @Test
    public void agriInputProductStoresItsAttachment() throws Exception {
        signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        PoolAgriculturalProductionActivity list = Robolectric.buildActivity(PoolAgriculturalProductionActivity.class,
                new Intent().putExtra("code", "NYYWXT_NZZYK")).setup().get();
        list.findViewById(R.id.txt_right).performClick();
        CreatePoolAgriculturalProductionActivity create = next(list, CreatePoolAgriculturalProductionActivity.class);
        create.findViewById(R.id.tv_agricultural_machinery_type).performClick();
        chooseInDialog("化肥");
        File photo = attach(create, "nzzyk");
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the save", create::isFinishing);
        String files = backend.records("NYYWXT_NZZYK").get(0).get("NZZYK_FJ");
        assertTrue(files, files.contains(photo.getName()));
    }

    // Every seed user with menus holds the create button, so the list opens rows in the editor; the
    // detail is started with the Intent that the row builds for a reader.
    @Test
    public void agriServiceAttachmentIsStoredAndShownOnItsDetail() throws Exception {
        signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        PoolFarmClothesActivity list = Robolectric.buildActivity(PoolFarmClothesActivity.class,
                new Intent().putExtra("code", "NYYWXT_NFZYK")).setup().get();
        list.findViewById(R.id.txt_right).performClick();
        CreatePoolFarmClothesActivity create = next(list, CreatePoolFarmClothesActivity.class);
        create.findViewById(R.id.tv_agricultural_machinery_function).performClick();
        chooseInDialog("耕种服务");
        ((EditText) create.findViewById(R.id.et_package_price)).setText("120");
        File photo = attach(create, "nfzyk");
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the save", create::isFinishing);
        Map<String, String> saved = backend.records("NYYWXT_NFZYK").get(0);

        PoolFarmClothesDetailActivity detail = Robolectric.buildActivity(PoolFarmClothesDetailActivity.class,
                new Intent().putExtra("pool_id", saved.get("NYYWXT_NFZYK_ID"))).setup().get();
        AdapterView<?> shown = detail.findViewById(R.id.gv_item);
        waitFor("the attachment on the detail", () -> shown.getAdapter() != null && shown.getAdapter().getCount() == 1);
        assertEquals(photo.getName(), ((HarvestFileModel) shown.getAdapter().getItem(0)).getName());
    }

    /** Adds a picture through the form's attachment grid; it is uploaded at once. */
    private static File attach(Activity create, String name) throws Exception {
        RecyclerView grid = create.findViewById(R.id.recycler_view_one);
        clickRow(grid, 0);
        dialogView(R.id.tv_pic_from_phone).performClick();
        // With no image list the album button hands on to the system's document picker.
        Intent album = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File photo = File.createTempFile(name, ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(create).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        String shown = photo.getName().substring(0, 5) + "...png"; // the grid shortens long names
        waitFor("the uploaded attachment", () -> {
            passTime(java.time.Duration.ofMillis(20));
            return visibleTexts(grid).contains(shown);
        });
        return photo;
    }
}
