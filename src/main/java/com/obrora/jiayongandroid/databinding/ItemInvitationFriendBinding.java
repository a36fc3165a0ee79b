/*
 * Binds the item_invitation_friend layout, whose LinearLayout root holds five TextViews: tvMobile,
 * tvNameCode, tvSever, tvTime and tvVipLevel. Callers get a binding from an inflate overload or by
 * passing an existing view to bind. bind walks the five ids in that order and calls the private
 * constructor only when every lookup returns a view. Otherwise it throws with the name of the
 * first id that failed.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

public final class ItemInvitationFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNameCode;

  @NonNull
  public final TextView tvSever;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVipLevel;

  private ItemInvitationFriendBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMobile,
      @NonNull TextView tvNameCode, @NonNull TextView tvSever, @NonNull TextView tvTime,
      @NonNull TextView tvVipLevel) {
    this.rootView = rootView;
    this.tvMobile = tvMobile;
    this.tvNameCode = tvNameCode;
    this.tvSever = tvSever;
    this.tvTime = tvTime;
    this.tvVipLevel = tvVipLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitationFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, and the returned
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitationFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, so bind
    // always receives the item root. Attaching, if asked for, happens through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_invitation_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitationFriendBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Example: if only tvTime is absent, tvMobile, tvNameCode and tvSever are found, and the break
    // then leaves id at R.id.tvTime.
    missingId: {
      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvNameCode;
      TextView tvNameCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCode == null) {
        break missingId;
      }

      id = R.id.tvSever;
      TextView tvSever = ViewBindings.findChildViewById(rootView, id);
      if (tvSever == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVipLevel;
      TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      return new ItemInvitationFriendBinding((LinearLayout) rootView, tvMobile, tvNameCode,
          tvSever, tvTime, tvVipLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
