/*
 * Holds typed references to the views of layout_fwdz: the root LinearLayout, which is also exposed
 * as llFwdz, and two text views found beneath it. The inflate methods build the tree and delegate
 * to bind, which throws if any of the views is absent.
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

public final class LayoutFwdzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFwdz;

  @NonNull
  public final TextView tvFwdzBt;

  @NonNull
  public final TextView tvFwdzContent;

  private LayoutFwdzBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFwdz,
      @NonNull TextView tvFwdzBt, @NonNull TextView tvFwdzContent) {
    this.rootView = rootView;
    this.llFwdz = llFwdz;
    this.tvFwdzBt = tvFwdzBt;
    this.tvFwdzContent = tvFwdzContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFwdzBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // own layout_ attributes go unused until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFwdzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fwdz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFwdzBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a missing child can be reported.
      LinearLayout llFwdz = (LinearLayout) rootView;

      id = R.id.tvFwdzBt;
      TextView tvFwdzBt = ViewBindings.findChildViewById(rootView, id);
      if (tvFwdzBt == null) {
        break missingId;
      }

      id = R.id.tvFwdzContent;
      TextView tvFwdzContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFwdzContent == null) {
        break missingId;
      }

      return new LayoutFwdzBinding((LinearLayout) rootView, llFwdz, tvFwdzBt, tvFwdzContent);
    }
    // getResourceName turns the failed id into its "package:type/entry" form for the message; the
    // exception is a NullPointerException rather than a checked exception, so callers are not
    // forced to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
