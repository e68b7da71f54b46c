/*
 * Binds a RelativeLayout root that holds a ShimmerFrameLayout, exposed as shimmerView for callers
 * to drive. The constructor maps both views once, then marks the binding dirty and requests a
 * rebind. No variables or observed fields exist, so executeBindings only clears the flag.
 */
package com.zalneza.magic.funiaframes.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalneza.magic.funiaframes.R;

public final class ShimmerLayoutBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // shimmer_view_container takes slot 1 and must be a ShimmerFrameLayout in the layout for
        // the cast below; the root is slot 0.
        sViewsWithIds.put(R.id.shimmer_view_container, 1);
    }
    
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ShimmerFrameLayout shimmerView;

    public ShimmerLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the shimmer container.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Once mapped, the root's tag is cleared; setRootTag then binds the root to this object.
        this.rootLayout.setTag(null);
        this.shimmerView = (ShimmerFrameLayout) bindings[1];
        setRootTag(root);
        synchronized(this) {
            // Flag 0x1 is the only one defined. hasPendingBindings returns true until
            // executeBindings sets it to 0.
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
     * Accepts every id, returns true and stores nothing, as the layout declares no variables.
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
