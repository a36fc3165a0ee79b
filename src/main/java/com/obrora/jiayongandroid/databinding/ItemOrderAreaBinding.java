/*
 * Gives typed access to the views of the item_order_area layout. Both inflate overloads build the
 * tree and hand it to bind. bind looks up four child views by id and stops at the first one that
 * is absent, throwing a NullPointerException that names it. Otherwise it wraps the root, which has
 * to be a BLLinearLayout, with the four children. The references are final and set once in the
 * private constructor, so a binding stays tied to the one tree it was built from.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.obrora.jiayongandroid.R;

public final class ItemOrderAreaBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvLabel;

  private ItemOrderAreaBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView ivDefault, @NonNull TextView tvAddress, @NonNull TextView tvCreateTime, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivDefault = ivDefault;
    this.tvAddress = tvAddress;
    this.tvCreateTime = tvCreateTime;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is fixed at false, yet a non-null parent still supplies
    // layout params to the root. Attaching is done by hand below, so a true attachToParent with a
    // null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.item_order_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderAreaBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first view not
    // found. For example, a layout without tvAddress makes the message name tvAddress's resource
    // rather than a later one.
    missingId: {
      id = R.id.ivDefault;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemOrderAreaBinding((BLLinearLayout) rootView, ivDefault, tvAddress, tvCreateTime, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
