/*
 * Gives typed access to the item_banner layout, a FrameLayout root holding a rounded image and a
 * video player view. Both children are required: bind looks them up in turn and throws with the
 * missing id's resource name if either is absent. A returned binding therefore always carries both
 * views.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.obrora.jiayongandroid.widget.MyStandardGSYVideoPlayer;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBannerBinding implements ViewBinding {
  /**
   * FrameLayout root; getRoot hands back this same instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView rivBanner;

  @NonNull
  public final MyStandardGSYVideoPlayer videoBanner;

  private ItemBannerBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView rivBanner,
      @NonNull MyStandardGSYVideoPlayer videoBanner) {
    this.rootView = rootView;
    this.rivBanner = rivBanner;
    this.videoBanner = videoBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // rivBanner is checked before videoBanner, so when both are missing the error names rivBanner.
    missingId: {
      id = R.id.rivBanner;
      RoundedImageView rivBanner = ViewBindings.findChildViewById(rootView, id);
      if (rivBanner == null) {
        break missingId;
      }

      id = R.id.videoBanner;
      MyStandardGSYVideoPlayer videoBanner = ViewBindings.findChildViewById(rootView, id);
      if (videoBanner == null) {
        break missingId;
      }

      // Reached only with both views found. The cast fails with ClassCastException if the layout
      // root is not a FrameLayout.
      return new ItemBannerBinding((FrameLayout) rootView, rivBanner, videoBanner);
    }
    // id still holds the entry whose lookup failed, and it is turned into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
