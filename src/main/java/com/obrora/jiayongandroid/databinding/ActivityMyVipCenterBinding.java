/*
 * Holds typed references to the views of the activity_my_vip_center layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind finds each of eighteen required children by ID and hands them, with the root, to the
 * private constructor. All references are final and set once, so a binding object refers to a
 * single tree. The first absent child stops construction with an exception that names its ID.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.noober.background.view.BLButton;

public final class ActivityMyVipCenterBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which narrows
   * the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLButton btnNext;

  @NonNull
  public final BLButton btnXuFei;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final ImageView ivVipRule;

  /**
   * bind requires this ID to resolve to a FrameLayout. A view of any other class makes the typed
   * assignment from findChildViewById throw ClassCastException.
   */
  @NonNull
  public final FrameLayout llMessage;

  @NonNull
  public final LinearLayout llVipBg;

  @NonNull
  public final FrameLayout topView;

  @NonNull
  public final TextView tvAnnouncementNum;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvRegisterTime;

  @NonNull
  public final TextView tvTitle;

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
   * Typed only as View, so a view of any class with the ID view1 satisfies bind.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind. It stores the references without checking them and
   * relies on bind's null checks.
   */
  private ActivityMyVipCenterBinding(@NonNull LinearLayout rootView, @NonNull BLButton btnNext,
      @NonNull BLButton btnXuFei, @NonNull ImageView ivBack, @NonNull ImageView ivVipLevel,
      @NonNull ImageView ivVipRule, @NonNull FrameLayout llMessage, @NonNull LinearLayout llVipBg,
      @NonNull FrameLayout topView, @NonNull TextView tvAnnouncementNum,
      @NonNull TextView tvOrderNum, @NonNull TextView tvRegisterTime, @NonNull TextView tvTitle,
      @NonNull TextView tvVipEndTime, @NonNull TextView tvVipEndTimeTitle,
      @NonNull TextView tvVipLevel, @NonNull TextView tvVipLevelTitle,
      @NonNull TextView tvVipRuleTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnXuFei = btnXuFei;
    this.ivBack = ivBack;
    this.ivVipLevel = ivVipLevel;
    this.ivVipRule = ivVipRule;
    this.llMessage = llMessage;
    this.llVipBg = llVipBg;
    this.topView = topView;
    this.tvAnnouncementNum = tvAnnouncementNum;
    this.tvOrderNum = tvOrderNum;
    this.tvRegisterTime = tvRegisterTime;
    this.tvTitle = tvTitle;
    this.tvVipEndTime = tvVipEndTime;
    this.tvVipEndTimeTitle = tvVipEndTimeTitle;
    this.tvVipLevel = tvVipLevel;
    this.tvVipLevelTitle = tvVipLevelTitle;
    this.tvVipRuleTitle = tvVipRuleTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false. The root is inflated without parent layout
    // params and left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent. A non-null parent is still used to build that root's layout params.
    View root = inflater.inflate(R.layout.activity_my_vip_center, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; with a null
      // parent this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVipCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child; on failure, id holds the missing view's ID.
    int id;
    // A labeled block lets each failed lookup break out to the shared error code after it.
    // Reaching the return inside means every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent, the first one listed
      // here is the one reported.
      id = R.id.btnNext;
      BLButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnXuFei;
      BLButton btnXuFei = ViewBindings.findChildViewById(rootView, id);
      if (btnXuFei == null) {
        break missingId;
      }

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

      id = R.id.ivVipRule;
      ImageView ivVipRule = ViewBindings.findChildViewById(rootView, id);
      if (ivVipRule == null) {
        break missingId;
      }

      id = R.id.llMessage;
      FrameLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llVipBg;
      LinearLayout llVipBg = ViewBindings.findChildViewById(rootView, id);
      if (llVipBg == null) {
        break missingId;
      }

      id = R.id.topView;
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvAnnouncementNum;
      TextView tvAnnouncementNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementNum == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root class throws
      // ClassCastException here, even after all child lookups passed.
      return new ActivityMyVipCenterBinding((LinearLayout) rootView, btnNext, btnXuFei, ivBack,
          ivVipLevel, ivVipRule, llMessage, llVipBg, topView, tvAnnouncementNum, tvOrderNum,
          tvRegisterTime, tvTitle, tvVipEndTime, tvVipEndTimeTitle, tvVipLevel, tvVipLevelTitle,
          tvVipRuleTitle, view1);
    }
    // getResourceName turns the numeric ID into package:type/entry form. If only tvTitle were
    // absent, id would still hold R.id.tvTitle after the break, and the message would end in
    // :id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
