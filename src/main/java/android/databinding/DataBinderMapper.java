/*
 * Resolves data-bound layouts to binding objects in two steps: getLayoutId turns a root view's tag
 * into a layout id, and getDataBinder turns that id and the inflated root into a new binding.
 * LAYOUT_IDS and LAYOUT_NAMES are parallel arrays, and the if-chain repeats the same ids, so
 * adding or removing a layout means changing all three in step. Unknown tags give 0 and unknown
 * ids give null. Nothing here keeps state between calls.
 */
package android.databinding;

import android.view.View;

import com.ixnemex.framwork.databinding.ArtFrameLayoutBinding;
import com.ixnemex.framwork.databinding.ArtRelativeLayoutBinding;
import com.ixnemex.framwork.databinding.EditBubbleBinding;
import com.ixnemex.framwork.databinding.HomeBottomNavBinding;
import com.ixnemex.framwork.databinding.MainTabsBinding;
import com.ixnemex.framwork.databinding.PhotoPickerBinding;
import com.ixnemex.framwork.databinding.RecentCreationsBinding;
import com.ixnemex.framwork.databinding.TitledRecyclerBinding;
import com.zalneza.magic.funiaframes.R;
import com.zalneza.magic.funiaframes.databinding.ShimmerLayoutBinding;
import com.zalneza.magic.funiaframes.databinding.UserFrameBinding;

/**
 * App-side mapper that the data binding library (1.3.x) looks up by name: it joins each
 * data-bound layout to its binding class. Normally written by the data binding compiler.
 */
class DataBinderMapper {
    /** Read by ViewDataBinding's static initializer. */
    static final int TARGET_MIN_SDK = 16;

    /** The data-bound layouts; the root of each carries the tag "layout/<name>_0". */
    private static final int[] LAYOUT_IDS = {
            R.layout.activity_splash,
            R.layout.activity_magic_funia,
            R.layout.art_frame_layout,
            R.layout.art_relative_layout,
            R.layout.edit_bubble,
            R.layout.home_bottom_nav,
            R.layout.main_tabs,
            R.layout.widget_photo_picker,
            R.layout.recent_creations,
            R.layout.titled_recycler
    };
    /**
     * Index i here must name the layout at index i of LAYOUT_IDS, because getLayoutId returns
     * LAYOUT_IDS[i] for a tag built from LAYOUT_NAMES[i]. If the two arrays are reordered out of
     * step, tags map to the wrong layouts without any error.
     */
    private static final String[] LAYOUT_NAMES = {
            "activity_splash",
            "activity_magic_funia",
            "art_frame_layout",
            "art_relative_layout",
            "edit_bubble",
            "home_bottom_nav",
            "main_tabs",
            "widget_photo_picker",
            "recent_creations",
            "titled_recycler"
    };

    /**
     * Binding class names don't follow the layout names: activity_splash builds
     * ShimmerLayoutBinding, activity_magic_funia builds UserFrameBinding and widget_photo_picker
     * builds PhotoPickerBinding. Every call constructs a fresh binding around the given view.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_splash) {
            return new ShimmerLayoutBinding(bindingComponent, view);
        } else if (layoutId == R.layout.activity_magic_funia) {
            return new UserFrameBinding(bindingComponent, view);
        } else if (layoutId == R.layout.art_frame_layout) {
            return new ArtFrameLayoutBinding(bindingComponent, view);
        } else if (layoutId == R.layout.art_relative_layout) {
            return new ArtRelativeLayoutBinding(bindingComponent, view);
        } else if (layoutId == R.layout.edit_bubble) {
            return new EditBubbleBinding(bindingComponent, view);
        } else if (layoutId == R.layout.home_bottom_nav) {
            return new HomeBottomNavBinding(bindingComponent, view);
        } else if (layoutId == R.layout.main_tabs) {
            return new MainTabsBinding(bindingComponent, view);
        } else if (layoutId == R.layout.widget_photo_picker) {
            return new PhotoPickerBinding(bindingComponent, view);
        } else if (layoutId == R.layout.recent_creations) {
            return new RecentCreationsBinding(bindingComponent, view);
        } else if (layoutId == R.layout.titled_recycler) {
            return new TitledRecyclerBinding(bindingComponent, view);
        }
        // Reached for any id not listed, including the 0 that getLayoutId returns for an unknown
        // tag.
        return null;
    }

    /** No layout here has a merge root, so none binds several views. */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        for (int i = 0; i < LAYOUT_NAMES.length; i++) {
            // For the tag "layout/main_tabs_0" the loop matches at i = 6 and returns
            // R.layout.main_tabs. Because equals is called on the built string, a null tag simply
            // fails to match.
            if (("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) {
                return LAYOUT_IDS[i];
            }
        }
        return 0;
    }

    /** No binding has variables: only BR._all (0) exists. */
    String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
