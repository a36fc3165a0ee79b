/*
 * Holds typed references to the views of layout_fwdj. Each inflate method builds the tree and
 * passes it to bind, which finds three text views under the root and uses the root itself, cast to
 * LinearLayout, for both rootView and llFwdj. bind can also be called directly on a tree that was
 * inflated elsewhere.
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

public final class LayoutFwdjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind stores the cast root in both fields rather
   * than looking up a child.
   */
  @NonNull
  public final LinearLayout llFwdj;

  @NonNull
  public final TextView tvFwdjBt;

  @NonNull
  public final TextView tvFwdjPrice;

  @NonNull
  public final TextView tvFwdjTitle;

  private LayoutFwdjBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFwdj,
      @NonNull TextView tvFwdjBt, @NonNull TextView tvFwdjPrice, @NonNull TextView tvFwdjTitle) {
    this.rootView = rootView;
    this.llFwdj = llFwdj;
    this.tvFwdjBt = tvFwdjBt;
    this.tvFwdjPrice = tvFwdjPrice;
    this.tvFwdjTitle = tvFwdjTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFwdjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFwdjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build LayoutParams for the root from its
    // layout_ attributes; attaching is left to addView below.
    View root = inflater.inflate(R.layout.layout_fwdj, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFwdjBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      LinearLayout llFwdj = (LinearLayout) rootView;

      id = R.id.tvFwdjBt;
      TextView tvFwdjBt = ViewBindings.findChildViewById(rootView, id);
      if (tvFwdjBt == null) {
        break missingId;
      }

      id = R.id.tvFwdjPrice;
      TextView tvFwdjPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFwdjPrice == null) {
        break missingId;
      }

      id = R.id.tvFwdjTitle;
      TextView tvFwdjTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFwdjTitle == null) {
        break missingId;
      }

      return new LayoutFwdjBinding((LinearLayout) rootView, llFwdj, tvFwdjBt, tvFwdjPrice,
          tvFwdjTitle);
    }
    // This line is reached only through a break, so id still holds the lookup that failed. For
    // example, if tvFwdjBt is found but tvFwdjPrice is not, the message carries the resource name
    // of R.id.tvFwdjPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
