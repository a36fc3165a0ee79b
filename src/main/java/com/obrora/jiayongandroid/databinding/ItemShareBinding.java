/*
 * Binds the item_share layout, a ConstraintLayout holding a RoundedImageView and an ImageView, to
 * final fields. inflate builds the view tree and calls bind, which finds both images by id. bind
 * either returns the binding or throws NullPointerException naming the first missing view.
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

public final class ItemShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.ivIamge, spelled the same as the field.
   */
  @NonNull
  public final RoundedImageView ivIamge;

  @NonNull
  public final ImageView ivVideo;

  private ItemShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivIamge, @NonNull ImageView ivVideo) {
    this.rootView = rootView;
    this.ivIamge = ivIamge;
    this.ivVideo = ivVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. addView does it afterwards when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ivIamge is checked before ivVideo, so if both are absent the message names ivIamge.
    missingId: {
      id = R.id.ivIamge;
      RoundedImageView ivIamge = ViewBindings.findChildViewById(rootView, id);
      if (ivIamge == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemShareBinding((ConstraintLayout) rootView, ivIamge, ivVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
