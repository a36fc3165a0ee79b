/*
 * Gives typed access to the eleven required views of activity_message: a back image, the title,
 * two FrameLayout sections and their TextViews, a clear-unread LinearLayout, the list and its
 * refresh container. inflate creates the layout and calls bind, which checks each id in field
 * order and builds the instance only after all eleven are found. Unlike the top-bar screens, the
 * back button and title are plain views found directly, not through a nested binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAnnouncement;

  @NonNull
  public final FrameLayout flNotice;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llClearUnRead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAnnouncement;

  @NonNull
  public final TextView tvAnnouncementNum;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * The private constructor stores each view once. Instances come only from bind, so callers never
   * see a binding with a null field.
   */
  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAnnouncement, @NonNull FrameLayout flNotice, @NonNull ImageView ivBack, @NonNull LinearLayout llClearUnRead, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAnnouncement, @NonNull TextView tvAnnouncementNum, @NonNull TextView tvNotice, @NonNull TextView tvNoticeNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAnnouncement = flAnnouncement;
    this.flNotice = flNotice;
    this.ivBack = ivBack;
    this.llClearUnRead = llClearUnRead;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAnnouncement = tvAnnouncement;
    this.tvAnnouncementNum = tvAnnouncementNum;
    this.tvNotice = tvNotice;
    this.tvNoticeNum = tvNoticeNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and addView below does the attaching,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so when a null result breaks out of this block, id names
    // the first absent view and the later lookups are skipped.
    missingId: {
      id = R.id.flAnnouncement;
      FrameLayout flAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (flAnnouncement == null) {
        break missingId;
      }

      id = R.id.flNotice;
      FrameLayout flNotice = ViewBindings.findChildViewById(rootView, id);
      if (flNotice == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llClearUnRead;
      // llClearUnRead has the same LinearLayout type as the root, but it is a descendant found by
      // id, not the root itself.
      LinearLayout llClearUnRead = ViewBindings.findChildViewById(rootView, id);
      if (llClearUnRead == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAnnouncement;
      TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tvAnnouncementNum;
      // Example: if tvAnnouncementNum is absent, the seven earlier lookups succeed, id becomes
      // R.id.tvAnnouncementNum, the break fires, and the message names tvAnnouncementNum.
      TextView tvAnnouncementNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementNum == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvNoticeNum;
      TextView tvNoticeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMessageBinding((LinearLayout) rootView, flAnnouncement, flNotice, ivBack, llClearUnRead, recyclerView, refreshLayout, tvAnnouncement, tvAnnouncementNum, tvNotice, tvNoticeNum, tvTitle);
    }
    // getResourceName converts the numeric id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
