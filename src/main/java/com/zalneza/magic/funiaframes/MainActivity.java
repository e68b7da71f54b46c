/*
 * Home screen that starts an edit session from either a camera shot or a gallery pick. Both
 * buttons hand a listener to a BaseActivity helper. When its onResult delivers a URI, the listener
 * launches MagicFuniaActivity with that URI as the intent data. initLayout also asks for write
 * storage permission through Dexter, asking again each time the user taps Allow after a denial.
 * Back asks before closing.
 */
package com.zalneza.magic.funiaframes;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.ixnemex.framwork.base.AbstractListener;
import com.ixnemex.framwork.base.BaseActivity;
import com.ixnemex.framwork.ui.dialogs.CustomDialog;

public class MainActivity extends BaseActivity {
    @Override
    public void initLayout() {
        setContentView(R.layout.activity_main);
        // The camera and gallery paths differ only in the helper they call; keep their onResult
        // bodies in step if the editor's input changes.
        findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureImage(new AbstractListener(){
                    @Override
                    public void onResult(Object uri) {
                        // The result arrives as Object and is cast to Uri; any other type throws
                        // ClassCastException here.
                        Intent sendIntent = new Intent(MainActivity.this,MagicFuniaActivity.class);
                        sendIntent.setData((Uri) uri);
                        startActivity(sendIntent);
                    }
                });
            }
        });
        findViewById(R.id.btn_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage(new AbstractListener(){
                    @Override
                    public void onResult(Object uri) {
                        Intent sendIntent = new Intent(MainActivity.this,MagicFuniaActivity.class);
                        sendIntent.setData((Uri) uri);
                        startActivity(sendIntent);
                    }
                });
            }
        });
        // The buttons are wired first, so both are attached whatever the permission outcome.
        requestStoragePermission();
    }
    /**
     * Both ad switches that BaseActivity reads are on for this screen, as in MagicFuniaActivity,
     * while SplashActivity turns them off.
     */
    @Override
    protected boolean isMobileAdsEnabled() {
        return true;
    }

    @Override
    protected boolean isAdBannerEnabled() {
        return true;
    }

    private void requestStoragePermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    // Granting needs no further action on this screen.
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // On denial, a CustomDialog explains the need. Allow calls
                        // requestStoragePermission again, so the request repeats until it is
                        // granted or the user picks Cancel, which does nothing.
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
                        dialog.show(MainActivity.this);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing lets the system prompt appear without a separate explanation
                        // first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public void onBackPressed() {
        // Exit confirmation: Yes finishes this activity, and No only closes the dialog;
        // setCancelable(false) keeps Back from dismissing it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
