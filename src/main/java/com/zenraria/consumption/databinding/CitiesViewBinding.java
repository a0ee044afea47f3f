/*
 * Exposes the one TextView of the cities_view layout and the static entry points that produce its
 * binding. Inflation goes through ViewDataBinding.inflateInternal with R.layout.cities_view, and
 * binding an existing view goes through ViewDataBinding.bind with the same layout id. That layout
 * id is the key the runtime uses to pick the concrete subclass. Overloads lacking a component
 * argument pass DataBindingUtil.getDefaultComponent(), which is null unless the app has set one.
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

public abstract class CitiesViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView cities;

  protected CitiesViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cities) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cities = cities;
  }

  @NonNull
  public static CitiesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CitiesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CitiesViewBinding>inflateInternal(inflater, R.layout.cities_view, root, attachToRoot, component);
  }

  /**
   * No parent is passed on, so layout parameters declared on the layout's root element are not
   * applied here.
   */
  @NonNull
  public static CitiesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CitiesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CitiesViewBinding>inflateInternal(inflater, R.layout.cities_view, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated, without inflating it again.
   */
  public static CitiesViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CitiesViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CitiesViewBinding)bind(component, view, R.layout.cities_view);
  }
}
