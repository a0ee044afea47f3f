/*
 * Gives typed access to nine views of the fragment_consumed layout: a toolbar, a search EditText,
 * a RecyclerView named materials, two FrameLayouts, two ImageViews and two date TextViews. The
 * static inflate overloads build the tree from R.layout.fragment_consumed, and the bind overloads
 * wrap a tree that already exists. Overloads lacking a component argument forward with
 * DataBindingUtil's default component. The runtime returns the concrete subclass, whose
 * constructor looks up each view and passes it here, so every field is set once and never
 * reassigned.
 */
package com.zenraria.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.consumption.R;

public abstract class FragmentConsumedBinding extends ViewDataBinding {
  @NonNull
  public final TextView fromDate;

  @NonNull
  public final FrameLayout fromLayout;

  @NonNull
  public final ImageView imageView4;

  /**
   * A RecyclerView shows nothing until a LayoutManager and an adapter are set on it.
   */
  @NonNull
  public final RecyclerView materials;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView toCl;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final FrameLayout toLayout;

  /**
   * This is the AndroidX AppCompat Toolbar, the type that AppCompatActivity.setSupportActionBar
   * accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are sorted by field name, and the subclass maps each one to its array slot.
   */
  protected FragmentConsumedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fromDate, FrameLayout fromLayout, ImageView imageView4, RecyclerView materials,
      EditText search, ImageView toCl, TextView toDate, FrameLayout toLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fromDate = fromDate;
    this.fromLayout = fromLayout;
    this.imageView4 = imageView4;
    this.materials = materials;
    this.search = search;
    this.toCl = toCl;
    this.toDate = toDate;
    this.toLayout = toLayout;
    this.toolbar = toolbar;
  }

  /**
   * In a Fragment's onCreateView, pass the container with attachToRoot false; the fragment manager
   * attaches the returned root itself.
   */
  @NonNull
  public static FragmentConsumedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsumedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsumedBinding>inflateInternal(inflater, R.layout.fragment_consumed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsumedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsumedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConsumedBinding>inflateInternal(inflater, R.layout.fragment_consumed, null, false, component);
  }

  public static FragmentConsumedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsumedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentConsumedBinding)bind(component, view, R.layout.fragment_consumed);
  }
}
