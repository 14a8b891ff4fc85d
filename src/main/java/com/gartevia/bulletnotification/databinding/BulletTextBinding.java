/*
 * Binds the bullet_text layout to typed fields. inflate inflates the layout and hands the root to
 * bind, which looks up each required child by id and throws, naming the first one that is absent.
 * The root itself is the card, so card and getRoot() are the same view.
 */
package com.gartevia.bulletnotification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartevia.bulletnotification.R;

/**
 * The view binding of layout bullet_text.
 */
public final class BulletTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView title;

  private BulletTextBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull TextView content, @NonNull ImageView icon, @NonNull LinearLayout textLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.content = content;
    this.icon = icon;
    this.textLayout = textLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. Passing attachToParent as true then needs a non-null parent.
    View root = inflater.inflate(R.layout.bullet_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that was not
    // found.
    missingId: {
      // The cast is unchecked: a root that is not a CardView throws ClassCastException.
      CardView card = (CardView) rootView;

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BulletTextBinding((CardView) rootView, card, content, icon, textLayout, title);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
