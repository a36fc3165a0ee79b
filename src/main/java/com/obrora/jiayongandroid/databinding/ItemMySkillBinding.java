/*
 * Wraps item_my_skill: a LinearLayout root holding a BaseRatingBar, a nested RecyclerView and six
 * TextViews. The inflate methods load the layout and delegate to bind. bind looks up the eight
 * children in declaration order and returns a binding only if all are present; otherwise it throws
 * a NullPointerException naming the first missing ID. The fields are final and set once by the
 * private constructor, so a binding never holds a null view.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.willy.ratingbar.BaseRatingBar;

public final class ItemMySkillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseRatingBar baseratingbarMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvRegisterTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after all eight lookups have returned non-null views.
   */
  private ItemMySkillBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRatingBar baseratingbarMain, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDel, @NonNull TextView tvEdit, @NonNull TextView tvOrderNum,
      @NonNull TextView tvRegisterTime, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseratingbarMain = baseratingbarMain;
    this.recyclerView = recyclerView;
    this.tvDel = tvDel;
    this.tvEdit = tvEdit;
    this.tvOrderNum = tvOrderNum;
    this.tvRegisterTime = tvRegisterTime;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySkillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root; with true, inflate would return parent
    // instead.
    View root = inflater.inflate(R.layout.item_my_skill, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySkillBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in a fixed order, and the first null one breaks out with id set to it.
    // Later views are not checked.
    missingId: {
      id = R.id.baseratingbarMain;
      BaseRatingBar baseratingbarMain = ViewBindings.findChildViewById(rootView, id);
      if (baseratingbarMain == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvRegisterTime;
      TextView tvRegisterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor arguments follow the field order, which is also the lookup order.
      return new ItemMySkillBinding((LinearLayout) rootView, baseratingbarMain, recyclerView, tvDel,
          tvEdit, tvOrderNum, tvRegisterTime, tvStatus, tvTitle);
    }
    // Example: with baseratingbarMain, recyclerView, tvDel and tvEdit found but tvOrderNum
    // missing, the message ends in ":id/tvOrderNum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
