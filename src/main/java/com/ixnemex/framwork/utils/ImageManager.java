/*
 * Renders a view into an ARGB bitmap, then either writes it as a PNG into a per-app folder under
 * the public Pictures directory, or writes it to a fixed cache file that is offered to other apps
 * through a FileProvider Uri. getInstance keeps one shared instance tied to one BaseApplication,
 * which supplies the folder name, the package name and the Context. Both paths go through
 * writePng, and failures are logged rather than thrown.
 */
package com.ixnemex.framwork.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;

import com.ixnemex.framwork.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * image manager: draws views into bitmaps, saves them to the public Pictures folder and shares
 * them through the app's FileProvider.
 */
public final class ImageManager {

  private static ImageManager instance;

  private final BaseApplication application;

  private ImageManager(BaseApplication application) {

    this.application = application;
  }

  /**
   * One instance for the application that asks.
   */
  public static synchronized ImageManager getInstance(BaseApplication application) {

    // A call with a different application object replaces the shared instance instead of reusing
    // it.
    if(instance == null || instance.application != application) {

      instance = new ImageManager(application);
    }
    return instance;
  }

  /**
   * A bitmap of the view's size with the view drawn on it.
   */
  public static Bitmap getBitmapFromView(View view) {

    // ARGB_8888 takes 4 bytes per pixel, so a 640 by 480 view needs 1,228,800 bytes. A view that
    // is not yet laid out has a width or height of 0, which createBitmap rejects.
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap;
  }

  /**
   * Writes a new PNG file into Pictures/<app name> and tells the media scanner.
   */
  public void saveImage(Bitmap bitmap) {

    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
        application.getAppName());
    dir.mkdirs();
    try {

      // createTempFile adds a random part between IMG_ and .png, so repeated saves never overwrite
      // each other.
      File file = File.createTempFile("IMG_", ".png", dir);
      writePng(bitmap, file);
      MediaScannerConnection.scanFile(application, new String[] {file.getAbsolutePath()},
          new String[] {"image/png"}, null);
    }
    catch(IOException e) {

      Log.e("ImageManager", "saving the image failed", e);
    }
  }

  /**
   * Opens the share sheet for the bitmap, written to the cache folder that the FileProvider
   * serves.
   */
  public void shareImage(Bitmap bitmap, String text) {

    // The name is fixed, so each share overwrites the previous shared image.
    File file = new File(application.getCacheDir(), "shared_image.png");
    try {

      writePng(bitmap, file);
    }
    catch(IOException e) {

      Log.e("ImageManager", "sharing the image failed", e);
      return;
    }

    // The authority is the package name plus ".provider", and getUriForFile throws
    // IllegalArgumentException for a file outside the paths that provider serves.
    Uri uri = FileProvider.getUriForFile(application,
        application.getAppPackageName() + ".provider", file);

    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("image/png");
    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
    shareIntent.putExtra(Intent.EXTRA_TEXT, text);
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

    Intent chooser = Intent.createChooser(shareIntent, null);
    // The chooser is started from the application Context rather than an Activity, and that
    // requires NEW_TASK.
    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    application.startActivity(chooser);
  }

  private static void writePng(Bitmap bitmap, File file) throws IOException {

    FileOutputStream out = new FileOutputStream(file);
    try {

      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    finally {

      out.close();
    }
  }
}
