/*
 * Gives typed access to the layout_dtsfngrnzw views: the root LinearLayout, a RadioGroup, two
 * BLRadioButtons and two TextViews. The inflate overloads build the tree and delegate to bind.
 * bind searches below the root for each required ID in a fixed order and only calls the private
 * constructor once all five are found. On the first missing child it throws a NullPointerException
 * naming that child's resource. The resulting object is fixed; its fields are final and public.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.noober.background.view.BLRadioButton;

public final class LayoutDtsfngrnzwBinding implements ViewBinding {
  /**
   * Also referenced as llDtsfngrnzw; both names point at the one root LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDtsfngrnzw;

  @NonNull
  public final BLRadioButton rbDtsfngrnzwNo;

  @NonNull
  public final BLRadioButton rbDtsfngrnzwYes;

  @NonNull
  public final RadioGroup rgDtsfngrnzw;

  @NonNull
  public final TextView tvDtsfngrnzwBt;

  @NonNull
  public final TextView tvDtsfngrnzwTitle;

  private LayoutDtsfngrnzwBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDtsfngrnzw, @NonNull BLRadioButton rbDtsfngrnzwNo,
      @NonNull BLRadioButton rbDtsfngrnzwYes, @NonNull RadioGroup rgDtsfngrnzw,
      @NonNull TextView tvDtsfngrnzwBt, @NonNull TextView tvDtsfngrnzwTitle) {
    this.rootView = rootView;
    this.llDtsfngrnzw = llDtsfngrnzw;
    this.rbDtsfngrnzwNo = rbDtsfngrnzwNo;
    this.rbDtsfngrnzwYes = rbDtsfngrnzwYes;
    this.rgDtsfngrnzw = rgDtsfngrnzw;
    this.tvDtsfngrnzwBt = tvDtsfngrnzwBt;
    this.tvDtsfngrnzwTitle = tvDtsfngrnzwTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDtsfngrnzwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDtsfngrnzwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but is told not to attach, so root is the
    // layout's own top view. Attaching is left to the explicit addView, which requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dtsfngrnzw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDtsfngrnzwBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException, before any child
    // lookup.
    LinearLayout llDtsfngrnzw = (LinearLayout) rootView;

    int id;
    // The order is rbDtsfngrnzwNo, rbDtsfngrnzwYes, rgDtsfngrnzw, tvDtsfngrnzwBt,
    // tvDtsfngrnzwTitle. Because id is assigned just before each search, a break always leaves it
    // on the view that was not found.
    missingId: {
      id = R.id.rbDtsfngrnzwNo;
      BLRadioButton rbDtsfngrnzwNo = ViewBindings.findChildViewById(rootView, id);
      if (rbDtsfngrnzwNo == null) {
        break missingId;
      }

      id = R.id.rbDtsfngrnzwYes;
      BLRadioButton rbDtsfngrnzwYes = ViewBindings.findChildViewById(rootView, id);
      if (rbDtsfngrnzwYes == null) {
        break missingId;
      }

      id = R.id.rgDtsfngrnzw;
      RadioGroup rgDtsfngrnzw = ViewBindings.findChildViewById(rootView, id);
      if (rgDtsfngrnzw == null) {
        break missingId;
      }

      id = R.id.tvDtsfngrnzwBt;
      TextView tvDtsfngrnzwBt = ViewBindings.findChildViewById(rootView, id);
      if (tvDtsfngrnzwBt == null) {
        break missingId;
      }

      id = R.id.tvDtsfngrnzwTitle;
      TextView tvDtsfngrnzwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDtsfngrnzwTitle == null) {
        break missingId;
      }

      return new LayoutDtsfngrnzwBinding((LinearLayout) rootView, llDtsfngrnzw, rbDtsfngrnzwNo,
          rbDtsfngrnzwYes, rgDtsfngrnzw, tvDtsfngrnzwBt, tvDtsfngrnzwTitle);
    }
    // Example: if tvDtsfngrnzwTitle alone is missing, the four earlier checks pass, the fifth
    // breaks, and the message ends with a name of the form package:id/tvDtsfngrnzwTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
