/*
 * Holds typed references to the views of layout_fwht: a BLCheckBox and a TextView under a
 * LinearLayout root. The inflate methods delegate to bind, which looks up both children by id and
 * fails fast if either is absent.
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
import com.noober.background.view.BLCheckBox;

public final class LayoutFwhtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLCheckBox checkXieyi;

  @NonNull
  public final TextView tvFuWuHeTong;

  private LayoutFwhtBinding(@NonNull LinearLayout rootView, @NonNull BLCheckBox checkXieyi,
      @NonNull TextView tvFuWuHeTong) {
    this.rootView = rootView;
    this.checkXieyi = checkXieyi;
    this.tvFuWuHeTong = tvFuWuHeTong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFwhtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFwhtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching in one place, the addView call below, whatever parent is
    // given.
    View root = inflater.inflate(R.layout.layout_fwht, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFwhtBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // Unlike the other bindings in this package, this one keeps no public field for the root;
      // the root is cast only when the instance is built, after both lookups succeed.
      id = R.id.checkXieyi;
      BLCheckBox checkXieyi = ViewBindings.findChildViewById(rootView, id);
      if (checkXieyi == null) {
        break missingId;
      }

      id = R.id.tvFuWuHeTong;
      TextView tvFuWuHeTong = ViewBindings.findChildViewById(rootView, id);
      if (tvFuWuHeTong == null) {
        break missingId;
      }

      return new LayoutFwhtBinding((LinearLayout) rootView, checkXieyi, tvFuWuHeTong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If checkXieyi is missing, the method stops at the first break and tvFuWuHeTong is never
    // searched for, so only one missing id is reported per call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
