/*
 * Checks that saving the contact QR code writes a picture into the media store. The test signs in
 * as the admin, opens the third tab of the main screen and then the contact screen from it. Before
 * the save control is tapped, Robolectric's shadow content resolver is primed so that the insert
 * gets a known URI and the bytes the screen writes are captured in a stream. The test then checks
 * the success toast, the insert's target URI, the display name and that some bytes arrived.
 */
package com.welberix.hbj_nong_yi.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.util.List;

/** The contact QR code saved to the gallery. */
public class ContactQrCodeTest extends AppTestCase {

    @Test
    public void contactQrCodeIsSavedToTheGallery() {
        MainActivity main = signIn(ADMIN_PHONE, ADMIN_PASSWORD);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_main)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        waitFor("the 我的 tab", () -> main.findViewById(R.id.llContactUs) != null);
        main.findViewById(R.id.llContactUs).performClick();
        ContactUsActivity contact = next(main, ContactUsActivity.class);

        // The gallery's media store: the first picture inserted gets id 1, and its bytes land here.
        ShadowContentResolver gallery = shadowOf(contact.getContentResolver());
        // The id counter set here and the "/1" suffix registered on the next line must stay in
        // step. If they drift apart, the bytes never reach the picture stream and the size check
        // at the end fails.
        gallery.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        gallery.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), picture);
        // The tap must come after the stream is registered, so that anything written during the
        // save lands in picture.
        contact.findViewById(R.id.tvSaveQRCode).performClick();

        assertEquals("图片已保存到相册", lastToast());
        List<ShadowContentResolver.InsertStatement> inserts = gallery.getInsertStatements();
        // The newest insert is read rather than the first, so the checks concern the insert made
        // by this tap.
        ShadowContentResolver.InsertStatement insert = inserts.get(inserts.size() - 1);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals("qr_code_contact_us.jpg", insert.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        // Only a non-empty write is checked here; the image bytes themselves are not decoded.
        assertTrue(picture.size() > 0);
    }
}
