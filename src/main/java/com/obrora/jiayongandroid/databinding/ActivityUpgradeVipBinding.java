/*
 * Wraps the view tree of R.layout.activity_upgrade_vip so callers reach its views through typed
 * final fields instead of repeated lookups. Callers either call inflate, which builds the tree and
 * hands its root to bind, or call bind directly on a tree they already hold. bind resolves every
 * field by id under that root and throws a NullPointerException naming the first id it cannot
 * find. Only after every lookup succeeds does it run the private constructor, so an instance never
 * exists with a missing view. The top bar is held as its own ViewTopbarBinding rather than as a
 * plain view.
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

/**
 * Holds one reference per view that bind looked up. Every field is final and set once in the
 * constructor, so the binding keeps pointing at the views it was built from even if the tree is
 * changed later.
 */
public final class ActivityUpgradeVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind finds the view with id appBar and passes it to ViewTopbarBinding.bind, so any lookups for
   * the bar's own children happen inside that call.
   */
  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final ImageView ivVipRule;

  @NonNull
  public final LinearLayout llDiamondMember;

  @NonNull
  public final LinearLayout llGoldMember;

  @NonNull
  public final LinearLayout llPlatinumMember;

  @NonNull
  public final LinearLayout llVipBg;

  /**
   * The Diamond, Gold and Platinum groups each have the same five TextViews (BuyTime, Name, Pay,
   * Price, TotalPrice). bind looks these up group by group, and every one is required.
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

  @NonNull
  public final TextView tvOrderNum;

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
  public final TextView tvVipEndTime;

  @NonNull
  public final TextView tvVipEndTimeTitle;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final TextView tvVipLevelTitle;

  @NonNull
  public final TextView tvVipRuleTitle;

  /**
   * Private, so bind is the only way to build an instance. It only stores references and checks
   * nothing itself, relying on bind having already stopped at any null.
   */
  private ActivityUpgradeVipBinding(@NonNull LinearLayout rootView, @NonNull ViewTopbarBinding appBar,
      @NonNull ImageView ivVipLevel, @NonNull ImageView ivVipRule,
      @NonNull LinearLayout llDiamondMember, @NonNull LinearLayout llGoldMember,
      @NonNull LinearLayout llPlatinumMember, @NonNull LinearLayout llVipBg,
      @NonNull TextView tvDiamondMemberBuyTime, @NonNull TextView tvDiamondMemberName,
      @NonNull TextView tvDiamondMemberPay, @NonNull TextView tvDiamondMemberPrice,
      @NonNull TextView tvDiamondMemberTotalPrice, @NonNull TextView tvGoldMemberBuyTime,
      @NonNull TextView tvGoldMemberName, @NonNull TextView tvGoldMemberPay,
      @NonNull TextView tvGoldMemberPrice, @NonNull TextView tvGoldMemberTotalPrice,
      @NonNull TextView tvOrderNum, @NonNull TextView tvPlatinumMemberBuyTime,
      @NonNull TextView tvPlatinumMemberName, @NonNull TextView tvPlatinumMemberPay,
      @NonNull TextView tvPlatinumMemberPrice, @NonNull TextView tvPlatinumMemberTotalPrice,
      @NonNull TextView tvRegisterTime, @NonNull TextView tvVipEndTime,
      @NonNull TextView tvVipEndTimeTitle, @NonNull TextView tvVipLevel,
      @NonNull TextView tvVipLevelTitle, @NonNull TextView tvVipRuleTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivVipLevel = ivVipLevel;
    this.ivVipRule = ivVipRule;
    this.llDiamondMember = llDiamondMember;
    this.llGoldMember = llGoldMember;
    this.llPlatinumMember = llPlatinumMember;
    this.llVipBg = llVipBg;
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
    this.tvOrderNum = tvOrderNum;
    this.tvPlatinumMemberBuyTime = tvPlatinumMemberBuyTime;
    this.tvPlatinumMemberName = tvPlatinumMemberName;
    this.tvPlatinumMemberPay = tvPlatinumMemberPay;
    this.tvPlatinumMemberPrice = tvPlatinumMemberPrice;
    this.tvPlatinumMemberTotalPrice = tvPlatinumMemberTotalPrice;
    this.tvRegisterTime = tvRegisterTime;
    this.tvVipEndTime = tvVipEndTime;
    this.tvVipEndTimeTitle = tvVipEndTimeTitle;
    this.tvVipLevel = tvVipLevel;
    this.tvVipLevelTitle = tvVipLevelTitle;
    this.tvVipRuleTitle = tvVipRuleTitle;
  }

  /**
   * Returns the exact LinearLayout passed to bind, typed more narrowly than the View declared by
   * the ViewBinding interface, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params of the root element are not applied until the
   * root is added to some container.
   */
  @NonNull
  public static ActivityUpgradeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params suited to that
    // parent, and attach is always false. Attaching is done separately below, so bind receives the
    // layout's own root rather than the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.activity_upgrade_vip, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id here is required. Each lookup either yields a view or jumps past the labeled block,
   * so reaching the constructor call means all 29 views were found.
   */
  @NonNull
  public static ActivityUpgradeVipBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds exactly the id that was not found.
    int id;
    // The labeled block is the single exit for every missing view: break goes to the error code
    // after the block, while success returns from inside it.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches below rootView and returns null when no view has the id. That
      // null is what triggers the break.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Because the top bar is bound right after it is found, any failure inside
      // ViewTopbarBinding.bind surfaces before the views below are checked.
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.ivVipLevel;
      // The return type is inferred from the variable. A view of another class at this id
      // therefore throws ClassCastException here instead of giving null.
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.ivVipRule;
      ImageView ivVipRule = ViewBindings.findChildViewById(rootView, id);
      if (ivVipRule == null) {
        break missingId;
      }

      id = R.id.llDiamondMember;
      LinearLayout llDiamondMember = ViewBindings.findChildViewById(rootView, id);
      if (llDiamondMember == null) {
        break missingId;
      }

      id = R.id.llGoldMember;
      LinearLayout llGoldMember = ViewBindings.findChildViewById(rootView, id);
      if (llGoldMember == null) {
        break missingId;
      }

      id = R.id.llPlatinumMember;
      LinearLayout llPlatinumMember = ViewBindings.findChildViewById(rootView, id);
      if (llPlatinumMember == null) {
        break missingId;
      }

      id = R.id.llVipBg;
      LinearLayout llVipBg = ViewBindings.findChildViewById(rootView, id);
      if (llVipBg == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first gap. For example, if both
      // tvDiamondMemberBuyTime and tvOrderNum were absent, the break happens here, so the message
      // names only tvDiamondMemberBuyTime, and restoring it would then reveal tvOrderNum.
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

      id = R.id.tvOrderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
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

      id = R.id.tvRegisterTime;
      TextView tvRegisterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTime == null) {
        break missingId;
      }

      id = R.id.tvVipEndTime;
      TextView tvVipEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipEndTime == null) {
        break missingId;
      }

      id = R.id.tvVipEndTimeTitle;
      TextView tvVipEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvVipLevel;
      TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.tvVipLevelTitle;
      TextView tvVipLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevelTitle == null) {
        break missingId;
      }

      id = R.id.tvVipRuleTitle;
      TextView tvVipRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRuleTitle == null) {
        break missingId;
      }

      // The cast is checked only at run time. If the top element of the layout is not a
      // LinearLayout, this throws ClassCastException after all the lookups have passed.
      return new ActivityUpgradeVipBinding((LinearLayout) rootView, binding_appBar, ivVipLevel,
          ivVipRule, llDiamondMember, llGoldMember, llPlatinumMember, llVipBg,
          tvDiamondMemberBuyTime, tvDiamondMemberName, tvDiamondMemberPay, tvDiamondMemberPrice,
          tvDiamondMemberTotalPrice, tvGoldMemberBuyTime, tvGoldMemberName, tvGoldMemberPay,
          tvGoldMemberPrice, tvGoldMemberTotalPrice, tvOrderNum, tvPlatinumMemberBuyTime,
          tvPlatinumMemberName, tvPlatinumMemberPay, tvPlatinumMemberPrice,
          tvPlatinumMemberTotalPrice, tvRegisterTime, tvVipEndTime, tvVipEndTimeTitle, tvVipLevel,
          tvVipLevelTitle, tvVipRuleTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, such as a name
    // ending in id/tvOrderNum, so the message shows the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // bind reports the failure by throwing rather than returning null, so callers of bind and
    // inflate never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
