/*
 * Binds the screen that pairs a top bar with a WebView. inflate creates
 * activity_settings_system_message_info, and bind finds the two children by id, wraps the bar in
 * its own binding, and returns an object only when both exist.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

public final class ActivitySettingsSystemMessageInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the one place that supplies these arguments, all already checked for null.
   */
  private ActivitySettingsSystemMessageInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopbarBinding appBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsSystemMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsSystemMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the new root; attaching, when asked,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings_system_message_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsSystemMessageInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.webView;
      // The WebView is only found and stored here; any settings or content loading is left to the
      // caller.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivitySettingsSystemMessageInfoBinding((LinearLayout) rootView, binding_appBar,
          webView);
    }
    // Reached only by a break, with id holding whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
