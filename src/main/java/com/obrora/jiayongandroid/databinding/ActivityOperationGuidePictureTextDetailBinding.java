/*
 * Binds the activity_operation_guide_picture_text_detail layout, whose LinearLayout root holds an
 * included top bar and a WebView. Inflation always ends in bind, which checks appBar first and
 * wraps it in a ViewTopbarBinding, then checks webview. The first absent ID ends construction with
 * a NullPointerException naming it.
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

public final class ActivityOperationGuidePictureTextDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopbarBinding appBar;

  /**
   * bind requires the view with ID webview to be a WebView; any other class makes the typed
   * assignment throw ClassCastException.
   */
  @NonNull
  public final WebView webview;

  private ActivityOperationGuidePictureTextDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopbarBinding appBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperationGuidePictureTextDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the returned root is detached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationGuidePictureTextDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_operation_guide_picture_text_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationGuidePictureTextDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; on failure, id holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a LinearLayout, matching the type getRoot
      // returns.
      return new ActivityOperationGuidePictureTextDetailBinding((LinearLayout) rootView,
          binding_appBar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With appBar present but webview absent, id holds R.id.webview and the message ends in
    // :id/webview.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
