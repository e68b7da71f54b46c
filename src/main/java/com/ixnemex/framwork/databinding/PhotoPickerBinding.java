/*
 * Binds the photo-picker layout: a LinearLayout root with a title TextView and a RecyclerView. It
 * can be built directly from an inflated root or through the static inflate helper. The
 * constructor maps the three views once, marks the binding dirty and requests a rebind. No
 * variables or observed fields exist, so executing bindings only clears the flag.
 */
package com.ixnemex.framwork.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.karumi.dexter.R;

public final class PhotoPickerBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots: title 1, recyclerview 2. The ids come from two different R classes, and each must
        // resolve to the views in this layout for the casts below to hold.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.zalneza.magic.funiaframes.R.id.recyclerview, 2);
    }
    
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleText;

    public PhotoPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the title and the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.containerLayout = ( android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag links the root view to this
        // binding.
        this.containerLayout.setTag(null);
        this.recyclerView = ( android.support.v7.widget.RecyclerView) bindings[2];
        this.titleText = ( android.widget.TextView) bindings[1];
        setRootTag(root);
        synchronized(this) {
            // 0x1 is the only flag in use. hasPendingBindings stays true until executeBindings
            // sets it to 0.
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
     * Inflates widget_photo_picker with attachToParent false, so the parent root only supplies
     * layout parameters; the caller adds the view itself. The default binding component is used.
     */
    @NonNull
    public static PhotoPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
                return (PhotoPickerBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zalneza.magic.funiaframes.R.layout.widget_photo_picker, root, false, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every id is accepted as set, though nothing is stored, because no variables are declared.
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
