/*
 * Binds the layout_xzsc tree: a LinearLayout root holding two ImageViews and three TextViews.
 * inflate creates the tree and calls bind. bind checks the five children one by one, and the first
 * one absent ends the search with a NullPointerException naming it. Unlike the other layout
 * bindings, no public field refers to the root, so callers reach it only through getRoot().
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

public final class LayoutXzscBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(). It is set from the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivXzscPlus;

  @NonNull
  public final ImageView ivXzscSub;

  @NonNull
  public final TextView tvXzscBt;

  @NonNull
  public final TextView tvXzscNumbee;

  @NonNull
  public final TextView tvXzscTitle;

  private LayoutXzscBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivXzscPlus, @NonNull ImageView ivXzscSub, @NonNull TextView tvXzscBt, @NonNull TextView tvXzscNumbee, @NonNull TextView tvXzscTitle) {
    this.rootView = rootView;
    this.ivXzscPlus = ivXzscPlus;
    this.ivXzscSub = ivXzscSub;
    this.tvXzscBt = tvXzscBt;
    this.tvXzscNumbee = tvXzscNumbee;
    this.tvXzscTitle = tvXzscTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXzscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXzscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the flag fixed at false, so the parent only shapes the root's layout params. A
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_xzsc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXzscBinding bind(@NonNull View rootView) {
    // No cast happens before the lookups here, so a root that is not a LinearLayout passes every
    // check and fails only at the constructor call.
    int id;
    missingId: {
      id = R.id.ivXzscPlus;
      ImageView ivXzscPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivXzscPlus == null) {
        break missingId;
      }

      id = R.id.ivXzscSub;
      ImageView ivXzscSub = ViewBindings.findChildViewById(rootView, id);
      if (ivXzscSub == null) {
        break missingId;
      }

      id = R.id.tvXzscBt;
      TextView tvXzscBt = ViewBindings.findChildViewById(rootView, id);
      if (tvXzscBt == null) {
        break missingId;
      }

      id = R.id.tvXzscNumbee;
      TextView tvXzscNumbee = ViewBindings.findChildViewById(rootView, id);
      if (tvXzscNumbee == null) {
        break missingId;
      }

      id = R.id.tvXzscTitle;
      TextView tvXzscTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXzscTitle == null) {
        break missingId;
      }
      // Reached only when all five lookups return views. The cast to LinearLayout can still throw
      // ClassCastException for a root of another type.
      return new LayoutXzscBinding((LinearLayout) rootView, ivXzscPlus, ivXzscSub, tvXzscBt, tvXzscNumbee, tvXzscTitle);
    }
    // id is the lookup that broke out. With ivXzscSub and tvXzscTitle both missing, the message
    // names ivXzscSub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
