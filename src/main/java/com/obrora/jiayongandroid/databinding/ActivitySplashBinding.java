/*
 * Gives typed access to the views of activity_splash, whose root is a FrameLayout: the image, the
 * JzvdStd player view and the skip text. inflate creates the tree and hands it to bind. bind
 * resolves the three children by id and throws if any is absent. This binding does no playback or
 * timing; it only hands these views to the caller.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import cn.jzvd.JzvdStd;

/**
 * Binding for activity_splash: the launch image, the launch video and the skip button.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSplash;

  /**
   * A player view from the cn.jzvd library; loading and starting media on it is up to the caller.
   */
  @NonNull
  public final JzvdStd jzvdSpash;

  @NonNull
  public final TextView tvSkip;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSplash,
      @NonNull JzvdStd jzvdSpash, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivSplash = ivSplash;
    this.jzvdSpash = jzvdSpash;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attaching stays under the caller's control. When
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; for example, a missing tvSkip ends here with the message
    // naming com.obrora.jiayongandroid:id/tvSkip.
    missingId: {
      id = R.id.ivSplash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.jzvdSpash;
      JzvdStd jzvdSpash = ViewBindings.findChildViewById(rootView, id);
      if (jzvdSpash == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Unlike most of the other bindings, this root must be a FrameLayout; any other root type
      // throws ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, ivSplash, jzvdSpash, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
