/*
 * Binds layout_qzlc to typed fields for four ImageViews, four TextViews and the root LinearLayout.
 * The inflate overloads expand the layout and hand the root to bind. bind makes eight id lookups
 * and either builds the holder or throws, naming the first missing view. The binding keeps no
 * state of its own, so values shown in the number TextViews live only in their text.
 */
package com.obrora.jiayongandroid.databinding;

import android.annotation.SuppressLint;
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

/**
 * Fields are final and assigned only in the private constructor, which bind calls once every
 * lookup has succeeded.
 */
@SuppressLint("NonConstantResourceId")
public final class LayoutQzlcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four image fields are exposed with no listeners attached here; any click handling is wired
   * by callers.
   */
  @NonNull
  public final ImageView ivQzlcEndPlus;

  @NonNull
  public final ImageView ivQzlcEndSub;

  @NonNull
  public final ImageView ivQzlcStartPlus;

  @NonNull
  public final ImageView ivQzlcStartSub;

  /**
   * Same object as rootView; bind casts the root for both.
   */
  @NonNull
  public final LinearLayout llQzlc;

  @NonNull
  public final TextView tvQzlcBt;

  /**
   * tvQzlcEndNumber and tvQzlcStartNumber are plain TextViews, so any number they show is kept
   * only as display text.
   */
  @NonNull
  public final TextView tvQzlcEndNumber;

  @NonNull
  public final TextView tvQzlcStartNumber;

  @NonNull
  public final TextView tvQzlcTitle;

  private LayoutQzlcBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQzlcEndPlus,
      @NonNull ImageView ivQzlcEndSub, @NonNull ImageView ivQzlcStartPlus,
      @NonNull ImageView ivQzlcStartSub, @NonNull LinearLayout llQzlc, @NonNull TextView tvQzlcBt,
      @NonNull TextView tvQzlcEndNumber, @NonNull TextView tvQzlcStartNumber,
      @NonNull TextView tvQzlcTitle) {
    this.rootView = rootView;
    this.ivQzlcEndPlus = ivQzlcEndPlus;
    this.ivQzlcEndSub = ivQzlcEndSub;
    this.ivQzlcStartPlus = ivQzlcStartPlus;
    this.ivQzlcStartSub = ivQzlcStartSub;
    this.llQzlc = llQzlc;
    this.tvQzlcBt = tvQzlcBt;
    this.tvQzlcEndNumber = tvQzlcEndNumber;
    this.tvQzlcStartNumber = tvQzlcStartNumber;
    this.tvQzlcTitle = tvQzlcTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQzlcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQzlcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root; attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_qzlc, parent, false);
    if (attachToParent) {
      // Dereferences parent, so requesting attachment with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQzlcBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in alphabetical field order, and id holds the one being checked. If the first
    // three images are found but ivQzlcStartSub is null, the break leaves id as
    // R.id.ivQzlcStartSub. A view found with the right id but the wrong class fails on assignment
    // with ClassCastException instead.
    missingId: {
      id = R.id.ivQzlcEndPlus;
      ImageView ivQzlcEndPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivQzlcEndPlus == null) {
        break missingId;
      }

      id = R.id.ivQzlcEndSub;
      ImageView ivQzlcEndSub = ViewBindings.findChildViewById(rootView, id);
      if (ivQzlcEndSub == null) {
        break missingId;
      }

      id = R.id.ivQzlcStartPlus;
      ImageView ivQzlcStartPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivQzlcStartPlus == null) {
        break missingId;
      }

      id = R.id.ivQzlcStartSub;
      ImageView ivQzlcStartSub = ViewBindings.findChildViewById(rootView, id);
      if (ivQzlcStartSub == null) {
        break missingId;
      }

      // The cast comes after the four image lookups, so a missing image is reported by
      // NullPointerException before a non-LinearLayout root could raise ClassCastException.
      LinearLayout llQzlc = (LinearLayout) rootView;

      id = R.id.tvQzlcBt;
      TextView tvQzlcBt = ViewBindings.findChildViewById(rootView, id);
      if (tvQzlcBt == null) {
        break missingId;
      }

      id = R.id.tvQzlcEndNumber;
      TextView tvQzlcEndNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQzlcEndNumber == null) {
        break missingId;
      }

      id = R.id.tvQzlcStartNumber;
      TextView tvQzlcStartNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQzlcStartNumber == null) {
        break missingId;
      }

      id = R.id.tvQzlcTitle;
      TextView tvQzlcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQzlcTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and llQzlc end up as the same view.
      return new LayoutQzlcBinding((LinearLayout) rootView, ivQzlcEndPlus, ivQzlcEndSub,
          ivQzlcStartPlus, ivQzlcStartSub, llQzlc, tvQzlcBt, tvQzlcEndNumber, tvQzlcStartNumber,
          tvQzlcTitle);
    }
    // Reached only through a break; id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
