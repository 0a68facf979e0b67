/*
 * Creates resource-pool entries with a picture attached. It checks that the attachment's name
 * reaches the backend and, for the service pool, the detail screen. Both tests reach their list
 * through the home screen's search, make the required choice in a dialog, attach a picture and
 * save. The attach helper presses the form's grid and the album button, then answers the system
 * picker with a temporary file. It waits for the grid to show the file's shortened name before
 * returning the file, whose name the tests then look for.
 */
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

import java.io.File;
import java.nio.file.Files;

/** Attachments of the resource pools, opened through the home screen's search. */
public class ResPoolAttachmentsTest extends AppTestCase {

    @Test
    public void agriInputProductStoresItsAttachment() throws Exception {
        PoolAgriculturalProductionActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD),
                "农资储备产品库", PoolAgriculturalProductionActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreatePoolAgriculturalProductionActivity create = next(list, CreatePoolAgriculturalProductionActivity.class);
        create.findViewById(R.id.tv_agricultural_machinery_type).performClick();
        // The type is chosen before saving, as a value the form takes from a dialog and not from
        // typed text.
        chooseInDialog("化肥");
        File photo = attach(create, "nzzyk");
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the save", create::isFinishing);
        // NZZYK_FJ is a text field, and the test checks only that it contains the temporary file's
        // name.
        String files = backend.records("NYYWXT_NZZYK").get(0).get("NZZYK_FJ");
        assertTrue(files, files.contains(photo.getName()));
    }

    @Test
    public void agriServiceAttachmentIsStoredAndShownOnItsDetail() throws Exception {
        PoolFarmClothesActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD),
                "农服农机服务库", PoolFarmClothesActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreatePoolFarmClothesActivity create = next(list, CreatePoolFarmClothesActivity.class);
        create.findViewById(R.id.tv_agricultural_machinery_function).performClick();
        chooseInDialog("耕种服务");
        ((EditText) create.findViewById(R.id.et_package_price)).setText("120");
        File photo = attach(create, "nfzyk");
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the save", create::isFinishing);

        // The detail is opened by the service chosen above. Its gv_item must list one
        // HarvestFileModel whose name is the picture's file name.
        PoolFarmClothesDetailActivity detail = ResPoolTest.viewRow("农服农机服务库", PoolFarmClothesActivity.class,
                "耕种服务", PoolFarmClothesDetailActivity.class);
        AdapterView<?> shown = detail.findViewById(R.id.gv_item);
        waitFor("the attachment on the detail", () -> shown.getAdapter() != null && shown.getAdapter().getCount() == 1);
        assertEquals(photo.getName(), ((HarvestFileModel) shown.getAdapter().getItem(0)).getName());
    }

    /** Adds a picture through the form's attachment grid; it is uploaded at once. */
    private static File attach(Activity create, String name) throws Exception {
        RecyclerView grid = create.findViewById(R.id.recycler_view_one);
        // Cell 0 of the grid opens a dialog, and its tv_pic_from_phone button is pressed next.
        clickRow(grid, 0);
        dialogView(R.id.tv_pic_from_phone).performClick();
        // With no image list the album button hands on to the system's document picker.
        Intent album = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // createTempFile builds the name from the prefix, generated characters and .png. The three
        // bytes only make the file non-empty.
        File photo = File.createTempFile(name, ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(create).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // With the prefix nzzyk, the first five characters are exactly the prefix, so the grid
        // should show nzzyk...png. Both callers pass five-letter prefixes.
        String shown = photo.getName().substring(0, 5) + "...png"; // the grid shortens long names
        waitFor("the uploaded attachment", () -> {
            passTime(java.time.Duration.ofMillis(20));
            return visibleTexts(grid).contains(shown);
        });
        return photo;
    }
}
