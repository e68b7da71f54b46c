/*
 * Opening screen that waits for write storage permission before moving on to MainActivity. onReady
 * starts the Dexter request. Once permission is granted, it waits one second, starts MainActivity
 * and finishes itself. A denial shows a dialog whose Allow asks again, and ads are off here.
 */
package com.zalneza.magic.funiaframes;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.zalneza.magic.funiaframes.databinding.ShimmerLayoutBinding;
import com.ixnemex.framwork.base.BaseActivity;
import com.ixnemex.framwork.ui.dialogs.CustomDialog;

public class SplashActivity extends BaseActivity {
    private ShimmerLayoutBinding binding;

    @Override
    public void initLayout() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_splash);
    }

    @Override
    public void onReady() {
        super.onReady();
        requestStoragePermission();
    }

    /**
     * Unlike the other screens, neither ad type is enabled while the splash is shown.
     */
    @Override
    protected boolean isMobileAdsEnabled() {
        return false;
    }

    @Override
    protected boolean isAdBannerEnabled() {
        return false;
    }

    private void requestStoragePermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // The one second delay keeps the splash visible briefly; finish removes
                        // this activity from the back stack, so Back from MainActivity does not
                        // return here.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(SplashActivity.this,MainActivity.class));
                                finish();
                            }
                        },1000);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Allow restarts the request. Cancel does nothing, so the app stays on
                        // this screen until a later request is granted.
                        CustomDialog.Builder dialog = new CustomDialog.Builder();
                        dialog.message = "We need storage permission to load and save picture!!";
                        dialog.positiveText = "Allow";
                        dialog.negativeText = "Cancel";
                        dialog.listener = new CustomDialog.DialogListener() {
                            @Override
                            public void onPositiveClick() {
                                // Allow permission
                                // ask this storage permission until granted permission
                                requestStoragePermission();
                            }

                            @Override
                            public void onNegativeClick() {
                            }
                        };
                        dialog.show(SplashActivity.this);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing the token lets the system prompt show again without an extra
                        // explanation.
                        token.continuePermissionRequest();
                    }
                }).check();
    }
}
