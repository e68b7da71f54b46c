/*
 * Shows a grid of thumbnails and returns the full drawable for the tapped one to the activity that
 * started it. onCreate attaches PosterAdapter, which draws thumbIds, and ItemClickListener, which
 * reads bannerIds at the same position. The listener puts that resource id in the result under
 * BANNER_ID with RESULT_OK and finishes. The two arrays are matched only by index.
 */
package com.zalneza.magic.funiaframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

public class FuniaObjectsActivity extends Activity
{
    /**
     * Full drawables returned to the caller, in the same order as thumbIds: the 8 hoardings, then
     * the 26 banners, 34 entries in all.
     */
    int bannerIds[] = new int[]{
            R.drawable.hoarding_1,
            R.drawable.hoarding_2,
            R.drawable.hoarding_3,
            R.drawable.hoarding_4,
            R.drawable.hoarding_5,
            R.drawable.hoarding_6,
            R.drawable.hoarding_7,
            R.drawable.hoarding_8,
            R.drawable.banner_1,
            R.drawable.banner_2,
            R.drawable.banner_3,
            R.drawable.banner_4,
            R.drawable.banner_5,
            R.drawable.banner_6,
            R.drawable.banner_7,
            R.drawable.banner_8,
            R.drawable.banner_9,
            R.drawable.banner_10,
            R.drawable.banner_11,
            R.drawable.banner_12,
            R.drawable.banner_13,
            R.drawable.banner_14,
            R.drawable.banner_15,
            R.drawable.banner_16,
            R.drawable.banner_17,
            R.drawable.banner_18,
            R.drawable.banner_19,
            R.drawable.banner_20,
            R.drawable.banner_21,
            R.drawable.banner_22,
            R.drawable.banner_23,
            R.drawable.banner_24,
            R.drawable.banner_25,
            R.drawable.banner_26
    };

    /**
     * Grid thumbnails: entry i must show the picture at bannerIds[i]. This array must not be
     * longer than bannerIds, since getCount uses its length and a click indexes bannerIds with the
     * same position.
     */
    int[] thumbIds = new int[]{
            R.drawable.hoarding_thumb_1,
            R.drawable.hoarding_thumb_2,
            R.drawable.hoarding_thumb_3,
            R.drawable.hoarding_thumb_4,
            R.drawable.hoarding_thumb_5,
            R.drawable.hoarding_thumb_6,
            R.drawable.hoarding_thumb_7,
            R.drawable.hoarding_thumb_8,
            R.drawable.thumb_banner_1,
            R.drawable.thumb_banner_2,
            R.drawable.thumb_banner_3,
            R.drawable.thumb_banner_4,
            R.drawable.thumb_banner_5,
            R.drawable.thumb_banner_6,
            R.drawable.thumb_banner_7,
            R.drawable.thumb_banner_8,
            R.drawable.thumb_banner_9,
            R.drawable.thumb_banner_10,
            R.drawable.thumb_banner_11,
            R.drawable.thumb_banner_12,
            R.drawable.thumb_banner_13,
            R.drawable.thumb_banner_14,
            R.drawable.thumb_banner_15,
            R.drawable.thumb_banner_16,
            R.drawable.thumb_banner_17,
            R.drawable.thumb_banner_18,
            R.drawable.thumb_banner_19,
            R.drawable.thumb_banner_20,
            R.drawable.thumb_banner_21,
            R.drawable.thumb_banner_22,
            R.drawable.thumb_banner_23,
            R.drawable.thumb_banner_24,
            R.drawable.thumb_banner_25,
            R.drawable.thumb_banner_26
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_funia_objects);
        GridView gridView = findViewById(R.id.posterGrid);
        gridView.setAdapter(new PosterAdapter());
        // Without this listener a tap returns nothing, and leaving by Back gives the caller
        // RESULT_CANCELED, which it ignores.
        gridView.setOnItemClickListener(new ItemClickListener());

    }
    final class ItemClickListener implements AdapterView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View v, int position,
                                long id)
        {

            Intent data= new Intent();
            // MagicFuniaActivity reads this key; the value is a drawable resource id rather than a
            // position, so reordering either array changes what a tap returns.
            data.putExtra("BANNER_ID", bannerIds[position]);
            setResult(Activity.RESULT_OK,data);
            finish();
        }
    }
    final class PosterAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return thumbIds.length;
        }

        @Override
        public Object getItem(int position)
        {
            // Nothing uses the item or its id; clicks work from the position alone.
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A new view is built on every call and convertView is never reused; the thumbnail is
            // set as the background, not as the image content.
            ImageView imageView=new ImageView(FuniaObjectsActivity.this);
            imageView.setBackgroundResource(thumbIds[position]);
            return imageView;
        }
    }
}
