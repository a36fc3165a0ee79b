/*
 * Binds the item_settings_system_message layout, whose root is a BLFrameLayout, to a BLView and
 * two text views. Creation runs inflate, then bind, then the private constructor. bind finds each
 * child by id and throws NullPointerException naming the first one missing, so a returned binding
 * always has all three views.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLView;

public final class ItemSettingsSystemMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as BLFrameLayout rather than as View.
   */
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final BLView blView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemSettingsSystemMessageBinding(@NonNull BLFrameLayout rootView, @NonNull BLView blView,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blView = blView;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation. The view is attached to it only through
   * the later addView, which runs only when attachToParent is true and then needs parent to be
   * non-null.
   */
  @NonNull
  public static ItemSettingsSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSystemMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // blView is searched first, then tvTime, then tvTitle. A missing tvTime gives a message ending
    // in :id/tvTime.
    missingId: {
      id = R.id.blView;
      BLView blView = ViewBindings.findChildViewById(rootView, id);
      if (blView == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a BLFrameLayout; any other type throws ClassCastException here.
      return new ItemSettingsSystemMessageBinding((BLFrameLayout) rootView, blView, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
