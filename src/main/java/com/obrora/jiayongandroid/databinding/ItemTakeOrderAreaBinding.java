/*
 * Binds the item_take_order_area layout: a BLLinearLayout root with a delete image and three text
 * views for address, creation time and label. inflate passes the new tree to bind. bind finds the
 * four children by id in declaration order and throws on the first one that is absent, so a
 * returned binding has all fields set.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.noober.background.view.BLLinearLayout;

public final class ItemTakeOrderAreaBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvLabel;

  private ItemTakeOrderAreaBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull TextView tvAddress, @NonNull TextView tvCreateTime, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.tvAddress = tvAddress;
    this.tvCreateTime = tvCreateTime;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakeOrderAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakeOrderAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_take_order_area, parent, false);
    // When attachToParent is true, parent must be non-null. The inflater did not attach the view,
    // so this single addView is the only attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakeOrderAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the missing child. With ivDel
    // and tvAddress present but tvCreateTime absent, getResourceName gives tvCreateTime's full
    // resource name for the message.
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be a BLLinearLayout.
      return new ItemTakeOrderAreaBinding((BLLinearLayout) rootView, ivDel, tvAddress,
          tvCreateTime, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
