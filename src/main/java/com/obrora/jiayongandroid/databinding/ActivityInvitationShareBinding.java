/*
 * Wraps activity_invitation_share, whose root LinearLayout holds a nested top bar, two ImageViews,
 * a JzvdStd video view, three LinearLayouts and two TextViews. inflate builds the tree from the
 * resource and hands it to bind. bind searches the nine children in a fixed order, wraps the top
 * bar in its own binding, and builds the object only when all are found. Otherwise it throws
 * naming the first missing ID.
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

import cn.jzvd.JzvdStd;

import com.obrora.jiayongandroid.R;

public final class ActivityInvitationShareBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout, so getRoot can return that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Its resource ID is jz_video. As with iv_qr_code, the field name is the camel-case form of a
   * snake-case ID.
   */
  @NonNull
  public final JzvdStd jzVideo;

  /**
   * llSave, llShare and llView are typed as LinearLayout, so the layout's views with these IDs
   * must be LinearLayouts or the lookup fails.
   */
  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInvitationCode;

  /**
   * Private, so only bind creates instances, after all nine lookups succeed.
   */
  private ActivityInvitationShareBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopbarBinding appBar, @NonNull ImageView ivImage, @NonNull ImageView ivQrCode,
      @NonNull JzvdStd jzVideo, @NonNull LinearLayout llSave, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llView, @NonNull TextView tvCopy, @NonNull TextView tvInvitationCode) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivImage = ivImage;
    this.ivQrCode = ivQrCode;
    this.jzVideo = jzVideo;
    this.llSave = llSave;
    this.llShare = llShare;
    this.llView = llView;
    this.tvCopy = tvCopy;
    this.tvInvitationCode = tvInvitationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root. The root is added to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_invitation_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first. For example, if jz_video is missing, ivImage and iv_qr_code
    // were already found, but the message names R.id.jz_video and the three LinearLayouts are
    // never searched.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Built right after appBar is found, before the other children are checked.
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.jz_video;
      // findChildViewById is generic, so a view with this ID that is not a JzvdStd throws
      // ClassCastException here.
      JzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvInvitationCode;
      TextView tvInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityInvitationShareBinding((LinearLayout) rootView, binding_appBar, ivImage,
          ivQrCode, jzVideo, llSave, llShare, llView, tvCopy, tvInvitationCode);
    }
    // getResourceName turns the first missing ID back into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
