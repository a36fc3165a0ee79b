/*
 * Wraps the dialog_location_success layout, whose only exposed view is its root BLLinearLayout, so
 * bind does no child lookups and only checks and casts the root.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrora.jiayongandroid.R;
import com.noober.background.view.BLLinearLayout;

public final class DialogLocationSuccessBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  private DialogLocationSuccessBinding(@NonNull BLLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_location_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationSuccessBinding bind(@NonNull View rootView) {
    // A null root becomes a NullPointerException with the message "rootView" before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BLLinearLayout makes this cast throw ClassCastException.
    return new DialogLocationSuccessBinding((BLLinearLayout) rootView);
  }
}
