/*
 * Wraps the layout_fbzsdd view tree in typed fields for its root LinearLayout and three TextViews.
 * Callers get an instance from either inflate overload or from bind on an existing view. Every
 * path ends in bind, which finds each child by ID and returns a complete binding or throws with
 * the first missing ID's resource name.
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

public final class LayoutFbzsddBinding implements ViewBinding {
  /**
   * The same LinearLayout as llFbzsdd; getRoot returns this reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFbzsdd;

  @NonNull
  public final TextView tvFbzsddBt;

  @NonNull
  public final TextView tvFbzsddContent;

  @NonNull
  public final TextView tvFbzsddTitle;

  private LayoutFbzsddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFbzsdd,
      @NonNull TextView tvFbzsddBt, @NonNull TextView tvFbzsddContent,
      @NonNull TextView tvFbzsddTitle) {
    this.rootView = rootView;
    this.llFbzsdd = llFbzsdd;
    this.tvFbzsddBt = tvFbzsddBt;
    this.tvFbzsddContent = tvFbzsddContent;
    this.tvFbzsddTitle = tvFbzsddTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFbzsddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFbzsddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, with layout parameters still
    // taken from parent. When attachToParent is true the parent is joined by hand next and must
    // not be null.
    View root = inflater.inflate(R.layout.layout_fbzsdd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFbzsddBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root view is not a LinearLayout.
    LinearLayout llFbzsdd = (LinearLayout) rootView;

    int id;
    // Searches run tvFbzsddBt, tvFbzsddContent, tvFbzsddTitle. id is updated before each search,
    // so on a break it names the first child not found.
    missingId: {
      id = R.id.tvFbzsddBt;
      TextView tvFbzsddBt = ViewBindings.findChildViewById(rootView, id);
      if (tvFbzsddBt == null) {
        break missingId;
      }

      id = R.id.tvFbzsddContent;
      TextView tvFbzsddContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFbzsddContent == null) {
        break missingId;
      }

      id = R.id.tvFbzsddTitle;
      TextView tvFbzsddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFbzsddTitle == null) {
        break missingId;
      }

      return new LayoutFbzsddBinding((LinearLayout) rootView, llFbzsdd, tvFbzsddBt,
          tvFbzsddContent, tvFbzsddTitle);
    }
    // Example: a missing tvFbzsddBt stops at the first check, and the message ends with a name of
    // the form package:id/tvFbzsddBt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
