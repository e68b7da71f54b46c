/*
 * Test helpers that play, under Robolectric, what lies outside the app: the answer to the storage
 * prompt that Dexter opens, and a photo file of a chosen size. answerStoragePrompt only works
 * after the code under test has started DexterActivity, because it takes that intent from the
 * shadow application's queue of started activities. grantStorage is what makes later permission
 * checks see the grant. openEditor writes a new PNG with pngFile and builds MagicFuniaActivity on
 * its URI, and shownPhoto reads back the bitmap that the editor put in userIv.
 */
package com.zalneza.magic.funiaframes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import com.karumi.dexter.DexterActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Plays the parts that are not the app's under Robolectric: the system's permission prompt and a
 * camera or gallery's image.
 */
final class Host {
    /**
     * The only permission these helpers grant or expect; answerStoragePrompt asserts that the
     * prompt's first requested permission is this one.
     */
    static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    static void grantStorage() {
        // Changes only the shadow application's permission state, so later checks return granted;
        // no activity is sent a result by this call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    /**
     * Opens the DexterActivity that the app started, answers its request as the user would and
     * closes it.
     */
    static void answerStoragePrompt(boolean allow) {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity removes the intent from the queue, so each call consumes exactly
        // one start. If nothing was started it returns null, and the next line fails with a
        // NullPointerException.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), started.getComponent().getClassName());
        // setup runs create, start and resume, and the permission request that Dexter makes during
        // them is recorded by the activity's shadow.
        ActivityController<DexterActivity> prompt = Robolectric.buildActivity(DexterActivity.class, started).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(prompt.get()).getLastRequestedPermission();
        assertEquals(STORAGE, request.requestedPermissions[0]);
        // The system's own prompt, which this plays.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        // The grant is recorded before the result is delivered, so any permission check made while
        // handling that result already sees it.
        if (allow) {
            grantStorage();
        }
        // One result entry, matching requestedPermissions[0], the only permission asserted above.
        prompt.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        prompt.pause().stop().destroy();
    }

    /** The editor as MainActivity opens it: an intent whose data is the photo's URI. */
    static MagicFuniaActivity openEditor(int width, int height) throws Exception {
        // Uri.fromFile gives a file URI for the newly written PNG, which the editor reads during
        // setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MagicFuniaActivity.class)
                .setData(Uri.fromFile(pngFile(width, height)));
        return Robolectric.buildActivity(MagicFuniaActivity.class, intent).setup().get();
    }

    /** The photo that the editor shows. */
    static Bitmap shownPhoto(Activity editor) {
        // The casts hold only while userIv shows a BitmapDrawable; any other drawable throws
        // ClassCastException.
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.userIv)).getDrawable()).getBitmap();
    }

    /**
     * Robolectric gives each test new app folders, while FileProvider keeps the roots it first
     * read for the whole process: forget them.
     */
    static void forgetFileProviderRoots() throws Exception {
        // Reads a private static field by name, so a FileProvider without sCache makes this throw
        // NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** A real PNG image of the given size, in one colour. */
    static byte[] png(int width, int height) throws IOException {
        // A new TYPE_INT_RGB image has every pixel zero, so the whole image is black; width or
        // height of zero or less throws IllegalArgumentException.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** That image as a file in the app's folder, as a gallery or camera leaves it. */
    static File pngFile(int width, int height) throws IOException {
        // createTempFile adds a unique part to the name, so repeated calls in one test don't
        // overwrite earlier photos.
        File photo = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getFilesDir());
        FileOutputStream out = new FileOutputStream(photo);
        out.write(png(width, height));
        out.close();
        return photo;
    }

    private Host() {
    }
}
