/*
 * Wraps item_my_reward_money: a LinearLayout root with five TextViews. inflate loads the layout
 * and passes its root to bind, or a caller can bind a view that is already inflated. bind looks up
 * the five children in declaration order and builds the binding only if all are found. Otherwise
 * it throws a NullPointerException with the resource name of the first missing ID.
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

/**
 * Holds the views of R.layout.item_my_reward_money.
 */
public final class ItemMyRewardMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTradeCode;

  /**
   * Private, so instances exist only after bind has found all five TextViews.
   */
  private ItemMyRewardMoneyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCode, @NonNull TextView tvMoney, @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTradeCode) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTradeCode = tvTradeCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyRewardMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRewardMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned View is the layout root, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.item_my_reward_money, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyRewardMoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block is the only way to reach the throw. A full pass returns from
    // inside.
    missingId: {
      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTradeCode;
      // Checked last, so a missing tvTradeCode is reported only when the other four TextViews
      // exist.
      TextView tvTradeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeCode == null) {
        break missingId;
      }

      return new ItemMyRewardMoneyBinding((LinearLayout) rootView, tvCode, tvMoney, tvTime, tvTitle, tvTradeCode);
    }
    // id holds the ID of the lookup that failed. getResourceName renders it as "package:id/name",
    // for example ending in ":id/tvTradeCode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
