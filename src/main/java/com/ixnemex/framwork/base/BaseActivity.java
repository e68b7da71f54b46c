/*
 * Base for activities that set their layout, optionally prepare Google Mobile Ads and an
 * interstitial ad, and then hand control to subclasses through onReady. onCreate fixes the order:
 * initLayout, a one-time ads settings setup, interstitial creation, then onReady. Gallery picking
 * and camera capture store a shared listener and both finish in onActivityResult. There the
 * request code picks the branch (1 for gallery, 2 for camera) and a Uri goes back to the listener.
 * The ad ids, the package name and the app key are read from the application, which must be a
 * BaseApplication for those lookups.
 */
package com.ixnemex.framwork.base;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.internal.ads.aje;
import com.google.android.gms.internal.ads.ajj;
import com.google.android.gms.internal.ads.ajo;
import com.google.android.gms.internal.ads.ala;
import com.google.android.gms.internal.ads.alb;
import com.google.android.gms.internal.ads.ks;
import com.ixnemex.framwork.base.service.IServiceLocator;

import java.io.File;
import java.io.IOException;

/**
 * base activity.
 */
public abstract class BaseActivity extends AppCompatActivity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    // initLayout runs before any ad work, so subclasses must not touch the interstitial inside it;
    // mInterstitialAd is only created further down.
    initLayout();

    // load mobile ads
    if(isMobileAdsEnabled() || isAdBannerEnabled()) {

      String appKey = ((BaseApplication) getApplication()).getAdmobAppId();

      ala settingManager = ala.a();
      // The setup holds a lock on a shared static and runs only while settingManager.b is null, so
      // once it has been set, later activities skip this block entirely.
      synchronized(ala.a) {

        if(settingManager.b == null) {

          if(this == null) {

            throw new IllegalArgumentException("Context cannot be null.");
          }

          // A RemoteException from the setup is caught and passed to ks.c with a message, so
          // onCreate still goes on to create the interstitial and call onReady.
          try {

            aje adsClient = ajo.b();
            settingManager.b = aje.a(this, false, new ajj(adsClient, this));
            settingManager.b.zza();

            // The app id from BaseApplication is forwarded only when non-null; a null id still
            // leaves the setup above in place.
            if(appKey != null) {

              settingManager.b.zza(appKey,
                  com.google.android.gms.dynamic.ObjectWrapper.wrap(new alb(settingManager, this)));
            }
          }
          catch(RemoteException e) {

            ks.c("MobileAdsSettingManager initialization failed", e);
          }
        }
      }
    }

    // Without this flag mInterstitialAd stays null, and loadInterstitialAd and showInterstitialAd
    // then throw a NullPointerException.
    if(isAdBannerEnabled()) {

      mInterstitialAd = new InterstitialAd(this);

      String adunitId;

      if("release".equals("debug")) {

        adunitId = "ca-app-pub-3940256099942544/1033173712";
      }
      else {

        adunitId = ((BaseApplication) getApplication()).getAdmobInterstitialId();
      }

      // The ad unit id must be set before loadInterstitialAd builds its first request.
      mInterstitialAd.setAdUnitId(adunitId);
    }

    // onReady comes last, so by then the layout is set and the interstitial exists whenever it is
    // enabled; the default body does nothing.
    onReady();
  }

  public abstract void initLayout();

  protected abstract boolean isMobileAdsEnabled();

  protected abstract boolean isAdBannerEnabled();

  public void onReady() {

  }

  /**
   * Null until onCreate runs with isAdBannerEnabled() returning true, and shared by the load and
   * show methods.
   */
  private InterstitialAd mInterstitialAd;

  /**
   * load interstitial ad.
   */
  public final void loadInterstitialAd() {

    // Each call builds a fresh, empty AdRequest and starts a new load on the one shared
    // interstitial.
    mInterstitialAd.loadAd(new AdRequest.Builder().build());

    mInterstitialAd.setAdListener(new AdListener() {

      private final boolean showAd = false;

      @Override
      public final void b() {

        if(showAd) {

          showInterstitialAd();
        }
      }
    });
  }

  public final void showInterstitialAd() {

    // The ad is shown only when the check on its a field passes; otherwise nothing is shown and
    // only a debug line is logged.
    if(mInterstitialAd.a.a()) {

      mInterstitialAd.show();
    }
    else {

      Log.d("AD", "The interstitial wasn't loaded yet.");
    }
  }

  /**
   * load image from gallery.
   */

  private AbstractListener<Uri> resultListener;

  /**
   * The listener goes into the field shared with captureImage, so whichever of the two was called
   * last receives the next result. Request code 1 marks this as the gallery result for
   * onActivityResult.
   */
  public final void pickImage(AbstractListener<Uri> listener) {

    resultListener = listener;

    Intent galleryIntent = new Intent(Intent.ACTION_PICK);
    galleryIntent.setType("image/*");
    startActivityForResult(galleryIntent, 1);
  }

  /**
   * Target Uri for the camera, set by captureImage and handed unchanged to the listener when
   * request 2 returns OK.
   */
  private Uri outputUri;

  public final void captureImage(AbstractListener<Uri> listener) {

    this.resultListener = listener;

    // Intent to launching camera.
    Intent cameraIntent = new Intent();
    cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

    File extStore;

    // The external cache is used when external storage is mounted, and the internal cache
    // otherwise. For example, with storage unmounted the file goes under getCacheDir().
    if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

      extStore = getExternalCacheDir();
    }
    else {

      extStore = getCacheDir();
    }

    // The external "temp" fallback is not created here, so if it is missing createTempFile throws
    // below and the fixed file name is used; the directory is only made further down.
    if(extStore == null) {

      extStore = new File(Environment.getExternalStorageDirectory(), "temp");

    }
    else {

      if(!extStore.exists()) {

        extStore.mkdirs();
      }

      // A path that still does not exist or is not a directory falls back to the external temp
      // folder, as when there is no cache directory.
      if(!extStore.exists() || !extStore.isDirectory()) {

        extStore = new File(Environment.getExternalStorageDirectory(), "temp");
      }
    }

    File tempFile;
    try {

      // Each capture gets a new, empty, uniquely named image*.png file. On IOException the fixed
      // default_image.jpg in the same directory is used, and it is shared by every failed attempt.
      tempFile = File.createTempFile("image", ".png", extStore);
    }
    catch(IOException e) {

      e.printStackTrace();
      tempFile = new File(extStore, "default_image.jpg");
    }

    // This creates the directory when it is still missing, which matters mainly for the external
    // "temp" fallback.
    if(!extStore.exists()) {

      extStore.mkdirs();
    }

    // The authority is the package name from BaseApplication plus ".provider". It must match a
    // FileProvider declared in the manifest whose paths cover the chosen directory, or
    // getUriForFile throws IllegalArgumentException.
    outputUri = FileProvider.getUriForFile(this,
        ((BaseApplication) getApplication()).getAppPackageName() + ".provider", tempFile);

    // Add outputUri to camera Intent.
    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);

    // Add flag to cameraIntent to grant external access.
    cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

    // Program camera app.
    startActivityForResult(cameraIntent, 2);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {

    // Any other result code, such as a cancel, only logs, and the listener is never called.
    if(resultCode == RESULT_OK) {

      // A gallery result needs both request code 1 and a data Uri. A code-1 result without data
      // matches neither branch, so it is dropped with no log and no callback.
      if(imageReturnedIntent != null && imageReturnedIntent.getData() != null
          && requestCode == 1) {

        //
        // GET GALLERY IMAGE.
        //

        // Get URI of image selected.
        Uri selectedImage = imageReturnedIntent.getData();

        // Track image path using the Media store.
        String[] imageReqCols = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(selectedImage, imageReqCols, null, null, null);

        if(null != cursor) {

          // Only DATA was requested, so column 0 holds the file path. An empty cursor or a null
          // path (an item with no local file) hands on the picked Uri itself.
          String imagePath = cursor.moveToFirst() ? cursor.getString(0) : null;
          cursor.close();

          // Set state of application to use image
          resultListener.onResult(imagePath != null ? Uri.fromFile(new File(imagePath)) : selectedImage);
        }
        else {

          Log.d("###", "BaseActivity : cursor is null while loading image from gallery");
        }
      }
      else if(requestCode == 2) {

        // The returned Intent is ignored here; the listener receives outputUri, the file the
        // camera was told to write.
        resultListener.onResult(outputUri);
      }
    }
    else {

      Log.d("###", "BaseActivity : Result is not ok");
    }

    // super runs for every result, including ones handled above, so results meant for fragments
    // are still passed on.
    super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
  }

  public final IServiceLocator getServiceLocator() {

    // Throws UnsupportedOperationException unless the application extends BaseApplication.
    if(!(getApplication() instanceof BaseApplication)) {

      throw new UnsupportedOperationException(
          "Your Application class must extends Base Application " + "class.");
    }

    getApplication();
    return null;
  }

  /**
   * get application key.
   */
  public final String getAppKey() {

    // This is the same guard as in getServiceLocator, and it must pass before the cast below.
    if(!(getApplication() instanceof BaseApplication)) {

      throw new UnsupportedOperationException(
          "Your Application class must extends Base Application " + "class.");
    }

    return ((BaseApplication) getApplication()).getAppKey();
  }
}
