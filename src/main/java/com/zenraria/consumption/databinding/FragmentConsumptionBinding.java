/*
 * Gives typed access to the 24 views of the fragment_consumption layout. These are seven
 * TextInputLayouts, seven TextInputEditTexts, three AppCompatSpinners, an AutoCompleteTextView, a
 * RecyclerView, a ProgressBar, three TextViews and a toolbar. As in the other bindings of this
 * package, inflate builds the tree from R.layout.fragment_consumption and bind wraps an existing
 * one, both through ViewDataBinding, using DataBindingUtil's default component when none is given.
 * The runtime returns a concrete subclass whose constructor passes every view in, so each field is
 * assigned once. In the Material library, a TextInputEditText holds the typed value while its
 * enclosing TextInputLayout shows the hint and error.
 */
package com.zenraria.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenraria.consumption.R;

public abstract class FragmentConsumptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView baseMaterialTitle;

  @NonNull
  public final RecyclerView baseMaterials;

  /**
   * An AppCompatSpinner reports its choice through getSelectedItem or an OnItemSelectedListener;
   * calling setOnItemClickListener on a Spinner throws.
   */
  @NonNull
  public final AppCompatSpinner batch;

  @NonNull
  public final TextInputEditText batchedit;

  /**
   * Validation messages belong on a TextInputLayout through setError, so that the Material error
   * styling and text appear below the field.
   */
  @NonNull
  public final TextInputLayout batchll;

  @NonNull
  public final TextInputLayout challanNumber;

  @NonNull
  public final TextInputEditText challanNumberEdit;

  @NonNull
  public final AppCompatSpinner costCenter;

  @NonNull
  public final AppCompatSpinner department;

  /**
   * Suggestions appear only after setAdapter, and by default only once two characters are typed;
   * getText returns the typed text even when no suggestion was picked.
   */
  @NonNull
  public final AutoCompleteTextView joborders;

  @NonNull
  public final TextInputLayout location;

  @NonNull
  public final TextInputEditText locationEdit;

  @NonNull
  public final TextView pendingConsumedQty;

  @NonNull
  public final TextInputLayout postingDate;

  @NonNull
  public final TextInputEditText postingDateEdit;

  /**
   * Show and hide this around slow work; nothing in this binding changes its visibility.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout qty;

  @NonNull
  public final TextInputEditText qtyEdit;

  @NonNull
  public final TextInputLayout remarks;

  @NonNull
  public final TextInputEditText remarksEdit;

  /**
   * save is a plain TextView, so taps do nothing until a click listener is set on it.
   */
  @NonNull
  public final TextView save;

  @NonNull
  public final TextInputLayout selectMaterial;

  @NonNull
  public final TextInputEditText selectMaterialEdit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The 24 views arrive sorted by field name, e.g. baseMaterialTitle before baseMaterials, because
   * uppercase T sorts before lowercase s.
   */
  protected FragmentConsumptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseMaterialTitle, RecyclerView baseMaterials, AppCompatSpinner batch,
      TextInputEditText batchedit, TextInputLayout batchll, TextInputLayout challanNumber,
      TextInputEditText challanNumberEdit, AppCompatSpinner costCenter, AppCompatSpinner department,
      AutoCompleteTextView joborders, TextInputLayout location, TextInputEditText locationEdit,
      TextView pendingConsumedQty, TextInputLayout postingDate, TextInputEditText postingDateEdit,
      ProgressBar progressBar, TextInputLayout qty, TextInputEditText qtyEdit,
      TextInputLayout remarks, TextInputEditText remarksEdit, TextView save,
      TextInputLayout selectMaterial, TextInputEditText selectMaterialEdit, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseMaterialTitle = baseMaterialTitle;
    this.baseMaterials = baseMaterials;
    this.batch = batch;
    this.batchedit = batchedit;
    this.batchll = batchll;
    this.challanNumber = challanNumber;
    this.challanNumberEdit = challanNumberEdit;
    this.costCenter = costCenter;
    this.department = department;
    this.joborders = joborders;
    this.location = location;
    this.locationEdit = locationEdit;
    this.pendingConsumedQty = pendingConsumedQty;
    this.postingDate = postingDate;
    this.postingDateEdit = postingDateEdit;
    this.progressBar = progressBar;
    this.qty = qty;
    this.qtyEdit = qtyEdit;
    this.remarks = remarks;
    this.remarksEdit = remarksEdit;
    this.save = save;
    this.selectMaterial = selectMaterial;
    this.selectMaterialEdit = selectMaterialEdit;
    this.toolbar = toolbar;
  }

  /**
   * Pass the fragment container with attachToRoot false when inflating in onCreateView; the
   * returned binding's getRoot() is the view to return.
   */
  @NonNull
  public static FragmentConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsumptionBinding>inflateInternal(inflater, R.layout.fragment_consumption, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConsumptionBinding>inflateInternal(inflater, R.layout.fragment_consumption, null, false, component);
  }

  public static FragmentConsumptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsumptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentConsumptionBinding)bind(component, view, R.layout.fragment_consumption);
  }
}
