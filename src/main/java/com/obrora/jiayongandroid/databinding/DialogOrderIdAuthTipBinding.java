/*
 * Binds the dialog_order_id_auth_tip layout to a root LinearLayout and six TextViews. Both inflate
 * overloads inflate the layout without attaching, optionally add the root to the parent, and then
 * call bind. bind checks six IDs in sequence and either returns a binding with every field
 * non-null or throws for the first ID that is missing.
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

public final class DialogOrderIdAuthTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOrderTitleCode;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip4;

  @NonNull
  public final TextView tvTitle;

  /**
   * No checks happen here. The constructor is private and receives only views that bind has
   * already found.
   */
  private DialogOrderIdAuthTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOk,
      @NonNull TextView tvOrderTitleCode, @NonNull TextView tvTip, @NonNull TextView tvTip2,
      @NonNull TextView tvTip4, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvOrderTitleCode = tvOrderTitleCode;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
    this.tvTip4 = tvTip4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderIdAuthTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false for attachToParent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderIdAuthTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, inflation still does not attach, so the parent only provides layout params.
    // attachToParent set to true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_order_id_auth_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderIdAuthTipBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The order tvOk, tvOrderTitleCode, tvTip, tvTip2, tvTip4, tvTitle fixes which ID is
      // reported. If tvTip2 and tvTip4 are both missing, id ends as R.id.tvTip2.
      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvOrderTitleCode;
      TextView tvOrderTitleCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitleCode == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTip4;
      TextView tvTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip4 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogOrderIdAuthTipBinding((LinearLayout) rootView, tvOk, tvOrderTitleCode, tvTip,
          tvTip2, tvTip4, tvTitle);
    }
    // getResourceName converts the stored numeric ID into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
