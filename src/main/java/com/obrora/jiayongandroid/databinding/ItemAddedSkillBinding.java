/*
 * Binds the item_added_skill layout, whose root is a BLFrameLayout, to typed fields for a rating
 * bar, a close image and a title. The inflate overloads load the layout and delegate to bind. bind
 * resolves the three children in that order and either builds the holder or throws, naming the
 * first missing id.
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
import com.noober.background.view.BLFrameLayout;
import com.willy.ratingbar.BaseRatingBar;

public final class ItemAddedSkillBinding implements ViewBinding {
  /**
   * Kept as BLFrameLayout so getRoot returns that type without a cast at call sites.
   */
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final BaseRatingBar baseratingbarMain;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  private ItemAddedSkillBinding(@NonNull BLFrameLayout rootView,
      @NonNull BaseRatingBar baseratingbarMain, @NonNull ImageView ivClose,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseratingbarMain = baseratingbarMain;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddedSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddedSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. The attach happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_added_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddedSkillBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Check order is baseratingbarMain, ivClose, tvTitle. If the rating bar and the title are both
    // absent, the message names baseratingbarMain.
    missingId: {
      id = R.id.baseratingbarMain;
      BaseRatingBar baseratingbarMain = ViewBindings.findChildViewById(rootView, id);
      if (baseratingbarMain == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup passes, so a root of another type fails with
      // ClassCastException instead of the missing-view error.
      return new ItemAddedSkillBinding((BLFrameLayout) rootView, baseratingbarMain, ivClose,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
