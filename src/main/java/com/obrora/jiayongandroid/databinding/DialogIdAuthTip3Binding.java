/*
 * Turns the dialog_id_auth_tip3 layout into an object that holds its root LinearLayout and five
 * TextViews. Both inflate overloads end in bind, which looks up each child by ID and builds the
 * object only once every child is found. If a child is missing, or the root is not a LinearLayout,
 * bind throws instead of returning a partly filled binding.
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

public final class DialogIdAuthTip3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is set once in the constructor and is never null, because bind rejects any
   * lookup that returns null.
   */
  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip4;

  @NonNull
  public final TextView tvTitle;

  private DialogIdAuthTip3Binding(@NonNull LinearLayout rootView, @NonNull TextView tvOk,
      @NonNull TextView tvTip, @NonNull TextView tvTip2, @NonNull TextView tvTip4,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvOk = tvOk;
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
  public static DialogIdAuthTip3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdAuthTip3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching happens below when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_id_auth_tip3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdAuthTip3Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. If tvTip and tvTitle are both absent, id still holds
      // R.id.tvTip at the break, so the error names tvTip.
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

      // This cast throws ClassCastException if the root view is not a LinearLayout.
      return new DialogIdAuthTip3Binding((LinearLayout) rootView, tvOk, tvTip, tvTip2, tvTip4,
          tvTitle);
    }
    // getResourceName turns the numeric ID into a readable "package:id/name" string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
