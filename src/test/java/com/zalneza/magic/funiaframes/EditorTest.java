/*
 * Drives the editor and the frame picker through Robolectric. Most tests open an editor with
 * Host.openEditor, feed it touches or activity results by hand, then check the photo, frame,
 * files, intents and dialogs that follow. idle advances the main looper's clock so that delayed
 * work, such as the long-press check and dialog dismissals, gets to run. Results between
 * activities are passed on explicitly with receiveResult.
 */
package com.zalneza.magic.funiaframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The editor and the frame picker, opened as the home screen opens them: load, frame, arrange,
 * save, share and leave.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    private static int frameOf(Activity editor) {
        // Reads the resource id that the banner view's background was created from, so tests can
        // tell which frame is shown without comparing pixels.
        return shadowOf(editor.findViewById(R.id.bannerIv).getBackground()).getCreatedFromResId();
    }

    /** The picture in the stream has the layout's size. */
    private static void assertSizeOf(View layout, InputStream picture) throws Exception {
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeStream fill only outWidth and outHeight, reading the PNG
        // header without allocating pixels. The stream is closed here, so each caller passes a
        // fresh one.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(picture, null, size);
        picture.close();
        assertEquals(layout.getWidth(), size.outWidth);
        assertEquals(layout.getHeight(), size.outHeight);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void photoIsDecodedWithThePowerOfTwoSampleSizeOfTheComment() throws Exception {
        // A 3000 by 2000 photo comes back as 750 by 500, a quarter per side, which is sample size
        // 4; 300 by 200 comes back whole, which is sample size 1.
        Bitmap large = Host.shownPhoto(Host.openEditor(3000, 2000));
        assertEquals(750, large.getWidth());
        assertEquals(500, large.getHeight());
        Bitmap small = Host.shownPhoto(Host.openEditor(300, 200));
        assertEquals(300, small.getWidth());
        assertEquals(200, small.getHeight());
    }

    @Test
    public void pickedFrameGoesOverThePhotoAndACancelledPickKeepsIt() throws Exception {
        MagicFuniaActivity editor = Host.openEditor(640, 480);
        // Opening the editor starts the picker at once, so the first started activity is the
        // picker.
        Intent picker = shadowOf(editor).getNextStartedActivity();
        assertEquals(FuniaObjectsActivity.class.getName(), picker.getComponent().getClassName());
        // The picker is built from the editor's own intent so it runs as if the editor launched
        // it; tapping position 0 then sets its result.
        FuniaObjectsActivity objects = Robolectric.buildActivity(FuniaObjectsActivity.class, picker).setup().get();
        ((GridView) objects.findViewById(R.id.posterGrid)).performItemClick(null, 0, 0);
        // Robolectric does not carry results between activities, so the picker's result code and
        // intent are handed to the editor here.
        shadowOf(editor).receiveResult(picker, shadowOf(objects).getResultCode(), shadowOf(objects).getResultIntent());
        assertEquals(R.drawable.hoarding_1, frameOf(editor));

        editor.findViewById(R.id.btn_hording).performClick();
        Intent again = shadowOf(editor).getNextStartedActivity();
        assertEquals(FuniaObjectsActivity.class.getName(), again.getComponent().getClassName());
        // A cancelled pick carries no intent, and the frame from the first pick must survive it.
        shadowOf(editor).receiveResult(again, Activity.RESULT_CANCELED, null);
        assertEquals(R.drawable.hoarding_1, frameOf(editor));
    }

    @Test
    public void pickerShowsThe34ThumbnailsAndReturnsTheTappedFrame() {
        FuniaObjectsActivity objects = Robolectric.buildActivity(FuniaObjectsActivity.class).setup().get();
        GridView grid = (GridView) objects.findViewById(R.id.posterGrid);
        // The grid's 34 positions run from hoarding_thumb_1 at 0 to thumb_banner_26 at 33. getView
        // with a null convertView builds a fresh cell each time.
        assertEquals(34, grid.getAdapter().getCount());
        assertEquals(R.drawable.hoarding_thumb_1,
                shadowOf(grid.getAdapter().getView(0, null, grid).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.thumb_banner_26,
                shadowOf(grid.getAdapter().getView(33, null, grid).getBackground()).getCreatedFromResId());

        grid.performItemClick(null, 33, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(objects).getResultCode());
        // The returned BANNER_ID is the full-size drawable banner_26, not the thumbnail shown in
        // the cell.
        assertEquals(R.drawable.banner_26, shadowOf(objects).getResultIntent().getIntExtra("BANNER_ID", 0));
        assertTrue(objects.isFinishing());
    }

    private static MotionEvent oneFinger(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    private static MotionEvent twoFingers(int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] pointers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // The two pointer ids must differ, and both start at 0.
        pointers[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0;
        coords[0].y = y0;
        coords[1].x = x1;
        coords[1].y = y1;
        // pointerCount is 2; metaState and buttonState are 0, precision is 1 on both axes, and
        // device id, edge flags, source and flags are all 0.
        return MotionEvent.obtain(0, 0, action, 2, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void oneFingerDragsTwoScaleAndRotateAndAStillPressOffersToClearThePhoto() throws Exception {
        MagicFuniaActivity editor = Host.openEditor(640, 480);
        ImageView photo = (ImageView) editor.findViewById(R.id.userIv);
        float[] m = new float[9];

        photo.dispatchTouchEvent(oneFinger(MotionEvent.ACTION_DOWN, 100, 100));
        photo.dispatchTouchEvent(oneFinger(MotionEvent.ACTION_MOVE, 150, 130));
        photo.dispatchTouchEvent(oneFinger(MotionEvent.ACTION_UP, 150, 130));
        photo.getImageMatrix().getValues(m);
        // The drag from (100, 100) to (150, 130) must move the photo by exactly (50, 30).
        assertEquals(50, m[Matrix.MTRANS_X], 0.01);
        assertEquals(30, m[Matrix.MTRANS_Y], 0.01);

        // Fingers 100 px apart at 0 degrees, then 200 px apart at 90: twice the size, a quarter turn.
        photo.dispatchTouchEvent(oneFinger(MotionEvent.ACTION_DOWN, 200, 100));
        // ACTION_POINTER_DOWN is 5 and the index shift is 8, so the action is 0x105: the finger at
        // index 1 went down, here at (100, 100).
        photo.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 100, 100, 100));
        photo.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 100, 300, 100, 100));
        photo.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 300, 100, 100));
        photo.dispatchTouchEvent(oneFinger(MotionEvent.ACTION_UP, 100, 300));
        photo.getImageMatrix().getValues(m);
        // A scale of 2 and a turn of 90 degrees give the entries 2cos90 = 0, -2sin90 = -2, 2sin90
        // = 2 and 2cos90 = 0. Translation is not checked after this gesture.
        assertEquals(0, m[Matrix.MSCALE_X], 0.01);
        assertEquals(-2, m[Matrix.MSKEW_X], 0.01);
        assertEquals(2, m[Matrix.MSKEW_Y], 0.01);
        assertEquals(0, m[Matrix.MSCALE_Y], 0.01);

        // A still press, far from where the last gesture moved: after 800 ms it asks; No keeps.
        photo.dispatchTouchEvent(oneFinger(MotionEvent.ACTION_DOWN, 160, 220));
        // 800 ms of looper time lets the delayed long-press check fire while the finger is still
        // down.
        idle(800);
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(asked);
        assertEquals("Delete This Object", shadowOf(asked).getTitle().toString());
        // Answering No must leave the photo in place; this is checked once the up event and the
        // dismissal have run.
        asked.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        photo.dispatchTouchEvent(oneFinger(MotionEvent.ACTION_UP, 160, 220));
        idle(100);
        assertNotNull(Host.shownPhoto(editor));

        // A press that moves past 10 px asks nothing.
        photo.dispatchTouchEvent(oneFinger(MotionEvent.ACTION_DOWN, 160, 220));
        // A 20 px move is over the 10 px limit, so even a full second later no new dialog appears,
        // which assertSame against the earlier dialog proves.
        photo.dispatchTouchEvent(oneFinger(MotionEvent.ACTION_MOVE, 160, 240));
        idle(1000);
        photo.dispatchTouchEvent(oneFinger(MotionEvent.ACTION_UP, 160, 240));
        assertSame(asked, ShadowAlertDialog.getLatestAlertDialog());

        // A fresh still press 5 px away; answering Yes on its dialog must remove the photo.
        photo.dispatchTouchEvent(oneFinger(MotionEvent.ACTION_DOWN, 165, 225));
        idle(800);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertNull(Host.shownPhoto(editor));
    }

    /**
     * NATIVE graphics draw real pixels, which the getPixel checks below need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWritesThePhotoAndFrameAsAPictureOfTheLayoutsSize() throws Exception {
        MagicFuniaActivity editor = Host.openEditor(640, 480);
        // The picker's part: it returns the first hoarding.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("BANNER_ID", R.drawable.hoarding_1));
        View layout = editor.findViewById(R.id.userLayout);
        editor.findViewById(R.id.btn_save).performClick();
        assertEquals("Image saved successfully", ShadowToast.getTextOfLatestToast());

        // The file is looked up in Pictures/magicFuniaFrames, which is where
        // ImageManager.saveImage writes when the app name is magicFuniaFrames. Exactly one file
        // must be there for one save.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "magicFuniaFrames");
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertSizeOf(layout, new FileInputStream(saved[0]));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        int frame = ((BitmapDrawable) editor.getResources().getDrawable(R.drawable.hoarding_1)).getBitmap().getPixel(0, 0);
        // The pixel at (1, 1) must have the frame's top-left colour, so the frame covers the photo
        // at the corner, while the centre must be black.
        assertEquals(frame, picture.getPixel(1, 1));
        assertEquals(Color.BLACK, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
    }

    @Test
    public void shareSendsTheImageAsAFileProviderStream() throws Exception {
        Host.forgetFileProviderRoots();
        MagicFuniaActivity editor = Host.openEditor(640, 480);
        View layout = editor.findViewById(R.id.userLayout);
        editor.findViewById(R.id.btn_share).performClick();

        // The chooser is read from the application's shadow, matching ImageManager.shareImage,
        // which starts it from the application Context rather than from the editor.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.zalneza.magic.funiaframes.provider", stream.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The stream opened through the content Uri must hold a PNG of the layout's size.
        assertSizeOf(layout, editor.getContentResolver().openInputStream(stream));
    }

    @Test
    public void backAsksBeforeLosingChangesButNotAfterASave() throws Exception {
        MagicFuniaActivity editor = Host.openEditor(640, 480);
        editor.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("All changes will be lost, Do you want to continue?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The idle runs the work posted by the button press before isFinishing is checked.
        idle(100);
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(editor.isFinishing());

        MagicFuniaActivity saved = Host.openEditor(640, 480);
        saved.findViewById(R.id.btn_save).performClick();
        // Captured after the save; if back showed a new dialog, the latest dialog would change and
        // assertSame would fail.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        saved.onBackPressed();
        assertTrue(saved.isFinishing());
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }
}
