/*
 * Binds a layout whose root is a NestedScrollView wrapping a RecentCreationsWidget, exposed as
 * recentCreationsWidget. The constructor maps both views once, then flags the binding dirty and
 * requests a rebind. With no variables or observed fields, a rebind only resets the dirty flag.
 */
package com.ixnemex.framwork.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalneza.magic.funiaframes.R;

public final class RecentCreationsBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The widget takes slot 1; the NestedScrollView root is slot 0.
        sViewsWithIds.put(R.id.recentCreationWidget, 1);
    }
    
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView scrollRoot;
    @NonNull
    public final com.ixnemex.framwork.ui.widgets.RecentCreationsWidget recentCreationsWidget;

    public RecentCreationsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the scroll root and the widget.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.scrollRoot = ( android.support.v4.widget.NestedScrollView) bindings[0];
        // The scroll root's tag is cleared once mapped, and setRootTag ties it to this binding.
        this.scrollRoot.setTag(null);
        this.recentCreationsWidget = ( com.ixnemex.framwork.ui.widgets.RecentCreationsWidget) bindings[1];
        setRootTag(root);
        synchronized(this) {
            // This sets the single flag 0x1. hasPendingBindings reports true until executeBindings
            // clears it.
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
     * Returns true for any id and keeps nothing, as no variables exist.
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
