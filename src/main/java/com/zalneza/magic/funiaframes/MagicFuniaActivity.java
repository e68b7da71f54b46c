/*
 * Edits a photo by laying a chosen banner over it and lets the user save or share the result.
 * onReady loads the photo from the intent's data URI at reduced size and makes it movable with
 * ImageTouchListener. It then opens FuniaObjectsActivity to pick a banner and schedules an
 * interstitial ad. The picked banner comes back through onActivityResult. imageSaved, set by save
 * or share, decides whether Back asks before leaving.
 */
package com.zalneza.magic.funiaframes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import com.fenlevel.ImageTouchListener;
import com.zalneza.magic.funiaframes.databinding.UserFrameBinding;
import com.ixnemex.framwork.base.BaseActivity;
import com.ixnemex.framwork.utils.ImageManager;

public class MagicFuniaActivity extends BaseActivity
{

    private UserFrameBinding binding;
    private Bitmap bitmap;
    View previewView;
    /**
     * Request code for the banner picker; onActivityResult only accepts results that carry this
     * same value.
     */
    int requestCode=1;
    private Uri imageUri=null;
    /**
     * Resource id of the current banner; 0 means none has been chosen yet.
     */
    private int bannerId=0;
    boolean imageSaved = false;

    @Override
    public void initLayout()
    {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_magic_funia);
    }

    @Override
    public void onReady()
    {
        super.onReady();
        previewView = binding.userLayout;
        ImageView imageView = binding.userImage;
        try
        {
            Uri photoUri =  getIntent().getData();
            // The first pass reads only the dimensions, so no pixels are allocated; that stream is
            // closed, and a second stream decodes the real image.
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            InputStream boundsStream = getContentResolver().openInputStream(photoUri);
            BitmapFactory.decodeStream(boundsStream,null,o);
            boundsStream.close();
            int scaleFactor = 1;
            int  width_tmp=o.outWidth,height_tmp=o.outHeight;
            // Halves the size while both halves stay at least 400 pixels. For 1600x1200, one step
            // gives 800x600 and scaleFactor 2. The next halves would be 400 and 300, and 300 is
            // under 400, so decoding uses inSampleSize 2.
            while(true)
            {
                if(width_tmp/2<400 || height_tmp/2<400)
                    break;
                width_tmp/=2;
                height_tmp/=2;
                scaleFactor*=2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inSampleSize=scaleFactor;
            InputStream imageStream = getContentResolver().openInputStream(photoUri);
            bitmap = BitmapFactory.decodeStream(imageStream, null, options);
            imageStream.close();
            imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageView.setOnTouchListener(new ImageTouchListener(MagicFuniaActivity.this));
        binding.hordingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openObjectPicker();
            }
        });
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                ImageManager.getInstance((MagicFuniaApplication)getApplication());
                // The saved picture is previewView as it is drawn now, including any moves,
                // scaling or rotation applied by the touch listener.
                Bitmap bmap = ImageManager.getBitmapFromView(previewView);
                ImageManager.getInstance((MagicFuniaApplication) getApplication()).saveImage(bmap);
                Toast.makeText(getApplicationContext(),"Image saved successfully",Toast.LENGTH_SHORT).show();
                imageSaved = true;
            }
        });

        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                ImageManager.getInstance((MagicFuniaApplication)getApplication());
                Bitmap b = ImageManager.getBitmapFromView(previewView);
                ImageManager.getInstance((MagicFuniaApplication) getApplication()).shareImage(b, "");
                // Sharing also counts as saved, so Back afterwards leaves without the warning.
                imageSaved = true;
            }
        });
        // With no banner chosen yet, the picker opens straight away.
        if(bannerId==0){
            openObjectPicker();
        }

        loadInterstitialAd();
        // loadInterstitialAd is called first, so the ad has been requested before
        // showInterstitialAd runs 10 seconds later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showInterstitialAd();
            }
        },10000);


    }
    void openObjectPicker()
    {
        Intent gridIntent= new Intent(this,FuniaObjectsActivity.class);
        startActivityForResult(gridIntent,requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode==RESULT_OK&&requestCode==this.requestCode)
        {
            ImageView bannerView=findViewById(R.id.bannerIv);
            // If the extra is missing, banner_1 is used.
            bannerId = data.getIntExtra("BANNER_ID",R.drawable.banner_1);
            bannerView.setBackgroundResource(bannerId);

        }
    }
    @Override
    public void onBackPressed() {

        // Without a save or share, Back asks for confirmation; Yes finishes, and No only closes
        // the dialog.
        if (!imageSaved)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("All changes will be lost, Do you want to continue?")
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
        else
        {
            finish();
        }
    }

    @Override
    protected boolean isMobileAdsEnabled() {
        return true;
    }

    @Override
    protected boolean isAdBannerEnabled() {
        return true;
    }
}
