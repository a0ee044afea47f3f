/*
 * Gives typed access to the views of the activity_home layout through Android data binding.
 * Instances come from the static inflate or bind factories. The overloads that take no component
 * use DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which carry
 * the layout id to ViewDataBinding. ActivityHomeBindingImpl supplies the mapped views through the
 * protected constructor, and they are kept in final fields.
 */
package com.zenraria.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zenraria.consumption.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout content;
    /**
     * The drawer is also the layout's root view; ActivityHomeBindingImpl takes it from slot 0 of
     * the mapped views.
     */
    @NonNull
    public final DrawerLayout drawer;
    @NonNull
    public final com.google.android.material.navigation.NavigationView navView;
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView navigation;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final View view4;

    /**
     * The views arrive cast by the subclass in parameter order. The local field count it passes is
     * 0, so no observable fields are tracked.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout content, DrawerLayout drawer, com.google.android.material.navigation.NavigationView navView,
        com.google.android.material.bottomnavigation.BottomNavigationView navigation, ProgressBar progress,
        View view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.drawer = drawer;
        this.navView = navView;
        this.navigation = navigation;
        this.progress = progress;
        this.view4 = view4;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The inflated layout joins root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
     */
    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the layout without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
     */
    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and no attach, the returned root view has to be added to a hierarchy
        // by the caller.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
    }

    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
     */
    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already holds activity_home and casts the generic result to this type.
        return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
    }
}
