/*
 * Gives typed access to the views of the activity_forgotpassword layout through Android data
 * binding. Callers get an instance from the static inflate or bind factories. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, which call ViewDataBinding with this layout id. The concrete
 * ActivityForgotpasswordBindingImpl maps the inflated views and passes them to the protected
 * constructor, which stores them in the final fields.
 */
package com.zenraria.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenraria.consumption.R;

public abstract class ActivityForgotpasswordBinding extends ViewDataBinding {

    @NonNull
    public final EditText companyCode;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView submit;
    @NonNull
    public final EditText username;
    @NonNull
    public final View view;
    @NonNull
    public final View view2;

    /**
     * The subclass passes the views already cast, in parameter order. _localFieldCount is the
     * number of observable fields the binding tracks; ActivityForgotpasswordBindingImpl passes 0.
     */
    protected ActivityForgotpasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText companyCode, ImageView imageView, ImageView imageView2, ProgressBar progressBar, TextView submit,
        EditText username, View view, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyCode = companyCode;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.progressBar = progressBar;
        this.submit = submit;
        this.username = username;
        this.view = view;
        this.view2 = view2;
    }

    @NonNull
    public static ActivityForgotpasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Works like the four-argument form with the default component. When attachToRoot is true,
        // the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
     */
    @NonNull
    @Deprecated
    public static ActivityForgotpasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityForgotpasswordBinding>inflateInternal(inflater, R.layout.activity_forgotpassword, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityForgotpasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
     */
    @NonNull
    @Deprecated
    public static ActivityForgotpasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller has to add the returned
        // root view to a hierarchy itself.
        return ViewDataBinding.<ActivityForgotpasswordBinding>inflateInternal(inflater, R.layout.activity_forgotpassword, null, false, component);
    }

    public static ActivityForgotpasswordBinding bind(@NonNull View view) {
        // Binds a view that already holds this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
     */
    @Deprecated
    public static ActivityForgotpasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind result is cast back to this type, keyed by the forgot-password layout
        // id.
        return (ActivityForgotpasswordBinding)bind(component, view, R.layout.activity_forgotpassword);
    }
}
