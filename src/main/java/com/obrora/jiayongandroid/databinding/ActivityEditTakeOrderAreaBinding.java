/*
 * Binds the take-order-area editing layout to typed references for thirteen children, including an
 * EditText for the address and a plain View named viewClick. inflate builds the tree from
 * R.layout.activity_edit_take_order_area, and bind then finds each child in a fixed order. bind
 * returns a binding only when all thirteen are present and the root is a LinearLayout. Otherwise
 * it throws, naming the first id it could not find. Unlike the order-area binding, it holds no
 * Switch but adds etAddress, tvTip and viewClick.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

public final class ActivityEditTakeOrderAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  /**
   * An EditText, so a plain TextView carrying this id fails the typed lookup in bind.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLocation;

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

  /**
   * A required label; a layout without it fails bind just as it would for any other child.
   */
  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTownship;

  /**
   * Typed as plain View, so any view class with this id is accepted without cast risk.
   */
  @NonNull
  public final View viewClick;

  /**
   * Private; instances exist only after bind has found all thirteen children.
   */
  private ActivityEditTakeOrderAreaBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull EditText etAddress, @NonNull ImageView ivBack, @NonNull LinearLayout llLocation,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressLabel, @NonNull TextView tvCity,
      @NonNull TextView tvCounty, @NonNull TextView tvProvince, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvTownship, @NonNull View viewClick) {
    this.rootView = rootView;
    this.btn = btn;
    this.etAddress = etAddress;
    this.ivBack = ivBack;
    this.llLocation = llLocation;
    this.tvAddress = tvAddress;
    this.tvAddressLabel = tvAddressLabel;
    this.tvCity = tvCity;
    this.tvCounty = tvCounty;
    this.tvProvince = tvProvince;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTownship = tvTownship;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTakeOrderAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent; the caller attaches it and supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTakeOrderAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is always the layout's own root; with a parent,
    // its layout params are still generated from that parent.
    View root = inflater.inflate(R.layout.activity_edit_take_order_area, parent, false);
    if (attachToParent) {
      // Manual attach: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTakeOrderAreaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order runs from btn to viewClick: if etAddress and tvTip are both absent, the
      // exception names etAddress.
      id = R.id.btn;
      // Looks only below rootView. Each typed assignment casts the generic result, so a view of
      // the wrong class throws ClassCastException here instead of breaking out.
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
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

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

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

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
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

      id = R.id.viewClick;
      // Needs no cast beyond View, so this check can fail only when no descendant carries the id.
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // All thirteen children were found, but this still throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityEditTakeOrderAreaBinding((LinearLayout) rootView, btn, etAddress, ivBack,
          llLocation, tvAddress, tvAddressLabel, tvCity, tvCounty, tvProvince, tvTip, tvTitle,
          tvTownship, viewClick);
    }
    // id is the one whose lookup returned null, so the message names exactly one absent view by
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
