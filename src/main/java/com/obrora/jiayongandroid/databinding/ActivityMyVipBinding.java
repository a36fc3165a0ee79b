/*
 * Binds the activity_my_vip layout: a LinearLayout root carrying a back icon, a level image and
 * twenty text labels. Among the labels are three parallel groups, Diamond, Gold and Platinum, each
 * with BuyTime, Name, Pay, Price and TotalPrice labels. Callers normally use inflate, which builds
 * the hierarchy and delegates to bind; bind can also wrap a view inflated elsewhere. All
 * twenty-two children are required. bind checks them one by one and fails on the first absent one
 * with a NullPointerException naming its id.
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

public final class ActivityMyVipBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivVipLevel and tvVipLevel are separate views with separate ids, one an image and one a label,
   * and bind requires both.
   */
  @NonNull
  public final ImageView ivVipLevel;

  /**
   * Each tier group has its own five fields with identical suffixes. Adding a label to one tier
   * means a new field, constructor parameter, assignment, lookup in bind and constructor argument,
   * each placed in the same relative spot.
   */
  @NonNull
  public final TextView tvDiamondMemberBuyTime;

  @NonNull
  public final TextView tvDiamondMemberName;

  @NonNull
  public final TextView tvDiamondMemberPay;

  @NonNull
  public final TextView tvDiamondMemberPrice;

  @NonNull
  public final TextView tvDiamondMemberTotalPrice;

  @NonNull
  public final TextView tvGoldMemberBuyTime;

  @NonNull
  public final TextView tvGoldMemberName;

  @NonNull
  public final TextView tvGoldMemberPay;

  @NonNull
  public final TextView tvGoldMemberPrice;

  @NonNull
  public final TextView tvGoldMemberTotalPrice;

  /**
   * tvOrderReceivingTimes sits between the Gold and Platinum fields only because members follow
   * name order; its name ties it to neither tier.
   */
  @NonNull
  public final TextView tvOrderReceivingTimes;

  @NonNull
  public final TextView tvPlatinumMemberBuyTime;

  @NonNull
  public final TextView tvPlatinumMemberName;

  @NonNull
  public final TextView tvPlatinumMemberPay;

  @NonNull
  public final TextView tvPlatinumMemberPrice;

  @NonNull
  public final TextView tvPlatinumMemberTotalPrice;

  @NonNull
  public final TextView tvRegisterTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipExplain;

  @NonNull
  public final TextView tvVipLevel;

  /**
   * Twenty of these parameters are TextView, so Java checks only their type and not their meaning.
   * A pair of labels swapped here or in the call in bind would compile and put text in the wrong
   * place; the order must match the call exactly.
   */
  private ActivityMyVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivVipLevel, @NonNull TextView tvDiamondMemberBuyTime,
      @NonNull TextView tvDiamondMemberName, @NonNull TextView tvDiamondMemberPay,
      @NonNull TextView tvDiamondMemberPrice, @NonNull TextView tvDiamondMemberTotalPrice,
      @NonNull TextView tvGoldMemberBuyTime, @NonNull TextView tvGoldMemberName,
      @NonNull TextView tvGoldMemberPay, @NonNull TextView tvGoldMemberPrice,
      @NonNull TextView tvGoldMemberTotalPrice, @NonNull TextView tvOrderReceivingTimes,
      @NonNull TextView tvPlatinumMemberBuyTime, @NonNull TextView tvPlatinumMemberName,
      @NonNull TextView tvPlatinumMemberPay, @NonNull TextView tvPlatinumMemberPrice,
      @NonNull TextView tvPlatinumMemberTotalPrice, @NonNull TextView tvRegisterTime,
      @NonNull TextView tvTitle, @NonNull TextView tvVipExplain, @NonNull TextView tvVipLevel) {
    // Each field is assigned once here and is final, so a binding keeps referring to the views it
    // was created with for its whole life.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivVipLevel = ivVipLevel;
    this.tvDiamondMemberBuyTime = tvDiamondMemberBuyTime;
    this.tvDiamondMemberName = tvDiamondMemberName;
    this.tvDiamondMemberPay = tvDiamondMemberPay;
    this.tvDiamondMemberPrice = tvDiamondMemberPrice;
    this.tvDiamondMemberTotalPrice = tvDiamondMemberTotalPrice;
    this.tvGoldMemberBuyTime = tvGoldMemberBuyTime;
    this.tvGoldMemberName = tvGoldMemberName;
    this.tvGoldMemberPay = tvGoldMemberPay;
    this.tvGoldMemberPrice = tvGoldMemberPrice;
    this.tvGoldMemberTotalPrice = tvGoldMemberTotalPrice;
    this.tvOrderReceivingTimes = tvOrderReceivingTimes;
    this.tvPlatinumMemberBuyTime = tvPlatinumMemberBuyTime;
    this.tvPlatinumMemberName = tvPlatinumMemberName;
    this.tvPlatinumMemberPay = tvPlatinumMemberPay;
    this.tvPlatinumMemberPrice = tvPlatinumMemberPrice;
    this.tvPlatinumMemberTotalPrice = tvPlatinumMemberTotalPrice;
    this.tvRegisterTime = tvRegisterTime;
    this.tvTitle = tvTitle;
    this.tvVipExplain = tvVipExplain;
    this.tvVipLevel = tvVipLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, the usual form when the root becomes an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and then adds the root manually. Passing true therefore
   * requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twenty-two children in alphabetical order of id name, from ivBack to tvVipLevel,
   * and returns a binding only when none of them is null.
   */
  @NonNull
  public static ActivityMyVipBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labelled block, leaving id at the failing value. For
    // example, if tvGoldMemberPay is missing, the nine lookups before it succeed, id stays
    // R.id.tvGoldMemberPay, and control skips the return and reaches the throw.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      // The Diamond lookups run BuyTime, Name, Pay, Price, TotalPrice; the Gold and Platinum
      // groups below follow the same order.
      id = R.id.tvDiamondMemberBuyTime;
      TextView tvDiamondMemberBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondMemberBuyTime == null) {
        break missingId;
      }

      id = R.id.tvDiamondMemberName;
      TextView tvDiamondMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondMemberName == null) {
        break missingId;
      }

      id = R.id.tvDiamondMemberPay;
      TextView tvDiamondMemberPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondMemberPay == null) {
        break missingId;
      }

      id = R.id.tvDiamondMemberPrice;
      TextView tvDiamondMemberPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondMemberPrice == null) {
        break missingId;
      }

      id = R.id.tvDiamondMemberTotalPrice;
      TextView tvDiamondMemberTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondMemberTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvGoldMemberBuyTime;
      TextView tvGoldMemberBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldMemberBuyTime == null) {
        break missingId;
      }

      id = R.id.tvGoldMemberName;
      TextView tvGoldMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldMemberName == null) {
        break missingId;
      }

      id = R.id.tvGoldMemberPay;
      TextView tvGoldMemberPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldMemberPay == null) {
        break missingId;
      }

      id = R.id.tvGoldMemberPrice;
      TextView tvGoldMemberPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldMemberPrice == null) {
        break missingId;
      }

      id = R.id.tvGoldMemberTotalPrice;
      TextView tvGoldMemberTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldMemberTotalPrice == null) {
        break missingId;
      }

      // Checked between the Gold and Platinum groups because lookups follow name order, not the
      // tier grouping.
      id = R.id.tvOrderReceivingTimes;
      TextView tvOrderReceivingTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderReceivingTimes == null) {
        break missingId;
      }

      id = R.id.tvPlatinumMemberBuyTime;
      TextView tvPlatinumMemberBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatinumMemberBuyTime == null) {
        break missingId;
      }

      id = R.id.tvPlatinumMemberName;
      TextView tvPlatinumMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatinumMemberName == null) {
        break missingId;
      }

      id = R.id.tvPlatinumMemberPay;
      TextView tvPlatinumMemberPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatinumMemberPay == null) {
        break missingId;
      }

      id = R.id.tvPlatinumMemberPrice;
      TextView tvPlatinumMemberPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatinumMemberPrice == null) {
        break missingId;
      }

      id = R.id.tvPlatinumMemberTotalPrice;
      TextView tvPlatinumMemberTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatinumMemberTotalPrice == null) {
        break missingId;
      }

      // The last four lookups cover the remaining single labels; tvVipLevel is checked last, so it
      // is reported only if everything before it exists.
      id = R.id.tvRegisterTime;
      TextView tvRegisterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipExplain;
      TextView tvVipExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExplain == null) {
        break missingId;
      }

      id = R.id.tvVipLevel;
      TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityMyVipBinding((LinearLayout) rootView, ivBack, ivVipLevel,
          tvDiamondMemberBuyTime, tvDiamondMemberName, tvDiamondMemberPay, tvDiamondMemberPrice,
          tvDiamondMemberTotalPrice, tvGoldMemberBuyTime, tvGoldMemberName, tvGoldMemberPay,
          tvGoldMemberPrice, tvGoldMemberTotalPrice, tvOrderReceivingTimes, tvPlatinumMemberBuyTime,
          tvPlatinumMemberName, tvPlatinumMemberPay, tvPlatinumMemberPrice,
          tvPlatinumMemberTotalPrice, tvRegisterTime, tvTitle, tvVipExplain, tvVipLevel);
    }
    // Only the first missing view reaches the message, because later ids are never looked up.
    // Restoring one missing view can therefore expose the next one on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
