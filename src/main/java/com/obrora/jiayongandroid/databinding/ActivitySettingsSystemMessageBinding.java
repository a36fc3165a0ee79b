/*
 * Holds typed references to the views of the system-message screen: a top bar binding, two
 * ConstraintLayouts, four TextViews, a RecyclerView and a SmartRefreshLayout. Inflating hands the
 * root of activity_settings_system_message to bind. bind looks up each child by id and builds the
 * object only when all nine are found; otherwise it throws, naming the first missing id.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySettingsSystemMessageBinding implements ViewBinding {
  /**
   * Root passed to bind; returned by getRoot so the caller can display the whole hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wrapped in a nested binding, so the bar's views are reached through its fields, not by id
   * here.
   */
  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final ConstraintLayout flAnnouncement;

  @NonNull
  public final ConstraintLayout flNotice;

  /**
   * recyclerView and refreshLayout are found independently by id; this object records no
   * parent-child relation between them.
   */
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

  /**
   * Only bind calls this, after every lookup has succeeded, so none of these arguments is null;
   * their order must match that call.
   */
  private ActivitySettingsSystemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopbarBinding appBar, @NonNull ConstraintLayout flAnnouncement,
      @NonNull ConstraintLayout flNotice, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAnnouncement,
      @NonNull TextView tvAnnouncementNum, @NonNull TextView tvNotice,
      @NonNull TextView tvNoticeNum) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.flAnnouncement = flAnnouncement;
    this.flNotice = flNotice;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAnnouncement = tvAnnouncement;
    this.tvAnnouncementNum = tvAnnouncementNum;
    this.tvNotice = tvNotice;
    this.tvNoticeNum = tvNoticeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching: the parent just supplies layout params, and
    // the explicit addView keeps root pointing at the inflated view that bind expects.
    View root = inflater.inflate(R.layout.activity_settings_system_message, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsSystemMessageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block.
    int id;
    // Each lookup first sets id, so a break leaves the failing id in place; with tvNotice absent,
    // for example, the exception names the resource behind R.id.tvNotice.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The top bar's own bind runs before the other eight lookups.
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.flAnnouncement;
      ConstraintLayout flAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (flAnnouncement == null) {
        break missingId;
      }

      id = R.id.flNotice;
      ConstraintLayout flNotice = ViewBindings.findChildViewById(rootView, id);
      if (flNotice == null) {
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

      // The cast needs a LinearLayout root and is reached only after all nine views were found.
      return new ActivitySettingsSystemMessageBinding((LinearLayout) rootView, binding_appBar,
          flAnnouncement, flNotice, recyclerView, refreshLayout, tvAnnouncement, tvAnnouncementNum,
          tvNotice, tvNoticeNum);
    }
    // Only a break reaches here; the resource name makes the error show which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
