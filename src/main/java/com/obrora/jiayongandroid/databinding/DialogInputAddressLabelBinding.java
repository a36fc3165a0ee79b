/*
 * Binds the dialog_input_address_label layout to typed fields: an EditText and two TextViews under
 * a root LinearLayout. inflate builds the views and passes the root to bind, and bind can also be
 * called directly on a tree that is already inflated. Either way, the binding exists only if all
 * three children are present.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

public final class DialogInputAddressLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned to this declared type. A view with the right ID but the wrong
   * class therefore fails in bind with ClassCastException.
   */
  @NonNull
  public final EditText etAddressLabel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private DialogInputAddressLabelBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddressLabel, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etAddressLabel = etAddressLabel;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputAddressLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputAddressLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent only informs layout params,
    // and attaching happens in the addView step.
    View root = inflater.inflate(R.layout.dialog_input_address_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputAddressLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This view is checked first, so if etAddressLabel and tvOk are both missing, the error
      // names etAddressLabel.
      id = R.id.etAddressLabel;
      EditText etAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLabel == null) {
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

      return new DialogInputAddressLabelBinding((LinearLayout) rootView, etAddressLabel, tvCancel,
          tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException with the missing view's full resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
