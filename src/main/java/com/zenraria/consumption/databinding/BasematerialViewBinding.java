/*
 * Exposes the one TextView of the basematerial_view layout and offers the static ways to obtain a
 * binding for it. The inflate overloads build the view tree from R.layout.basematerial_view
 * through ViewDataBinding.inflateInternal, while the bind overloads wrap a tree that is already
 * inflated. Each overload without a component argument forwards to its sibling with
 * DataBindingUtil's default component. Either way the data binding runtime returns the concrete
 * subclass, whose constructor fills baseMaterial before the caller gets the object.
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

public abstract class BasematerialViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView baseMaterial;

  protected BasematerialViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseMaterial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseMaterial = baseMaterial;
  }

  /**
   * When attachToRoot is false, root only lends its layout parameters, and the caller still has to
   * add the returned root view to a parent.
   */
  @NonNull
  public static BasematerialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasematerialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasematerialViewBinding>inflateInternal(inflater, R.layout.basematerial_view, root, attachToRoot, component);
  }

  @NonNull
  public static BasematerialViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasematerialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasematerialViewBinding>inflateInternal(inflater, R.layout.basematerial_view, null, false, component);
  }

  public static BasematerialViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasematerialViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (BasematerialViewBinding)bind(component, view, R.layout.basematerial_view);
  }
}
