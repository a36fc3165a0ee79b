/*
 * Holds typed references to the layout_fwbx root LinearLayout and its three TextViews. Either
 * inflate overload builds the tree and delegates to bind. bind finds each child by ID and returns
 * a filled, immutable binding, or throws naming the first child it could not find.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

public final class LayoutFwbxBinding implements ViewBinding {
  /**
   * Same object as llFwbx; exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFwbx;

  @NonNull
  public final TextView tvFwbxBt;

  @NonNull
  public final TextView tvFwbxContent;

  @NonNull
  public final TextView tvFwbxTitle;

  private LayoutFwbxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFwbx,
      @NonNull TextView tvFwbxBt, @NonNull TextView tvFwbxContent, @NonNull TextView tvFwbxTitle) {
    this.rootView = rootView;
    this.llFwbx = llFwbx;
    this.tvFwbxBt = tvFwbxBt;
    this.tvFwbxContent = tvFwbxContent;
    this.tvFwbxTitle = tvFwbxTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFwbxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFwbxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching returns the layout root while applying the
    // parent's layout parameters. The later addView needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fwbx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFwbxBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout llFwbx = (LinearLayout) rootView;

    int id;
    // Checks tvFwbxBt, then tvFwbxContent, then tvFwbxTitle. id is written before each search, so
    // a break leaves the failing ID in it.
    missingId: {
      id = R.id.tvFwbxBt;
      TextView tvFwbxBt = ViewBindings.findChildViewById(rootView, id);
      if (tvFwbxBt == null) {
        break missingId;
      }

      id = R.id.tvFwbxContent;
      TextView tvFwbxContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFwbxContent == null) {
        break missingId;
      }

      id = R.id.tvFwbxTitle;
      TextView tvFwbxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFwbxTitle == null) {
        break missingId;
      }

      return new LayoutFwbxBinding((LinearLayout) rootView, llFwbx, tvFwbxBt, tvFwbxContent,
          tvFwbxTitle);
    }
    // Example: with tvFwbxContent missing, the second check breaks and the message ends with a
    // name of the form package:id/tvFwbxContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
