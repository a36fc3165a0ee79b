/*
 * Binds the dialog_share layout to two LinearLayout children, llSharePyq and llShareWechat, and a
 * tvCancel text view. Both inflate overloads lead to bind, which looks up the three children by id
 * in that order. An instance is created only when all three are found; otherwise a
 * NullPointerException names the first missing one.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and llShareWechat are LinearLayouts, not text views; the declared type decides the
   * cast applied to the result of findChildViewById in bind.
   */
  @NonNull
  public final LinearLayout llSharePyq;

  @NonNull
  public final LinearLayout llShareWechat;

  @NonNull
  public final TextView tvCancel;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSharePyq,
      @NonNull LinearLayout llShareWechat, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llSharePyq = llSharePyq;
    this.llShareWechat = llShareWechat;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; a requested attach needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // If llShareWechat is missing, the lookup of tvCancel never runs and the message names
    // llShareWechat.
    missingId: {
      id = R.id.llSharePyq;
      LinearLayout llSharePyq = ViewBindings.findChildViewById(rootView, id);
      if (llSharePyq == null) {
        break missingId;
      }

      id = R.id.llShareWechat;
      LinearLayout llShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechat == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout like its two children, so a root of any other type throws
      // ClassCastException.
      return new DialogShareBinding((LinearLayout) rootView, llSharePyq, llShareWechat, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
