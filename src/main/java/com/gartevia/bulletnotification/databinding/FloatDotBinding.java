/*
 * Entry point for the float_dot data binding. Both inflate forms end in
 * ViewDataBinding.inflateInternal, which inflates the layout and asks the registered mappers for
 * its binding.
 */
package com.gartevia.bulletnotification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartevia.bulletnotification.R;

/**
 * The data binding of layout float_dot, which has no variables.
 */
public abstract class FloatDotBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; FloatDotBindingImpl
   * passes 0.
   */
  protected FloatDotBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FloatDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatDotBinding>inflateInternal(inflater, R.layout.float_dot, root, attachToRoot, component);
  }
}
