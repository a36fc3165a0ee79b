/*
 * Gives typed access to the dialog_apply_cancel_order_reason_2 layout: a LinearLayout root with
 * five text views, tvCancel, tvContent1, tvOk, tvOrderTitle and tvTip5. inflate builds the tree
 * and forwards it to bind. bind finds the five views in that order and creates the instance
 * through the private constructor. A missing view produces an exception instead of a binding.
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

public final class DialogApplyCancelOrderReason2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvOk;

  /**
   * This layout uses tvOrderTitle for its heading field, so callers cannot assume a tvTitle field
   * exists here.
   */
  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvTip5;

  private DialogApplyCancelOrderReason2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvContent1, @NonNull TextView tvOk,
      @NonNull TextView tvOrderTitle, @NonNull TextView tvTip5) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent1 = tvContent1;
    this.tvOk = tvOk;
    this.tvOrderTitle = tvOrderTitle;
    this.tvTip5 = tvTip5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyCancelOrderReason2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyCancelOrderReason2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of inflation; the addView below adds the root when the flag is true,
    // and it fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_apply_cancel_order_reason_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyCancelOrderReason2Binding bind(@NonNull View rootView) {
    int id;
    // Order is tvCancel, tvContent1, tvOk, tvOrderTitle, tvTip5. For example, with tvOk present
    // but tvOrderTitle missing, id is R.id.tvOrderTitle at the break and tvTip5 is not searched.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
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

      id = R.id.tvTip5;
      TextView tvTip5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip5 == null) {
        break missingId;
      }

      // All five views are known to be non-null here; only the root cast can still fail, with
      // ClassCastException, if the root is not a LinearLayout.
      return new DialogApplyCancelOrderReason2Binding((LinearLayout) rootView, tvCancel, tvContent1,
          tvOk, tvOrderTitle, tvTip5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error text names the first view in lookup order that was missing, and no instance is
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
