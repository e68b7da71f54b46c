/*
 * Binds a layout whose root is a FrameLayout holding the ImageView with id art, and exposes that
 * image as artImage. The constructor maps the view tree once, marks the binding dirty and requests
 * a rebind. There are no variables or observed fields, so a rebind only clears the dirty flag.
 */
package com.ixnemex.framwork.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalneza.magic.funiaframes.R;

public final class ArtFrameLayoutBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The art view fills slot 1 of the array that mapBindings returns; slot 0 is always the
        // root.
        sViewsWithIds.put(R.id.art, 1);
    }
    
    // views
    @NonNull
    public final android.widget.ImageView artImage;
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public ArtFrameLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size of 2 covers the root plus the one id-mapped view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.artImage = ( android.widget.ImageView) bindings[1];
        this.rootFrame = ( android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared once it has been mapped; setRootTag below then links the root
        // view to this binding.
        this.rootFrame.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // 0x1 is the only flag in use. It keeps hasPendingBindings true until executeBindings
            // resets it to 0.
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
     * Any variable id is accepted and nothing is stored, because the layout declares no variables.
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
