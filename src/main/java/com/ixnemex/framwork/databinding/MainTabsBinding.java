/*
 * Binds a tabbed screen layout with a CoordinatorLayout root holding an AppBarLayout, a Toolbar, a
 * TabLayout and a ViewPager. The views are fetched once in the constructor by the slot numbers in
 * the static map. The binding then marks itself dirty and asks for a rebind. With no variables or
 * observed fields, executeBindings does nothing beyond resetting the flag.
 */
package com.ixnemex.framwork.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalneza.magic.funiaframes.R;

public final class MainTabsBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots: appbar 1, toolbar 2, tabLayout 3, viewPager 4. Slot 0 is the CoordinatorLayout,
        // and each slot must match the cast used for it below.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    public MainTabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots are needed: the root and four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.appBar = ( android.support.design.widget.AppBarLayout) bindings[1];
        this.coordinatorLayout = ( android.support.design.widget.CoordinatorLayout) bindings[0];
        // Once mapped, the root's tag is set to null, and setRootTag binds the root view to this
        // object.
        this.coordinatorLayout.setTag(null);
        this.tabLayout = ( android.support.design.widget.TabLayout) bindings[3];
        this.toolbar = ( android.support.v7.widget.Toolbar) bindings[2];
        this.viewPager = ( android.support.v4.view.ViewPager) bindings[4];
        setRootTag(root);
        synchronized(this) {
            // This sets flag 0x1, the only flag, so hasPendingBindings returns true until
            // executeBindings zeroes it.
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
     * Returns true for every id and stores nothing, since there are no layout variables.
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
