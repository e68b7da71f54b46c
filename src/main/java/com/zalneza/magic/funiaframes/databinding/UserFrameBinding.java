/*
 * Binds the user frame layout: a RelativeLayout root holding a user area with a user image and a
 * banner image, plus a row with hording, save and share image buttons. The constructor looks up
 * all eight views once by the slot numbers in the static map. It then marks the binding dirty and
 * requests a rebind. With no variables or observed fields, executeBindings only resets the flag,
 * so images and click handling are left to the callers.
 */
package com.zalneza.magic.funiaframes.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalneza.magic.funiaframes.R;

public final class UserFrameBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots: userLayout 1, userIv 2, bannerIv 3, btnLayout 4, btn_hording 5, btn_save 6,
        // btn_share 7. The root is always slot 0.
        sViewsWithIds.put(R.id.userLayout, 1);
        sViewsWithIds.put(R.id.userIv, 2);
        sViewsWithIds.put(R.id.bannerIv, 3);
        sViewsWithIds.put(R.id.btnLayout, 4);
        sViewsWithIds.put(R.id.btn_hording, 5);
        sViewsWithIds.put(R.id.btn_save, 6);
        sViewsWithIds.put(R.id.btn_share, 7);
    }
    
    // views
    @NonNull
    public final android.widget.ImageView bannerImage;
    @NonNull
    public final android.widget.ImageView hordingButton;
    @NonNull
    public final android.widget.LinearLayout btnLayout;
    @NonNull
    public final android.widget.ImageView saveButton;
    @NonNull
    public final android.widget.ImageView shareButton;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.ImageView userImage;
    @NonNull
    public final android.widget.RelativeLayout userLayout;

    public UserFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus seven id-mapped views, so the highest index read below is 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bannerImage = (android.widget.ImageView) bindings[3];
        this.hordingButton = (android.widget.ImageView) bindings[5];
        this.btnLayout = (android.widget.LinearLayout) bindings[4];
        this.saveButton = (android.widget.ImageView) bindings[6];
        this.shareButton = (android.widget.ImageView) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then links the root view to this
        // binding.
        this.rootLayout.setTag(null);
        this.userImage = (android.widget.ImageView) bindings[2];
        this.userLayout = (android.widget.RelativeLayout) bindings[1];
        setRootTag(root);
        synchronized(this) {
            // 0x1 is the only flag in use. It keeps hasPendingBindings true until executeBindings
            // sets the flags to 0.
            mDirtyFlags = 0x1L;
        }
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true for any id without storing a value, since there are no variables to bind.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
