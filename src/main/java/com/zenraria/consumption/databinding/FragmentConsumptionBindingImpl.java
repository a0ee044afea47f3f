/*
 * Binds the consumption form layout by finding its views once and passing them to the base
 * binding. It declares no variables and no observable fields, so a rebind only clears a dirty
 * flag. The constructor calls mapBindings with the id-to-slot table below, casts each slot to its
 * widget type, tags the root, then marks everything dirty so the first rebind runs
 * executeBindings.
 */
package com.zenraria.consumption.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenraria.consumption.R;

public class FragmentConsumptionBindingImpl extends FragmentConsumptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * 24 ids here fill slots 1 to 24.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.joborders, 3);
        sViewsWithIds.put(R.id.posting_date, 4);
        sViewsWithIds.put(R.id.posting_date_edit, 5);
        sViewsWithIds.put(R.id.base_material_title, 6);
        sViewsWithIds.put(R.id.base_materials, 7);
        sViewsWithIds.put(R.id.select_material, 8);
        sViewsWithIds.put(R.id.select_material_edit, 9);
        sViewsWithIds.put(R.id.pending_consumed_qty, 10);
        sViewsWithIds.put(R.id.qty, 11);
        sViewsWithIds.put(R.id.qty_edit, 12);
        sViewsWithIds.put(R.id.cost_center, 13);
        sViewsWithIds.put(R.id.department, 14);
        sViewsWithIds.put(R.id.location, 15);
        sViewsWithIds.put(R.id.location_edit, 16);
        sViewsWithIds.put(R.id.batch, 17);
        sViewsWithIds.put(R.id.batchll, 18);
        sViewsWithIds.put(R.id.batchedit, 19);
        sViewsWithIds.put(R.id.challan_number, 20);
        sViewsWithIds.put(R.id.challan_number_edit, 21);
        sViewsWithIds.put(R.id.remarks, 22);
        sViewsWithIds.put(R.id.remarks_edit, 23);
        sViewsWithIds.put(R.id.save, 24);
    }
    /**
     * Root LinearLayout of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentConsumptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 25 is the root slot plus the 24 mapped ids. It must grow if an id is added to
        // sViewsWithIds, or the extra slot index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentConsumptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and follow the base constructor's parameter order, not slot
        // order. For example, R.id.qty is mapped to 11 above, so bindings[11] is passed as a
        // TextInputLayout. The leading 0 is the count of observed local fields, and there are none
        // here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[13]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[14]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on root so it can be
        // found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of the flag take the instance lock, so a check in
        // hasPendingBindings never interleaves with a reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means invalidateAll ran after the last executeBindings. Once
            // executeBindings has reset the flag to 0, this returns false.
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
        // No observable fields are registered, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so binding only clears the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is replaced by 1 in the constructor, because field initialisers run
     * before the constructor body calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
