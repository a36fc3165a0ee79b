/*
 * Wraps activity_integration. Its root LinearLayout holds a nested top bar, a TabLayout, a
 * ViewPager2, an ImageView and six TextViews, all exposed as final public fields. inflate builds
 * the tree from the resource and then calls bind, which checks the nine children in a fixed order
 * and stops at the first missing one. getRoot returns the root view. Because each field is set
 * only after a non-null lookup, code using an instance never needs null checks on these views.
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

public final class ActivityIntegrationBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout so getRoot can return that type instead of View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the top bar, built by ViewTopbarBinding.bind from the appBar view.
   */
  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChange1;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvShaixuan;

  /**
   * Stored independently of tab; nothing in this class connects the pager to the tab strip, so any
   * linking has to be done by the caller.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so only bind creates instances, and only after all nine lookups succeed.
   */
  private ActivityIntegrationBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopbarBinding appBar, @NonNull ImageView ivInfo, @NonNull TabLayout tab,
      @NonNull TextView tvChange, @NonNull TextView tvChange1, @NonNull TextView tvInfo,
      @NonNull TextView tvMoney, @NonNull TextView tvShaixuan, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivInfo = ivInfo;
    this.tab = tab;
    this.tvChange = tvChange;
    this.tvChange1 = tvChange1;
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
  public static ActivityIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back. When attachToParent is true
    // the root is added to parent here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_integration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so the break carries the ID of the first missing child. For
    // example, if tvMoney is missing, tvChange, tvChange1 and tvInfo were already found, but id
    // holds R.id.tvMoney and only that name reaches the exception.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The top bar binding is built before the remaining lookups, so it is created even when a
      // later child turns out to be missing and the call throws.
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tab;
      // Typed lookups like this one throw ClassCastException if the view carrying the ID has
      // another class.
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvChange1;
      TextView tvChange1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChange1 == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityIntegrationBinding((LinearLayout) rootView, binding_appBar, ivInfo, tab,
          tvChange, tvChange1, tvInfo, tvMoney, tvShaixuan, viewPager);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
