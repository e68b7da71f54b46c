/*
 * Binds a text-editing layout under a RelativeLayout root, exposing an EditText, a TextView for
 * the remaining count, a HorizontalImageWidget and a done Button. Views are looked up once in the
 * constructor by the slots listed in the static map. The binding then marks itself dirty and
 * requests a rebind. With no variables or observed fields, executing bindings only clears that
 * flag.
 */
package com.ixnemex.framwork.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalneza.magic.funiaframes.R;

public final class EditBubbleBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots: editText 1, remaining 2, bubbleWidget 3, btnDone 4. Slot 0 is the root, and each
        // cast below must match the view type in the layout, or a ClassCastException is thrown.
        sViewsWithIds.put(R.id.editText, 1);
        sViewsWithIds.put(R.id.remaining, 2);
        sViewsWithIds.put(R.id.bubbleWidget, 3);
        sViewsWithIds.put(R.id.btnDone, 4);
    }
    
    // views
    @NonNull
    public final android.widget.Button doneButton;
    @NonNull
    public final com.ixnemex.framwork.ui.widgets.HorizontalImageWidget bubbleWidget;
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView remainingText;

    public EditBubbleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots are needed: the root plus four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.doneButton = ( android.widget.Button) bindings[4];
        this.bubbleWidget = ( com.ixnemex.framwork.ui.widgets.HorizontalImageWidget) bindings[3];
        this.editText = ( android.widget.EditText) bindings[1];
        this.rootLayout = ( android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once the views are mapped.
        this.rootLayout.setTag(null);
        this.remainingText = ( android.widget.TextView) bindings[2];
        setRootTag(root);
        synchronized(this) {
            // Flag 0x1 is the only one defined. It makes hasPendingBindings return true until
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
     * Every id returns true and nothing is stored, as the layout has no variables.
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
