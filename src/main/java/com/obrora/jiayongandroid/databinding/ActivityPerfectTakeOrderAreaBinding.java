/*
 * Gives typed access to the views of the activity_perfect_take_order_area layout. The layout is a
 * LinearLayout root holding a Button, three EditText fields, a RadioGroup, two BLRadioButton
 * views, several TextViews, an ImageView, a nested LinearLayout and a plain View. Either inflate
 * overload creates the tree and passes it to bind, and bind can also be called directly on a tree
 * inflated elsewhere. bind resolves all eighteen child ids in a fixed order and only then builds
 * the object, so a binding either holds every view or is never created.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.noober.background.view.BLRadioButton;

/**
 * The constructor is private, so bind is the only way to get an instance. Every field is final and
 * refers to a view inside the tree that bind was given.
 */
public final class ActivityPerfectTakeOrderAreaBinding implements ViewBinding {
  /**
   * Kept private because ViewBinding exposes it through getRoot. It is the same object bind
   * received, already cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContactMobile;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final BLRadioButton rbFwzxbMan;

  @NonNull
  public final BLRadioButton rbFwzxbWoman;

  @NonNull
  public final RadioGroup rgFwzxb;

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
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTownship;

  /**
   * Looked up as a plain View, so callers get only View methods, such as setting a click listener,
   * unless they cast.
   */
  @NonNull
  public final View viewClick;

  private ActivityPerfectTakeOrderAreaBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull EditText etAddress, @NonNull EditText etContactMobile,
      @NonNull EditText etContactName, @NonNull ImageView ivBack, @NonNull LinearLayout llLocation,
      @NonNull BLRadioButton rbFwzxbMan, @NonNull BLRadioButton rbFwzxbWoman,
      @NonNull RadioGroup rgFwzxb, @NonNull TextView tvAddress, @NonNull TextView tvAddressLabel,
      @NonNull TextView tvCity, @NonNull TextView tvCounty, @NonNull TextView tvProvince,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull TextView tvTownship,
      @NonNull View viewClick) {
    this.rootView = rootView;
    this.btn = btn;
    this.etAddress = etAddress;
    this.etContactMobile = etContactMobile;
    this.etContactName = etContactName;
    this.ivBack = ivBack;
    this.llLocation = llLocation;
    this.rbFwzxbMan = rbFwzxbMan;
    this.rbFwzxbWoman = rbFwzxbWoman;
    this.rgFwzxb = rgFwzxb;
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

  /**
   * Overload for a view with no parent: nothing supplies layout params and nothing attaches the
   * root, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityPerfectTakeOrderAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectTakeOrderAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because true would make inflate
    // return the parent instead of the layout root, and bind needs the layout root. The parent
    // still supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_perfect_take_order_area, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById call searches the root's descendants, not the root itself, and the
   * first null breaks out of the labeled block so later ids are skipped. Example: if tvCity is
   * missing, the eleven lookups from btn to tvAddressLabel succeed, id stays R.id.tvCity, and the
   * exception names that resource.
   */
  @NonNull
  public static ActivityPerfectTakeOrderAreaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Every break lands just after this block, and the success path returns from inside it, so
    // reaching the code after the block always means a lookup failed.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etContactMobile;
      EditText etContactMobile = ViewBindings.findChildViewById(rootView, id);
      if (etContactMobile == null) {
        break missingId;
      }

      id = R.id.etContactName;
      EditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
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

      id = R.id.rbFwzxbMan;
      BLRadioButton rbFwzxbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbFwzxbMan == null) {
        break missingId;
      }

      id = R.id.rbFwzxbWoman;
      BLRadioButton rbFwzxbWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbFwzxbWoman == null) {
        break missingId;
      }

      id = R.id.rgFwzxb;
      RadioGroup rgFwzxb = ViewBindings.findChildViewById(rootView, id);
      if (rgFwzxb == null) {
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
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityPerfectTakeOrderAreaBinding((LinearLayout) rootView, btn, etAddress,
          etContactMobile, etContactName, ivBack, llLocation, rbFwzxbMan, rbFwzxbWoman, rgFwzxb,
          tvAddress, tvAddressLabel, tvCity, tvCounty, tvProvince, tvTip, tvTitle, tvTownship,
          viewClick);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
