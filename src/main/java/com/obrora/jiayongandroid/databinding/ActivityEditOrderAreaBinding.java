/*
 * Binds the order-area editing layout to typed references for its button, back icon, location row,
 * default switch and seven text labels. Neither overload of inflate attaches the layout itself:
 * both build it from R.layout.activity_edit_order_area and pass the root to bind. bind checks the
 * eleven children in a fixed order, from btn through tvTownship. It returns a binding only when
 * all of them exist and the root is a LinearLayout. Otherwise it throws, naming the first absent
 * id.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

public final class ActivityEditOrderAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No top bar binding is held here; the back icon and title are separate children.
   */
  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * A Switch, so a view with this id of any other class fails in bind.
   */
  @NonNull
  public final Switch switchDefault;

  /**
   * Seven TextView labels follow, each required and matched by its own id.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressLabel;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCounty;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTownship;

  /**
   * Private; bind alone supplies the eleven non-null children.
   */
  private ActivityEditOrderAreaBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull ImageView ivBack, @NonNull LinearLayout llLocation,
      @NonNull Switch switchDefault, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressLabel, @NonNull TextView tvCity, @NonNull TextView tvCounty,
      @NonNull TextView tvProvince, @NonNull TextView tvTitle, @NonNull TextView tvTownship) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivBack = ivBack;
    this.llLocation = llLocation;
    this.switchDefault = switchDefault;
    this.tvAddress = tvAddress;
    this.tvAddressLabel = tvAddressLabel;
    this.tvCity = tvCity;
    this.tvCounty = tvCounty;
    this.tvProvince = tvProvince;
    this.tvTitle = tvTitle;
    this.tvTownship = tvTownship;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditOrderAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditOrderAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwarding false keeps the layout root as the result even when a parent is given; the parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_edit_order_area, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditOrderAreaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // btn is checked first, so an empty root is reported as missing btn even though every other
      // child is also absent.
      id = R.id.btn;
      // findChildViewById searches below rootView, and its generic result is cast on assignment,
      // so a wrong-class view throws ClassCastException rather than returning null.
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.switchDefault;
      Switch switchDefault = ViewBindings.findChildViewById(rootView, id);
      if (switchDefault == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Checked after tvAddress: if both address labels are absent, tvAddress is the one named.
      id = R.id.tvAddressLabel;
      TextView tvAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLabel == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCounty;
      TextView tvCounty = ViewBindings.findChildViewById(rootView, id);
      if (tvCounty == null) {
        break missingId;
      }

      id = R.id.tvProvince;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTownship;
      TextView tvTownship = ViewBindings.findChildViewById(rootView, id);
      if (tvTownship == null) {
        break missingId;
      }

      // The cast accepts only a LinearLayout root and throws ClassCastException otherwise.
      return new ActivityEditOrderAreaBinding((LinearLayout) rootView, btn, ivBack, llLocation,
          switchDefault, tvAddress, tvAddressLabel, tvCity, tvCounty, tvProvince, tvTitle,
          tvTownship);
    }
    // Only the break paths reach here, and id is the last id set, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
