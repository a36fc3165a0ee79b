/*
 * Binds R.layout.activity_vip_order, a tree holding the top bar, two ImageViews, two
 * BLLinearLayout containers from the com.noober.background library and three TextViews. inflate
 * creates the tree and hands its root to bind. bind resolves each view by id in a fixed order and
 * either builds the binding with all eight views or throws a NullPointerException naming the first
 * id it could not find.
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
import com.noober.background.view.BLLinearLayout;

public final class ActivityVipOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final ImageView ivPayAliCheck;

  @NonNull
  public final ImageView ivPayWeChatCheck;

  /**
   * Typed as BLLinearLayout, so the lookup in bind throws ClassCastException if the layout places
   * a view of another class at this id.
   */
  @NonNull
  public final BLLinearLayout llPayAli;

  @NonNull
  public final BLLinearLayout llPayWeChat;

  @NonNull
  public final TextView tvGoldMemberPay;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvMoney;

  private ActivityVipOrderBinding(@NonNull LinearLayout rootView, @NonNull ViewTopbarBinding appBar,
      @NonNull ImageView ivPayAliCheck, @NonNull ImageView ivPayWeChatCheck,
      @NonNull BLLinearLayout llPayAli, @NonNull BLLinearLayout llPayWeChat,
      @NonNull TextView tvGoldMemberPay, @NonNull TextView tvLevelName,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivPayAliCheck = ivPayAliCheck;
    this.ivPayWeChatCheck = ivPayWeChatCheck;
    this.llPayAli = llPayAli;
    this.llPayWeChat = llPayWeChat;
    this.tvGoldMemberPay = tvGoldMemberPay;
    this.tvLevelName = tvLevelName;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_order, parent, false);
    // Setting attachToParent with a null parent fails at addView. The inflater itself is always
    // told not to attach, so bind sees the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The top bar gets its own nested binding, built before the payment views are checked.
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.ivPayAliCheck;
      ImageView ivPayAliCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPayAliCheck == null) {
        break missingId;
      }

      id = R.id.ivPayWeChatCheck;
      ImageView ivPayWeChatCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPayWeChatCheck == null) {
        break missingId;
      }

      id = R.id.llPayAli;
      BLLinearLayout llPayAli = ViewBindings.findChildViewById(rootView, id);
      if (llPayAli == null) {
        break missingId;
      }

      id = R.id.llPayWeChat;
      BLLinearLayout llPayWeChat = ViewBindings.findChildViewById(rootView, id);
      if (llPayWeChat == null) {
        break missingId;
      }

      id = R.id.tvGoldMemberPay;
      TextView tvGoldMemberPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldMemberPay == null) {
        break missingId;
      }

      // The ids tv_level_name and tv_money use underscores while their fields are tvLevelName and
      // tvMoney, so the layout must be searched by the underscored names when these views change.
      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after every lookup
      // has passed.
      return new ActivityVipOrderBinding((LinearLayout) rootView, binding_appBar, ivPayAliCheck,
          ivPayWeChatCheck, llPayAli, llPayWeChat, tvGoldMemberPay, tvLevelName, tvMoney);
    }
    // id still holds the lookup that failed. For example, if llPayAli is absent, the message ends
    // with id/llPayAli, because every earlier lookup succeeded and the later ones never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
