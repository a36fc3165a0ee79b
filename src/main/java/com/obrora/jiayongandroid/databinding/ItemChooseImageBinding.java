/*
 * Binds item_choose_image, a ConstraintLayout root with a delete image and a rounded image. bind
 * requires both children and, on success, wraps them together with the root. On failure it throws
 * a NullPointerException naming the missing id.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemChooseImageBinding implements ViewBinding {
  /**
   * ConstraintLayout root, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RoundedImageView rivImage;

  private ItemChooseImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDel,
      @NonNull RoundedImageView rivImage) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.rivImage = rivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done by addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_choose_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // ivDel is looked up first, so it is the id named when both children are missing.
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.rivImage;
      RoundedImageView rivImage = ViewBindings.findChildViewById(rootView, id);
      if (rivImage == null) {
        break missingId;
      }

      // Both views are non-null at this point. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ItemChooseImageBinding((ConstraintLayout) rootView, ivDel, rivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
