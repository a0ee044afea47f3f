/*
 * Base type for the binding of the material_view layout, exposing its four TextViews and static
 * factories that create it. Each inflate overload either supplies the default binding component or
 * uses the one it is given, and all of them end in inflateInternal with R.layout.material_view.
 * bind instead wraps a view of that layout that is already inflated.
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

public abstract class MaterialViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView consumedQty;

  @NonNull
  public final TextView materialName;

  @NonNull
  public final TextView pendtingQty;

  @NonNull
  public final TextView tvMatDesc;

  /**
   * The views arrive already resolved by the concrete subclass, and the local field count is
   * passed through to ViewDataBinding.
   */
  protected MaterialViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView consumedQty, TextView materialName, TextView pendtingQty, TextView tvMatDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consumedQty = consumedQty;
    this.materialName = materialName;
    this.pendtingQty = pendtingQty;
    this.tvMatDesc = tvMatDesc;
  }

  @NonNull
  public static MaterialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent. With false and a non-null
    // parent, parent is still used to build the root's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaterialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MaterialViewBinding>inflateInternal(inflater, R.layout.material_view, parent, attachToParent, component);
  }

  @NonNull
  public static MaterialViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaterialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout params from XML are not applied until the caller adds
    // the view to a parent.
    return ViewDataBinding.<MaterialViewBinding>inflateInternal(inflater, R.layout.material_view, null, false, component);
  }

  public static MaterialViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaterialViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a material_view layout.
    return (MaterialViewBinding) bind(component, view, R.layout.material_view);
  }
}
