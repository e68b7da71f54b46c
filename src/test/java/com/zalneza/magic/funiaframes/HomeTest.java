/*
 * Exercises how the home screen hands a photo to the editor: a camera capture into a FileProvider
 * Uri, a gallery pick resolved through the MediaStore DATA column, and the exit dialog. Each test
 * gets a fresh home screen after storage is granted. The test itself writes the camera's file and
 * answers the gallery's query.
 */
package com.zalneza.magic.funiaframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.OutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The home screen: photo from the camera, from the gallery, leaving. The tests play only the
 * camera's and the gallery's part.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity home;

    @Before
    public void openHome() throws Exception {
        Host.forgetFileProviderRoots();
        Host.grantStorage();
        // Rebuilt before every test, so results and started intents from one test never reach
        // another.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void cameraPhotoOpensTheEditorWithThePhotoTheCameraWrote() throws Exception {
        home.findViewById(R.id.btn_camera).performClick();
        Intent camera = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri is a content Uri under the app's provider authority, so the camera writes
        // through the content resolver rather than to a raw path.
        assertEquals("content", output.getScheme());
        assertEquals("com.zalneza.magic.funiaframes.provider", output.getAuthority());

        OutputStream out = home.getContentResolver().openOutputStream(output);
        out.write(Host.png(640, 480));
        out.close();
        // The result intent is null, so the home screen must go on the Uri it chose, which the
        // editor then receives unchanged.
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null);

        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(MagicFuniaActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(output, editor.getData());
        MagicFuniaActivity opened = Robolectric.buildActivity(MagicFuniaActivity.class, editor).setup().get();
        Bitmap shown = Host.shownPhoto(opened);
        // The photo arrives at full size, so no down-sampling applies at 640 by 480.
        assertEquals(640, shown.getWidth());
        assertEquals(480, shown.getHeight());
    }

    /** The gallery's row for the item: its DATA column holds the file path, or null. */
    private void galleryItem(Uri item, String path) {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][] {{path}});
        // Only queries for this exact Uri get the row; any other Uri finds no cursor.
        shadowOf(home.getContentResolver()).setCursor(item, cursor);
    }

    @Test
    public void galleryPickOpensTheEditorWithTheFileOfItsDataColumn() throws Exception {
        home.findViewById(R.id.btn_gallery).performClick();
        Intent gallery = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals("image/*", gallery.getType());

        File photo = Host.pngFile(300, 200);
        Uri picked = Uri.parse("content://gallery.example/images/7");
        galleryItem(picked, photo.getAbsolutePath());

        // Two cases must start nothing: a cancelled result even with a known Uri, and an OK result
        // whose Uri has no cursor.
        shadowOf(home).receiveResult(gallery, Activity.RESULT_CANCELED, new Intent().setData(picked));
        assertNull("a result that is not OK opens nothing", shadowOf(home).getNextStartedActivity());
        Uri unknown = Uri.parse("content://gallery.example/images/8");
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(unknown));
        assertNull("no cursor opens nothing", shadowOf(home).getNextStartedActivity());

        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(MagicFuniaActivity.class.getName(), editor.getComponent().getClassName());
        // With a path in DATA, the editor receives a file Uri for that path, not the gallery's
        // content Uri.
        assertEquals(Uri.fromFile(photo), editor.getData());

        Uri cloud = Uri.parse("content://gallery.example/images/9");
        // A row whose DATA is null makes the editor get the picked content Uri instead.
        galleryItem(cloud, null);
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(cloud));
        assertEquals("an item with no file opens by its own Uri", cloud, shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void backAsksBeforeLeavingTheApp() {
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the dismissal, and any finish the button posted, before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
