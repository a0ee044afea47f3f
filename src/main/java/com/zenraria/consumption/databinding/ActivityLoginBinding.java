/*
 * Gives typed access to the views of the activity_login layout through Android data binding. The
 * static inflate and bind factories create instances. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which pass the layout
 * id to ViewDataBinding. ActivityLoginBindingImpl maps the views and hands them to the protected
 * constructor, which keeps each one in a public final field.
 */
package com.zenraria.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenraria.consumption.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final EditText companyCode;
    @NonNull
    public final TextView forgotPassowrd;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final TextView login;
    @NonNull
    public final EditText password;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CheckBox rememberMe;
    @NonNull
    public final EditText username;
    @NonNull
    public final View view;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;

    /**
     * The parameters follow alphabetical order of the field names, not the order of the views in
     * the layout, so the subclass must pick each one from the matching slot.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText companyCode, TextView forgotPassowrd, ImageView imageView, ImageView imageView2,
        ImageView imageView3, TextView login, EditText password, ProgressBar progressBar,
        CheckBox rememberMe, EditText username, View view, View view2, View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyCode = companyCode;
        this.forgotPassowrd = forgotPassowrd;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.login = login;
        this.password = password;
        this.progressBar = progressBar;
        this.rememberMe = rememberMe;
        this.username = username;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The layout is attached to root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
     */
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflation paths end here or in the two-argument variant, both keyed by
        // R.layout.activity_login.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
     */
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The result is neither parented nor attached; the caller adds its root view to a
        // hierarchy.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        // Binds a view that already holds this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
     */
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind result is cast back to this binding type.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
