/*
 * Gathers the thirty-seven named views of the fragment_mine layout, plus its LinearLayout root,
 * into one object. inflate builds the view tree without attaching it by default and then calls
 * bind. bind looks up each view by id in a fixed order and calls the private constructor only when
 * every lookup has succeeded. A caller gets either a binding whose public fields are all non-null,
 * or a NullPointerException naming the first id that could not be found. The fields are final, so
 * a binding keeps pointing at the same view tree for its whole life.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;
import com.obrora.jiayongandroid.R;

/**
 * Holds the views of R.layout.fragment_mine.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are in ASCII order of their names, and the constructor parameters and the lookups
   * in bind follow the same order. This first group holds seven BLTextView fields, which come from
   * an external view library.
   */
  @NonNull
  public final BLTextView btvJnglCount;

  @NonNull
  public final BLTextView btvMyCode;

  @NonNull
  public final BLTextView btvSystemMessageCount;

  @NonNull
  public final BLTextView btvVipCenter;

  @NonNull
  public final BLTextView btvVipCenterCount;

  @NonNull
  public final BLTextView btvwdfdCount;

  @NonNull
  public final BLTextView btvwdjdCount;

  /**
   * Three ImageView fields. Any subclass of ImageView found under these ids passes the cast in
   * bind.
   */
  @NonNull
  public final ImageView ivCustomerServices;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivVipLevel;

  /**
   * Seventeen LinearLayout fields run from here to llZsry. Because the order is ASCII, llRQ sorts
   * ahead of llRewardMoney: uppercase Q comes before lowercase e.
   */
  @NonNull
  public final LinearLayout llBzjmx;

  @NonNull
  public final LinearLayout llCashRedPacket;

  @NonNull
  public final LinearLayout llCzzn;

  @NonNull
  public final LinearLayout llFddz;

  @NonNull
  public final LinearLayout llIntegration;

  @NonNull
  public final LinearLayout llJdqy;

  @NonNull
  public final LinearLayout llJngl;

  @NonNull
  public final LinearLayout llRQ;

  @NonNull
  public final LinearLayout llRewardMoney;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llWdfd;

  @NonNull
  public final LinearLayout llWdjd;

  @NonNull
  public final LinearLayout llWdpj;

  @NonNull
  public final LinearLayout llYqhy;

  @NonNull
  public final LinearLayout llZjrz;

  @NonNull
  public final LinearLayout llZsry;

  /**
   * The only RoundedImageView. A view of another class under this id fails the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final RoundedImageView rivHead;

  /**
   * Nine TextView fields close the list, ending with tvZJRZNum.
   */
  @NonNull
  public final TextView tvCashRedPacket;

  @NonNull
  public final TextView tvIntegration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRewardMoney;

  @NonNull
  public final TextView tvVipCode;

  @NonNull
  public final TextView tvVipEndTime;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final TextView tvVipSever;

  @NonNull
  public final TextView tvZJRZNum;

  /**
   * Takes the root and the 37 views by position. Many parameters share a type (17 LinearLayout, 9
   * TextView), so two swapped arguments of the same type would still compile. The call in bind
   * must therefore keep exactly this order. Adding a view means adding a field, a parameter here,
   * a lookup and an argument, each in the matching position.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btvJnglCount, @NonNull BLTextView btvMyCode, @NonNull BLTextView btvSystemMessageCount, @NonNull BLTextView btvVipCenter, @NonNull BLTextView btvVipCenterCount, @NonNull BLTextView btvwdfdCount, @NonNull BLTextView btvwdjdCount, @NonNull ImageView ivCustomerServices, @NonNull ImageView ivSettings, @NonNull ImageView ivVipLevel, @NonNull LinearLayout llBzjmx, @NonNull LinearLayout llCashRedPacket, @NonNull LinearLayout llCzzn, @NonNull LinearLayout llFddz, @NonNull LinearLayout llIntegration, @NonNull LinearLayout llJdqy, @NonNull LinearLayout llJngl, @NonNull LinearLayout llRQ, @NonNull LinearLayout llRewardMoney, @NonNull LinearLayout llSignIn, @NonNull LinearLayout llUserInfo, @NonNull LinearLayout llWdfd, @NonNull LinearLayout llWdjd, @NonNull LinearLayout llWdpj, @NonNull LinearLayout llYqhy, @NonNull LinearLayout llZjrz, @NonNull LinearLayout llZsry, @NonNull RoundedImageView rivHead, @NonNull TextView tvCashRedPacket, @NonNull TextView tvIntegration, @NonNull TextView tvName, @NonNull TextView tvRewardMoney, @NonNull TextView tvVipCode, @NonNull TextView tvVipEndTime, @NonNull TextView tvVipLevel, @NonNull TextView tvVipSever, @NonNull TextView tvZJRZNum) {
    this.rootView = rootView;
    this.btvJnglCount = btvJnglCount;
    this.btvMyCode = btvMyCode;
    this.btvSystemMessageCount = btvSystemMessageCount;
    this.btvVipCenter = btvVipCenter;
    this.btvVipCenterCount = btvVipCenterCount;
    this.btvwdfdCount = btvwdfdCount;
    this.btvwdjdCount = btvwdjdCount;
    this.ivCustomerServices = ivCustomerServices;
    this.ivSettings = ivSettings;
    this.ivVipLevel = ivVipLevel;
    this.llBzjmx = llBzjmx;
    this.llCashRedPacket = llCashRedPacket;
    this.llCzzn = llCzzn;
    this.llFddz = llFddz;
    this.llIntegration = llIntegration;
    this.llJdqy = llJdqy;
    this.llJngl = llJngl;
    this.llRQ = llRQ;
    this.llRewardMoney = llRewardMoney;
    this.llSignIn = llSignIn;
    this.llUserInfo = llUserInfo;
    this.llWdfd = llWdfd;
    this.llWdjd = llWdjd;
    this.llWdpj = llWdpj;
    this.llYqhy = llYqhy;
    this.llZjrz = llZjrz;
    this.llZsry = llZsry;
    this.rivHead = rivHead;
    this.tvCashRedPacket = tvCashRedPacket;
    this.tvIntegration = tvIntegration;
    this.tvName = tvName;
    this.tvRewardMoney = tvRewardMoney;
    this.tvVipCode = tvVipCode;
    this.tvVipEndTime = tvVipEndTime;
    this.tvVipLevel = tvVipLevel;
    this.tvVipSever = tvVipSever;
    this.tvZJRZNum = tvZJRZNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, so the fields and the root always belong to one
    // view tree.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout params. Attaching is left to the check
    // below, so the inflated root is always what bind sees.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent. The root is
      // appended as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block holds every lookup. Any null result breaks out to the error code below
    // it, and the constructor call is reached only after all 37 checks pass.
    missingId: {
      // First lookup. If it fails, no other view is examined and the exception names btvJnglCount.
      id = R.id.btvJnglCount;
      BLTextView btvJnglCount = ViewBindings.findChildViewById(rootView, id);
      if (btvJnglCount == null) {
        break missingId;
      }

      id = R.id.btvMyCode;
      BLTextView btvMyCode = ViewBindings.findChildViewById(rootView, id);
      if (btvMyCode == null) {
        break missingId;
      }

      id = R.id.btvSystemMessageCount;
      BLTextView btvSystemMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (btvSystemMessageCount == null) {
        break missingId;
      }

      id = R.id.btvVipCenter;
      BLTextView btvVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (btvVipCenter == null) {
        break missingId;
      }

      id = R.id.btvVipCenterCount;
      BLTextView btvVipCenterCount = ViewBindings.findChildViewById(rootView, id);
      if (btvVipCenterCount == null) {
        break missingId;
      }

      id = R.id.btvwdfdCount;
      BLTextView btvwdfdCount = ViewBindings.findChildViewById(rootView, id);
      if (btvwdfdCount == null) {
        break missingId;
      }

      id = R.id.btvwdjdCount;
      BLTextView btvwdjdCount = ViewBindings.findChildViewById(rootView, id);
      if (btvwdjdCount == null) {
        break missingId;
      }

      // From here the declared type is ImageView. A non-ImageView under this id throws
      // ClassCastException from the generic lookup's implicit cast, rather than taking the
      // missing-id path.
      id = R.id.ivCustomerServices;
      ImageView ivCustomerServices = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerServices == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      // Start of the LinearLayout lookups. Each one checks only for null, so a wrong-type view
      // under these ids also shows up as ClassCastException.
      id = R.id.llBzjmx;
      LinearLayout llBzjmx = ViewBindings.findChildViewById(rootView, id);
      if (llBzjmx == null) {
        break missingId;
      }

      id = R.id.llCashRedPacket;
      LinearLayout llCashRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (llCashRedPacket == null) {
        break missingId;
      }

      id = R.id.llCzzn;
      LinearLayout llCzzn = ViewBindings.findChildViewById(rootView, id);
      if (llCzzn == null) {
        break missingId;
      }

      id = R.id.llFddz;
      LinearLayout llFddz = ViewBindings.findChildViewById(rootView, id);
      if (llFddz == null) {
        break missingId;
      }

      id = R.id.llIntegration;
      LinearLayout llIntegration = ViewBindings.findChildViewById(rootView, id);
      if (llIntegration == null) {
        break missingId;
      }

      id = R.id.llJdqy;
      LinearLayout llJdqy = ViewBindings.findChildViewById(rootView, id);
      if (llJdqy == null) {
        break missingId;
      }

      id = R.id.llJngl;
      LinearLayout llJngl = ViewBindings.findChildViewById(rootView, id);
      if (llJngl == null) {
        break missingId;
      }

      // When several views are missing, the one whose name sorts first is reported. For example,
      // if both llRewardMoney and llRQ are absent, the error names llRQ.
      id = R.id.llRQ;
      LinearLayout llRQ = ViewBindings.findChildViewById(rootView, id);
      if (llRQ == null) {
        break missingId;
      }

      id = R.id.llRewardMoney;
      LinearLayout llRewardMoney = ViewBindings.findChildViewById(rootView, id);
      if (llRewardMoney == null) {
        break missingId;
      }

      id = R.id.llSignIn;
      LinearLayout llSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llSignIn == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.llWdfd;
      LinearLayout llWdfd = ViewBindings.findChildViewById(rootView, id);
      if (llWdfd == null) {
        break missingId;
      }

      id = R.id.llWdjd;
      LinearLayout llWdjd = ViewBindings.findChildViewById(rootView, id);
      if (llWdjd == null) {
        break missingId;
      }

      id = R.id.llWdpj;
      LinearLayout llWdpj = ViewBindings.findChildViewById(rootView, id);
      if (llWdpj == null) {
        break missingId;
      }

      id = R.id.llYqhy;
      LinearLayout llYqhy = ViewBindings.findChildViewById(rootView, id);
      if (llYqhy == null) {
        break missingId;
      }

      id = R.id.llZjrz;
      LinearLayout llZjrz = ViewBindings.findChildViewById(rootView, id);
      if (llZjrz == null) {
        break missingId;
      }

      id = R.id.llZsry;
      LinearLayout llZsry = ViewBindings.findChildViewById(rootView, id);
      if (llZsry == null) {
        break missingId;
      }

      // The 28th lookup, between the last LinearLayout and the first TextView.
      id = R.id.rivHead;
      RoundedImageView rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tvCashRedPacket;
      TextView tvCashRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (tvCashRedPacket == null) {
        break missingId;
      }

      id = R.id.tvIntegration;
      TextView tvIntegration = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegration == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRewardMoney;
      TextView tvRewardMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardMoney == null) {
        break missingId;
      }

      id = R.id.tvVipCode;
      TextView tvVipCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCode == null) {
        break missingId;
      }

      id = R.id.tvVipEndTime;
      TextView tvVipEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipEndTime == null) {
        break missingId;
      }

      id = R.id.tvVipLevel;
      TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.tvVipSever;
      TextView tvVipSever = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSever == null) {
        break missingId;
      }

      // Last lookup. Getting past it means all 37 views were found.
      id = R.id.tvZJRZNum;
      TextView tvZJRZNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZJRZNum == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new FragmentMineBinding((LinearLayout) rootView, btvJnglCount, btvMyCode, btvSystemMessageCount, btvVipCenter, btvVipCenterCount, btvwdfdCount, btvwdjdCount, ivCustomerServices, ivSettings, ivVipLevel, llBzjmx, llCashRedPacket, llCzzn, llFddz, llIntegration, llJdqy, llJngl, llRQ, llRewardMoney, llSignIn, llUserInfo, llWdfd, llWdjd, llWdpj, llYqhy, llZjrz, llZsry, rivHead, tvCashRedPacket, tvIntegration, tvName, tvRewardMoney, tvVipCode, tvVipEndTime, tvVipLevel, tvVipSever, tvZJRZNum);
    }
    // Reached only through break, so id holds the lookup that failed. For example, if only tvName
    // were absent, 30 lookups would pass and the 31st would fail. The message would then read
    // "Missing required view with ID: " followed by a name of the form package:id/tvName, and the
    // last six lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
