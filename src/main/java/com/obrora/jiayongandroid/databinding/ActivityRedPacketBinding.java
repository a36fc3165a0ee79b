/*
 * Gives typed access to the activity_red_packet layout: a LinearLayout root with an included top
 * bar, a BLTextView, an ImageView, a TabLayout, three TextViews and a ViewPager2. inflate creates
 * the tree and hands it to bind. bind wraps the top bar in a ViewTopbarBinding, then finds each
 * remaining view in declaration order, throwing a NullPointerException that names the first
 * missing id. The binding only finds the TabLayout and ViewPager2 and does not connect them, so
 * keeping tabs and pages in step is up to the caller.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obrora.jiayongandroid.R;
import com.noober.background.view.BLTextView;

public final class ActivityRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding created from the view with id appBar, not the View itself.
   */
  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final BLTextView btnTixian;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvShaixuan;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopbarBinding appBar, @NonNull BLTextView btnTixian, @NonNull ImageView ivInfo,
      @NonNull TabLayout tab, @NonNull TextView tvInfo, @NonNull TextView tvMoney,
      @NonNull TextView tvShaixuan, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnTixian = btnTixian;
    this.ivInfo = ivInfo;
    this.tab = tab;
    this.tvInfo = tvInfo;
    this.tvMoney = tvMoney;
    this.tvShaixuan = tvShaixuan;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts. Attaching,
    // when asked, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: without tvMoney in the layout, appBar, btnTixian, ivInfo, tab and tvInfo resolve and
   * id ends as R.id.tvMoney. tvShaixuan and viewPager are never searched for.
   */
  @NonNull
  public static ActivityRedPacketBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // If ViewTopbarBinding.bind throws, the exception leaves here before btnTixian is looked up.
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.btnTixian;
      BLTextView btnTixian = ViewBindings.findChildViewById(rootView, id);
      if (btnTixian == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvShaixuan;
      TextView tvShaixuan = ViewBindings.findChildViewById(rootView, id);
      if (tvShaixuan == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException here.
      return new ActivityRedPacketBinding((LinearLayout) rootView, binding_appBar, btnTixian,
          ivInfo, tab, tvInfo, tvMoney, tvShaixuan, viewPager);
    }
    // Converts the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
