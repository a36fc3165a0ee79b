/*
 * Binds the layout_xzfwxj tree: a LinearLayout root with a BaseRatingBar and two TextViews found
 * by id. inflate creates the tree and calls bind. bind checks the children in a fixed order,
 * throws a NullPointerException naming the first one absent, and otherwise returns a binding whose
 * llXzfwxj field is the root itself.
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
import com.willy.ratingbar.BaseRatingBar;

public final class LayoutXzfwxjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseRatingBar brbXzfwxj;

  @NonNull
  public final LinearLayout llXzfwxj;

  @NonNull
  public final TextView tvXzfwxjBt;

  @NonNull
  public final TextView tvXzfwxjPrice;

  private LayoutXzfwxjBinding(@NonNull LinearLayout rootView, @NonNull BaseRatingBar brbXzfwxj, @NonNull LinearLayout llXzfwxj, @NonNull TextView tvXzfwxjBt, @NonNull TextView tvXzfwxjPrice) {
    this.rootView = rootView;
    this.brbXzfwxj = brbXzfwxj;
    this.llXzfwxj = llXzfwxj;
    this.tvXzfwxjBt = tvXzfwxjBt;
    this.tvXzfwxjPrice = tvXzfwxjPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXzfwxjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXzfwxjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. A true attachToParent then adds the root to the parent by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_xzfwxj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXzfwxjBinding bind(@NonNull View rootView) {
    // The root is cast up front, so a non-LinearLayout root fails with ClassCastException even
    // when every child id is present.
    LinearLayout llXzfwxj = (LinearLayout) rootView;
    int id;
    missingId: {
      // The rating bar is checked first. If it and tvXzfwxjPrice are both missing, the exception
      // names brbXzfwxj, because the first break ends the search.
      id = R.id.brbXzfwxj;
      BaseRatingBar brbXzfwxj = ViewBindings.findChildViewById(rootView, id);
      if (brbXzfwxj == null) {
        break missingId;
      }

      id = R.id.tvXzfwxjBt;
      TextView tvXzfwxjBt = ViewBindings.findChildViewById(rootView, id);
      if (tvXzfwxjBt == null) {
        break missingId;
      }

      id = R.id.tvXzfwxjPrice;
      TextView tvXzfwxjPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvXzfwxjPrice == null) {
        break missingId;
      }
      // Arguments are positional, and tvXzfwxjBt and tvXzfwxjPrice share a type. Swapping them
      // would still compile but bind each field to the other view.
      return new LayoutXzfwxjBinding((LinearLayout) rootView, brbXzfwxj, llXzfwxj, tvXzfwxjBt, tvXzfwxjPrice);
    }
    // Only a break reaches here, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
