/*
 * Concrete binding for consumed_material_view. A static table maps seven view ids to slots 1 to 7,
 * and ViewDataBinding.mapBindings fills an array from the inflated tree with the root LinearLayout
 * in slot 0. The constructor then casts each slot into the matching field of the parent class.
 * executeBindings writes nothing to the views, so the only state is a dirty flag that
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads under the object's lock.
 */
package com.zenraria.consumption.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenraria.consumption.R;

public class ConsumedMaterialViewBindingImpl extends ConsumedMaterialViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // doc_no is slot 1 and joborder is slot 7.
        sViewsWithIds.put(R.id.doc_no, 1);
        sViewsWithIds.put(R.id.material_name, 2);
        sViewsWithIds.put(R.id.consumed_qty, 3);
        sViewsWithIds.put(R.id.date, 4);
        sViewsWithIds.put(R.id.cost_center, 5);
        sViewsWithIds.put(R.id.department, 6);
        sViewsWithIds.put(R.id.joborder, 7);
    }

    private long mDirtyFlags = -1L;

    public ConsumedMaterialViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 8 covers the root in slot 0 plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConsumedMaterialViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, so slot numbers jump: cost_center
        // in slot 5 is passed second, as costCenter.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        // The root is a LinearLayout here; if the layout's root element changes type, this cast
        // throws ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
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
