/*
 * Holds typed references to the seven TextViews of the consumed_material_view layout, so code that
 * fills that layout can set their text without view lookups. The static inflate overloads create
 * the view tree from R.layout.consumed_material_view, and the bind overloads wrap an existing one.
 * In both cases the runtime returns the concrete subclass, which looks up each view and hands it
 * to this constructor. The overloads without a component argument only add DataBindingUtil's
 * default component.
 */
package com.zenraria.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenraria.consumption.R;

public abstract class ConsumedMaterialViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView consumedQty;

  @NonNull
  public final TextView costCenter;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView department;

  @NonNull
  public final TextView docNo;

  @NonNull
  public final TextView joborder;

  @NonNull
  public final TextView materialName;

  /**
   * Views arrive in alphabetical order of field name, not in layout order; the subclass supplies
   * each one from its own array slot, e.g. consumedQty from slot 3.
   */
  protected ConsumedMaterialViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView consumedQty, TextView costCenter, TextView date, TextView department,
      TextView docNo, TextView joborder, TextView materialName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consumedQty = consumedQty;
    this.costCenter = costCenter;
    this.date = date;
    this.department = department;
    this.docNo = docNo;
    this.joborder = joborder;
    this.materialName = materialName;
  }

  @NonNull
  public static ConsumedMaterialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumedMaterialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConsumedMaterialViewBinding>inflateInternal(inflater, R.layout.consumed_material_view, root, attachToRoot, component);
  }

  /**
   * With no parent passed to inflateInternal, layout parameters on the layout's root element are
   * not applied until the caller adds the view to a parent.
   */
  @NonNull
  public static ConsumedMaterialViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumedMaterialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConsumedMaterialViewBinding>inflateInternal(inflater, R.layout.consumed_material_view, null, false, component);
  }

  public static ConsumedMaterialViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsumedMaterialViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConsumedMaterialViewBinding)bind(component, view, R.layout.consumed_material_view);
  }
}
