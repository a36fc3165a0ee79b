/*
 * Holds typed references to the views of layout_fwlc: two image views and three text views found
 * under a LinearLayout root, which is also exposed as llFwlc. The inflate methods delegate to
 * bind. bind reports the first child it cannot find, and the order of its steps decides which
 * failure a broken layout shows.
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

public final class LayoutFwlcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFwlcPlus;

  @NonNull
  public final ImageView ivFwlcSub;

  /**
   * This is the same object as rootView; bind casts the root into this field rather than searching
   * for a child.
   */
  @NonNull
  public final LinearLayout llFwlc;

  @NonNull
  public final TextView tvFwlcBt;

  @NonNull
  public final TextView tvFwlcNumber;

  @NonNull
  public final TextView tvFwlcTitle;

  private LayoutFwlcBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFwlcPlus,
      @NonNull ImageView ivFwlcSub, @NonNull LinearLayout llFwlc, @NonNull TextView tvFwlcBt,
      @NonNull TextView tvFwlcNumber, @NonNull TextView tvFwlcTitle) {
    this.rootView = rootView;
    this.ivFwlcPlus = ivFwlcPlus;
    this.ivFwlcSub = ivFwlcSub;
    this.llFwlc = llFwlc;
    this.tvFwlcBt = tvFwlcBt;
    this.tvFwlcNumber = tvFwlcNumber;
    this.tvFwlcTitle = tvFwlcTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFwlcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFwlcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; adding to it happens separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fwlc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFwlcBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // findChildViewById searches the subtrees of the root's children, so a view with this id on
      // the root itself would not be found.
      id = R.id.ivFwlcPlus;
      ImageView ivFwlcPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivFwlcPlus == null) {
        break missingId;
      }

      id = R.id.ivFwlcSub;
      ImageView ivFwlcSub = ViewBindings.findChildViewById(rootView, id);
      if (ivFwlcSub == null) {
        break missingId;
      }

      // This cast comes after the two image lookups. For example, if the root were a FrameLayout
      // with no ivFwlcPlus child, the result is the missing-view exception for ivFwlcPlus; with
      // both image views present, the same root would fail here with ClassCastException instead.
      LinearLayout llFwlc = (LinearLayout) rootView;

      id = R.id.tvFwlcBt;
      TextView tvFwlcBt = ViewBindings.findChildViewById(rootView, id);
      if (tvFwlcBt == null) {
        break missingId;
      }

      id = R.id.tvFwlcNumber;
      TextView tvFwlcNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFwlcNumber == null) {
        break missingId;
      }

      id = R.id.tvFwlcTitle;
      TextView tvFwlcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFwlcTitle == null) {
        break missingId;
      }

      return new LayoutFwlcBinding((LinearLayout) rootView, ivFwlcPlus, ivFwlcSub, llFwlc, tvFwlcBt,
          tvFwlcNumber, tvFwlcTitle);
    }
    // id was last set by whichever lookup broke out, so the name in the message always matches the
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
