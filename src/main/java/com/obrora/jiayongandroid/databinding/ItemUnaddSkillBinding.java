/*
 * Binds the item_unadd_skill layout: a BLFrameLayout root with a BaseRatingBar, a choose image and
 * a title text. Both inflate overloads end in bind, which finds the three children by id in order.
 * It throws with the name of the first child not found, so a binding exists only with every field
 * set.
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

public final class ItemUnaddSkillBinding implements ViewBinding {
  /**
   * getRoot returns it as a BLFrameLayout. bind casts the supplied root to this type, so a root of
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final BaseRatingBar baseratingbarMain;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final TextView tvTitle;

  private ItemUnaddSkillBinding(@NonNull BLFrameLayout rootView,
      @NonNull BaseRatingBar baseratingbarMain, @NonNull ImageView ivChoose,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseratingbarMain = baseratingbarMain;
    this.ivChoose = ivChoose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnaddSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnaddSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unadd_skill, parent, false);
    // Requires a non-null parent when true. The view is added here rather than by the inflater so
    // it is attached only once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnaddSkillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it names the one that failed. If
    // baseratingbarMain exists but ivChoose does not, getResourceName reports ivChoose and tvTitle
    // is skipped.
    missingId: {
      id = R.id.baseratingbarMain;
      BaseRatingBar baseratingbarMain = ViewBindings.findChildViewById(rootView, id);
      if (baseratingbarMain == null) {
        break missingId;
      }

      id = R.id.ivChoose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemUnaddSkillBinding((BLFrameLayout) rootView, baseratingbarMain, ivChoose,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
