/*
 * Binds the dialog_service_apply_cancel_order_await layout and exposes five text views as typed
 * fields. Both inflate overloads inflate the layout and hand the root to bind. bind resolves each
 * child by id and returns a binding only when all five are found; otherwise it throws a
 * NullPointerException naming the first missing one.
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

public final class DialogServiceApplyCancelOrderAwaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCode;

  private DialogServiceApplyCancelOrderAwaitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvOk, @NonNull TextView tvPhone,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleCode) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvTitleCode = tvTitleCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceApplyCancelOrderAwaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceApplyCancelOrderAwaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, if requested,
    // happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_service_apply_cancel_order_await, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceApplyCancelOrderAwaitBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run tvContent, tvOk, tvPhone, tvTitle, tvTitleCode; a layout lacking only
    // tvTitleCode still fails, after the first four succeed.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleCode;
      TextView tvTitleCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCode == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the root passed to bind to be one, or ClassCastException
      // is thrown.
      return new DialogServiceApplyCancelOrderAwaitBinding((LinearLayout) rootView, tvContent, tvOk,
          tvPhone, tvTitle, tvTitleCode);
    }
    // The id still holds the last lookup attempted, which is the one that failed, so the message
    // names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
