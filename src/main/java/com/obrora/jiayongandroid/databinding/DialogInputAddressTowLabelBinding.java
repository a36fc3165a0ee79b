/*
 * Holds typed references into the dialog_input_address_tow_label layout: a root LinearLayout, an
 * ImageView, two BLEditText fields from the com.noober.background library and a TextView. The two
 * inflate overloads create the view tree and hand it to bind, which checks each child by ID in a
 * fixed order. If any child is absent, bind names the first absent one and throws, so a returned
 * binding always has all four views.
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
import com.noober.background.view.BLEditText;

public final class DialogInputAddressTowLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView etAddressLabelClose;

  /**
   * BLEditText comes from the background library, so the view with this ID must be that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final BLEditText etAddressLabelOne;

  @NonNull
  public final BLEditText etAddressLabelTwo;

  @NonNull
  public final TextView tvOk;

  private DialogInputAddressTowLabelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView etAddressLabelClose, @NonNull BLEditText etAddressLabelOne,
      @NonNull BLEditText etAddressLabelTwo, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etAddressLabelClose = etAddressLabelClose;
    this.etAddressLabelOne = etAddressLabelOne;
    this.etAddressLabelTwo = etAddressLabelTwo;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputAddressTowLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputAddressTowLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. The root is added to it
    // solely through the addView call below.
    View root = inflater.inflate(R.layout.dialog_input_address_tow_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputAddressTowLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is etAddressLabelClose, etAddressLabelOne, etAddressLabelTwo, tvOk. If One
      // and tvOk are both missing, the error reports One.
      id = R.id.etAddressLabelClose;
      ImageView etAddressLabelClose = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLabelClose == null) {
        break missingId;
      }

      id = R.id.etAddressLabelOne;
      BLEditText etAddressLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLabelOne == null) {
        break missingId;
      }

      id = R.id.etAddressLabelTwo;
      BLEditText etAddressLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLabelTwo == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and otherwise throws ClassCastException.
      return new DialogInputAddressTowLabelBinding((LinearLayout) rootView, etAddressLabelClose,
          etAddressLabelOne, etAddressLabelTwo, tvOk);
    }
    // id was set just before the failed lookup, so this resolves that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
