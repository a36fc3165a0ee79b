/*
 * Collects the views of the dialog_choose_cancel_order_reason layout into one holder: four check
 * images, four row layouts and four reason texts, plus cancel, confirm and title texts. inflate
 * builds the tree and calls bind, which resolves fifteen children one by one in a fixed order.
 * bind then passes them all to the private constructor, or throws naming the first child not
 * found. The numbered fields form parallel sets sharing the suffixes 1 to 4; this class only
 * stores them, and any pairing between them is left to callers.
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

public final class DialogChooseCancelOrderReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field holds the view found at bind time. Being final, the fields cannot be rebound, so a
   * new inflation needs a new binding.
   */
  @NonNull
  public final ImageView ivCheck1;

  @NonNull
  public final ImageView ivCheck2;

  @NonNull
  public final ImageView ivCheck3;

  @NonNull
  public final ImageView ivCheck4;

  @NonNull
  public final LinearLayout llReason1;

  @NonNull
  public final LinearLayout llReason2;

  @NonNull
  public final LinearLayout llReason3;

  @NonNull
  public final LinearLayout llReason4;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvReason1;

  @NonNull
  public final TextView tvReason2;

  @NonNull
  public final TextView tvReason3;

  @NonNull
  public final TextView tvReason4;

  /**
   * Arguments arrive in the same order bind resolves them. Swapping two parameters of the same
   * type would still compile but wire the wrong views.
   */
  private DialogChooseCancelOrderReasonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck1, @NonNull ImageView ivCheck2, @NonNull ImageView ivCheck3,
      @NonNull ImageView ivCheck4, @NonNull LinearLayout llReason1, @NonNull LinearLayout llReason2,
      @NonNull LinearLayout llReason3, @NonNull LinearLayout llReason4, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvOrderTitle, @NonNull TextView tvReason1,
      @NonNull TextView tvReason2, @NonNull TextView tvReason3, @NonNull TextView tvReason4) {
    this.rootView = rootView;
    this.ivCheck1 = ivCheck1;
    this.ivCheck2 = ivCheck2;
    this.ivCheck3 = ivCheck3;
    this.ivCheck4 = ivCheck4;
    this.llReason1 = llReason1;
    this.llReason2 = llReason2;
    this.llReason3 = llReason3;
    this.llReason4 = llReason4;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvOrderTitle = tvOrderTitle;
    this.tvReason1 = tvReason1;
    this.tvReason2 = tvReason2;
    this.tvReason3 = tvReason3;
    this.tvReason4 = tvReason4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseCancelOrderReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseCancelOrderReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root rather than the
    // parent, and bind always receives that root.
    View root = inflater.inflate(R.layout.dialog_choose_cancel_order_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseCancelOrderReasonBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups share this labeled block, and each assigns id first so that a break carries
    // the failing id out. For example, if llReason3 is absent, the four ivCheck searches and
    // llReason1 and llReason2 succeed. id is left at R.id.llReason3, and the remaining eight views
    // are never searched.
    missingId: {
      id = R.id.ivCheck1;
      ImageView ivCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck1 == null) {
        break missingId;
      }

      id = R.id.ivCheck2;
      ImageView ivCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck2 == null) {
        break missingId;
      }

      id = R.id.ivCheck3;
      ImageView ivCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck3 == null) {
        break missingId;
      }

      id = R.id.ivCheck4;
      ImageView ivCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck4 == null) {
        break missingId;
      }

      id = R.id.llReason1;
      // The result type is taken from the assignment. A child with this id that is not a
      // LinearLayout would therefore fail with ClassCastException rather than the missing-view
      // error.
      LinearLayout llReason1 = ViewBindings.findChildViewById(rootView, id);
      if (llReason1 == null) {
        break missingId;
      }

      id = R.id.llReason2;
      LinearLayout llReason2 = ViewBindings.findChildViewById(rootView, id);
      if (llReason2 == null) {
        break missingId;
      }

      id = R.id.llReason3;
      LinearLayout llReason3 = ViewBindings.findChildViewById(rootView, id);
      if (llReason3 == null) {
        break missingId;
      }

      id = R.id.llReason4;
      LinearLayout llReason4 = ViewBindings.findChildViewById(rootView, id);
      if (llReason4 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvOrderTitle;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvReason1;
      TextView tvReason1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason1 == null) {
        break missingId;
      }

      id = R.id.tvReason2;
      TextView tvReason2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason2 == null) {
        break missingId;
      }

      id = R.id.tvReason3;
      TextView tvReason3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason3 == null) {
        break missingId;
      }

      id = R.id.tvReason4;
      TextView tvReason4 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason4 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups are non-null. The root cast requires the layout's
      // top view to be a LinearLayout.
      return new DialogChooseCancelOrderReasonBinding((LinearLayout) rootView, ivCheck1, ivCheck2,
          ivCheck3, ivCheck4, llReason1, llReason2, llReason3, llReason4, tvCancel, tvOk,
          tvOrderTitle, tvReason1, tvReason2, tvReason3, tvReason4);
    }
    // NullPointerException is unchecked, so callers are not forced to catch it. The message holds
    // the id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
