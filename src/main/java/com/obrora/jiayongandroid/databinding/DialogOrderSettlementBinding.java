/*
 * Wraps the dialog_order_settlement layout, exposing its root LinearLayout and two TextViews.
 * inflate builds the tree and passes it to bind, which requires both tvOk and tvTip before it
 * constructs the binding. A missing child causes a NullPointerException naming that child's ID.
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

public final class DialogOrderSettlementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTip;

  private DialogOrderSettlementBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOk,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true, the addView below attaches the
    // root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_order_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderSettlementBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // tvOk is checked before tvTip, so if both are missing, the error names tvOk.
      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogOrderSettlementBinding((LinearLayout) rootView, tvOk, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the resource name of the ID stored at the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
