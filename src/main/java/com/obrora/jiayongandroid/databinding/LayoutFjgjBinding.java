/*
 * Wraps the layout_fjgj view tree in fields for its root LinearLayout and three TextViews. Both
 * inflate overloads create the tree and call bind. bind resolves every child by ID and returns a
 * complete binding, or throws a NullPointerException naming the first ID it could not resolve.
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

public final class LayoutFjgjBinding implements ViewBinding {
  /**
   * Shares its object with llFjgj, since bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFjgj;

  @NonNull
  public final TextView tvFjgjBt;

  @NonNull
  public final TextView tvFjgjContent;

  @NonNull
  public final TextView tvFjgjTitle;

  private LayoutFjgjBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFjgj,
      @NonNull TextView tvFjgjBt, @NonNull TextView tvFjgjContent, @NonNull TextView tvFjgjTitle) {
    this.rootView = rootView;
    this.llFjgj = llFjgj;
    this.tvFjgjBt = tvFjgjBt;
    this.tvFjgjContent = tvFjgjContent;
    this.tvFjgjTitle = tvFjgjTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFjgjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFjgjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, so the result is the layout root and not
    // the parent. The explicit attach below requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_fjgj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFjgjBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException if the root view is not a LinearLayout.
    LinearLayout llFjgj = (LinearLayout) rootView;

    int id;
    // Order is tvFjgjBt, tvFjgjContent, tvFjgjTitle. id is set before each search, so after a
    // break it holds the first missing ID.
    missingId: {
      id = R.id.tvFjgjBt;
      TextView tvFjgjBt = ViewBindings.findChildViewById(rootView, id);
      if (tvFjgjBt == null) {
        break missingId;
      }

      id = R.id.tvFjgjContent;
      TextView tvFjgjContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFjgjContent == null) {
        break missingId;
      }

      id = R.id.tvFjgjTitle;
      TextView tvFjgjTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFjgjTitle == null) {
        break missingId;
      }

      return new LayoutFjgjBinding((LinearLayout) rootView, llFjgj, tvFjgjBt, tvFjgjContent,
          tvFjgjTitle);
    }
    // Example: if tvFjgjTitle is absent, the first two checks pass and the message ends with a
    // name of the form package:id/tvFjgjTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
