/*
 * Binds a layout with a LinearLayout root that holds a RelativeLayout, a user ImageView, a sticker
 * RelativeLayout and a BottomNav widget. The constructor resolves all five views once by their
 * slot numbers, then flags the binding dirty and requests a rebind. Because no variables or
 * observed fields exist, a rebind only resets the flag, so the views are never changed by this
 * class.
 */
package com.ixnemex.framwork.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalneza.magic.funiaframes.R;
import com.ixnemex.framwork.ui.widgets.BottomNav;

public final class HomeBottomNavBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots: root_view 1, userImage 2, stickerContainer 3, bottom_nav 4. The outer
        // LinearLayout is always slot 0.
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.userImage, 2);
        sViewsWithIds.put(R.id.stickerContainer, 3);
        sViewsWithIds.put(R.id.bottom_nav, 4);
    }
    
    // views
    @NonNull
    public final BottomNav bottomNav;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    public final android.widget.RelativeLayout rootView;
    @NonNull
    public final android.widget.RelativeLayout stickerContainer;
    @NonNull
    public final android.widget.ImageView userImage;

    public HomeBottomNavBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array holds five entries, one for the root and one for each mapped id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bottomNav = ( BottomNav) bindings[4];
        this.containerLayout = ( android.widget.LinearLayout) bindings[0];
        // The outer root's tag is cleared; setRootTag then links the root view to this binding.
        this.containerLayout.setTag(null);
        this.rootView = ( android.widget.RelativeLayout) bindings[1];
        this.stickerContainer = ( android.widget.RelativeLayout) bindings[3];
        this.userImage = ( android.widget.ImageView) bindings[2];
        setRootTag(root);
        synchronized(this) {
            // 0x1 is the sole flag. hasPendingBindings stays true until executeBindings clears it
            // back to 0.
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
     * Any variable id yields true with nothing stored; no variables are declared.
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
