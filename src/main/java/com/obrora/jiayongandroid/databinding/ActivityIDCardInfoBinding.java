/*
 * Holds the back button, the title, two card ImageViews and two user TextViews of the
 * activity_i_d_card_info layout. inflate builds the layout and delegates to bind, which resolves
 * the six children in a fixed order. bind builds the instance only when all six are present and
 * throws otherwise. The fields are final and set once in the private constructor, so a binding
 * always refers to the views of the root it was built from.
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

public final class ActivityIDCardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIdCardBackGround;

  @NonNull
  public final ImageView ivIdCardFound;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserIdcard;

  @NonNull
  public final TextView tvUserName;

  private ActivityIDCardInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivIdCardBackGround, @NonNull ImageView ivIdCardFound, @NonNull TextView tvTitle, @NonNull TextView tvUserIdcard, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIdCardBackGround = ivIdCardBackGround;
    this.ivIdCardFound = ivIdCardFound;
    this.tvTitle = tvTitle;
    this.tvUserIdcard = tvUserIdcard;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIDCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIDCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_i_d_card_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIDCardInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If ivIdCardFound and tvTitle were both absent, only
    // ivIdCardFound would be reported, because the break skips the rest.
    missingId: {
      id = R.id.ivBack;
      // The target type comes from the assignment, so a view of another type at this id throws
      // ClassCastException here rather than returning null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIdCardBackGround;
      ImageView ivIdCardBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardBackGround == null) {
        break missingId;
      }

      id = R.id.ivIdCardFound;
      ImageView ivIdCardFound = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardFound == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserIdcard;
      TextView tvUserIdcard = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdcard == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityIDCardInfoBinding((LinearLayout) rootView, ivBack, ivIdCardBackGround, ivIdCardFound, tvTitle, tvUserIdcard, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
