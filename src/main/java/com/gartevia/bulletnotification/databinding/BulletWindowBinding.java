/*
 * Binds the bullet_window layout, whose only bound view is its FrameLayout root; inflate inflates
 * the layout and passes it to bind.
 */
package com.gartevia.bulletnotification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevia.bulletnotification.R;

/**
 * The view binding of layout bullet_window: its root is the bullets' container.
 */
public final class BulletWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BulletWindowBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the root being attached; passing attachToParent as
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.bullet_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletWindowBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView; a root of any other type
    // throws at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BulletWindowBinding((FrameLayout) rootView);
  }
}
