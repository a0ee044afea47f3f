/*
 * Concrete binding for fragment_consumed. ViewDataBinding.mapBindings walks the inflated tree into
 * a ten-slot array, the static table decides which id lands in which slot, and the private
 * constructor casts each slot into the parent's fields, keeping the root ConstraintLayout in
 * mboundView0. The binding stores no variables and reacts to no field changes. Its only state is a
 * dirty flag, started at -1L, set to 1 by invalidateAll and cleared by executeBindings, with every
 * access synchronized on the binding.
 */
package com.zenraria.consumption.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.consumption.R;

public class FragmentConsumedBindingImpl extends FragmentConsumedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 9, from toolbar to to_date; slot 0 stays the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.materials, 3);
        sViewsWithIds.put(R.id.from_layout, 4);
        sViewsWithIds.put(R.id.imageView4, 5);
        sViewsWithIds.put(R.id.from_date, 6);
        sViewsWithIds.put(R.id.to_layout, 7);
        sViewsWithIds.put(R.id.to_cl, 8);
        sViewsWithIds.put(R.id.to_date, 9);
    }

    private long mDirtyFlags = -1L;

    public FragmentConsumedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: root slot 0 plus nine mapped ids, so it must equal the highest
        // slot in the table plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentConsumedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's alphabetical parameter order: fromDate comes first, from
        // slot 6, and toolbar comes last, from slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[3]
            , (EditText) bindings[2]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (FrameLayout) bindings[7]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The constructor registers 0 local fields, so there is nothing observed here that could
     * report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
