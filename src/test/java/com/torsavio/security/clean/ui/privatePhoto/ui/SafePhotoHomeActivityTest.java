/*
 * Tests the private photo vault. Adding a photo picked from the gallery moves the file out of the
 * DCIM Camera folder into the app's files under safe_photo. Restoring it moves it back, and when a
 * file already stands at the old path, the restored copy is saved under a prefixed name beside it.
 * The tests also check that a pick which is a content URI rather than a file moves nothing and
 * shows a failure toast. Without storage permissions, the add button must first request them and
 * open the picker only once they are granted. setUp writes a four-byte photo into external storage
 * before each test.
 */
package com.torsavio.security.clean.ui.privatePhoto.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SafePhotoHomeActivityTest {
    /**
     * Specific bytes, so a byte-for-byte comparison proves that the very same content was moved,
     * not an empty file created.
     */
    private static final byte[] PHOTO = {1, 2, 3, 4};

    private File galleryPhoto;

    @Before
    public void setUp() throws IOException {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // The Camera folder must exist before Files.write, which does not create parent
        // directories.
        camera.mkdirs();
        galleryPhoto = new File(camera, "IMG_1.jpg");
        Files.write(galleryPhoto.toPath(), PHOTO);
    }

    private static SafePhotoHomeActivity open() {
        // Grants both storage permissions before setup, so the add button goes straight to the
        // picker. The permission test builds the activity without this helper.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(SafePhotoHomeActivity.class).setup().get();
    }

    /** Taps "add" and answers the gallery's pick with the given image. */
    private static void addFromGallery(SafePhotoHomeActivity activity, Uri image) {
        activity.findViewById(R.id.btn_add_photo).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick with RESULT_OK and the chosen URI as its data, then idles the main
        // looper so any work posted to it has finished before the assertions.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void restoreFirst(SafePhotoHomeActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Taps the first row, which must open an AlertDialog. Its positive button confirms the
        // restore.
        list.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAddedPhotoLeavesTheGalleryForTheVaultAndRestoringPutsItBack() throws IOException {
        SafePhotoHomeActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());

        addFromGallery(activity, Uri.fromFile(galleryPhoto));

        assertFalse(galleryPhoto.exists());
        // The vault keeps the original file name, so IMG_1.jpg is expected at
        // filesDir/safe_photo/IMG_1.jpg.
        File inVault = new File(activity.getFilesDir(), "safe_photo/IMG_1.jpg");
        assertArrayEquals(PHOTO, Files.readAllBytes(inVault.toPath()));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());

        restoreFirst(activity);

        assertArrayEquals(PHOTO, Files.readAllBytes(galleryPhoto.toPath()));
        assertFalse(inVault.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void restoringWhereAnotherPhotoNowStandsKeepsBoth() throws IOException {
        SafePhotoHomeActivity activity = open();
        addFromGallery(activity, Uri.fromFile(galleryPhoto));
        // Two bytes that differ from PHOTO are written where the vaulted file came from, so the
        // restore finds its old path taken.
        byte[] newer = {9, 9};
        Files.write(galleryPhoto.toPath(), newer);

        restoreFirst(activity);

        assertArrayEquals(newer, Files.readAllBytes(galleryPhoto.toPath()));
        // The newer file must stay untouched, and the vaulted bytes must land beside it as
        // 1_IMG_1.jpg in the same folder.
        assertArrayEquals(PHOTO, Files.readAllBytes(new File(galleryPhoto.getParentFile(), "1_IMG_1.jpg").toPath()));
    }

    @Test
    public void aPickThatIsNoFileMovesNothingAndSaysSo() {
        SafePhotoHomeActivity activity = open();

        // A content URI rather than a file: the add must fail with the safe_photo_add_failed
        // toast, the gallery file must stay where it is and the list must stay empty.
        addFromGallery(activity, Uri.parse("content://media/external/images/media/99"));

        assertEquals(activity.getString(R.string.safe_photo_add_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(galleryPhoto.exists());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void addingAsksForTheStoragePermissionBeforeThePicker() {
        SafePhotoHomeActivity activity = Robolectric.buildActivity(SafePhotoHomeActivity.class).setup().get();

        activity.findViewById(R.id.btn_add_photo).performClick();

        // Without granted permissions, the click must raise a request under REQUEST_STORAGE. The
        // request itself shows up as a started-for-result intent, which is why that intent must
        // not be ACTION_PICK and nothing may follow it.
        assertEquals(SafePhotoHomeActivity.REQUEST_STORAGE, shadowOf(activity).getLastRequestedPermission().requestCode);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertNotEquals(Intent.ACTION_PICK, request.getAction());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Grants in the shadow application first, then delivers the callback by hand as if the
        // user accepted. Only after that must the activity launch ACTION_PICK.
        activity.onRequestPermissionsResult(SafePhotoHomeActivity.REQUEST_STORAGE,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
