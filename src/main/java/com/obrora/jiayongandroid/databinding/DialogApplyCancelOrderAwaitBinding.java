/*
 * Gives typed access to the dialog_apply_cancel_order_await layout: a LinearLayout root and the
 * two text views tvOk and tvPhone. inflate builds the tree and calls bind, which looks up both ids
 * and, when both are present, constructs the binding through the private constructor. If either
 * lookup fails, bind throws instead.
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

public final class DialogApplyCancelOrderAwaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor and never null, since bind creates an instance only after both
   * lookups succeed.
   */
  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPhone;

  private DialogApplyCancelOrderAwaitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOk,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyCancelOrderAwaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyCancelOrderAwaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, if any, only supplies layout params, and the addView
    // call below does the attaching.
    View root = inflater.inflate(R.layout.dialog_apply_cancel_order_await, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyCancelOrderAwaitBinding bind(@NonNull View rootView) {
    int id;
    // tvOk is checked before tvPhone, so if both are absent the error names tvOk; id always holds
    // the id of the lookup that broke out.
    missingId: {
      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a view of another type throws ClassCastException
      // even when both children were found.
      return new DialogApplyCancelOrderAwaitBinding((LinearLayout) rootView, tvOk, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
