/*
 * Caches the views of the item_order_info layout, whose root is a LinearLayout, so they can be set
 * without searching the tree again. Inflation goes through bind, which resolves the eight required
 * children by id. It throws on the first one that is absent and otherwise builds the binding
 * through the private constructor. All references are final and fixed once bind returns.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.willy.ratingbar.BaseRatingBar;

public final class ItemOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * baseratingbarMain and skillLevel are both BaseRatingBar but come from different ids,
   * baseratingbar_main and skillLevel, so they are separate widgets.
   */
  @NonNull
  public final BaseRatingBar baseratingbarMain;

  @NonNull
  public final LinearLayout llOrderInfo1;

  @NonNull
  public final LinearLayout llServiceInfo;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final BaseRatingBar skillLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRatingBar baseratingbarMain, @NonNull LinearLayout llOrderInfo1,
      @NonNull LinearLayout llServiceInfo, @NonNull RoundedImageView rivHead,
      @NonNull BaseRatingBar skillLevel, @NonNull TextView tvName, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseratingbarMain = baseratingbarMain;
    this.llOrderInfo1 = llOrderInfo1;
    this.llServiceInfo = llServiceInfo;
    this.rivHead = rivHead;
    this.skillLevel = skillLevel;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout parameters and attaches manually afterwards.
   * With attachToParent true, parent must not be null or addView throws.
   */
  @NonNull
  public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id, so when one returns null the labelled break leaves id on that
   * view and the exception reports it. Lookups run in field order, so when several views are
   * missing only the first is named.
   */
  @NonNull
  public static ItemOrderInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.baseratingbar_main;
      BaseRatingBar baseratingbarMain = ViewBindings.findChildViewById(rootView, id);
      if (baseratingbarMain == null) {
        break missingId;
      }

      id = R.id.llOrderInfo1;
      LinearLayout llOrderInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo1 == null) {
        break missingId;
      }

      id = R.id.llServiceInfo;
      LinearLayout llServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llServiceInfo == null) {
        break missingId;
      }

      id = R.id.rivHead;
      RoundedImageView rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.skillLevel;
      BaseRatingBar skillLevel = ViewBindings.findChildViewById(rootView, id);
      if (skillLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view whose root is not a
      // LinearLayout.
      return new ItemOrderInfoBinding((LinearLayout) rootView, baseratingbarMain, llOrderInfo1,
          llServiceInfo, rivHead, skillLevel, tvName, tvSubtitle, tvTitle);
    }
    // Only a break reaches here. For example, a missing rivHead gives a message ending in
    // :id/rivHead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
