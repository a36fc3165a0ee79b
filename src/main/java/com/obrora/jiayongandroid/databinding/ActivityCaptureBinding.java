/*
 * Binds the activity_capture layout, rooted at a RelativeLayout, to sixteen typed child
 * references: a SurfaceView, six ImageViews, three TextViews, three LinearLayouts, two nested
 * RelativeLayouts and a ToggleButton. inflate inflates without attaching, optionally adds the
 * result to a parent, and hands it to bind. bind resolves each child by id in alphabetical order
 * and builds the binding only when all sixteen are found; otherwise it throws for the first absent
 * id. No view here is bound through a nested binding.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

/**
 * Field names are the camel-case forms of the snake_case ids, so R.id.iv_shadow_left becomes
 * ivShadowLeft.
 */
public final class ActivityCaptureBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the exact view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final RelativeLayout captureCropView;

  @NonNull
  public final SurfaceView capturePreview;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivShadowLeft;

  @NonNull
  public final ImageView ivShadowRight;

  @NonNull
  public final ImageView ivShadowTop;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final LinearLayout llShadowBottom;

  @NonNull
  public final ImageView scanLine;

  @NonNull
  public final ToggleButton tbLight;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are matched by position. Six are ImageViews and three each are LinearLayouts and
   * TextViews, so swapping two of one type in the call from bind would compile and silently
   * misassign fields.
   */
  private ActivityCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout captureContainer, @NonNull RelativeLayout captureCropView,
      @NonNull SurfaceView capturePreview, @NonNull ImageView imgBack, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivShadowLeft, @NonNull ImageView ivShadowRight,
      @NonNull ImageView ivShadowTop, @NonNull LinearLayout llAlbum, @NonNull LinearLayout llLight,
      @NonNull LinearLayout llShadowBottom, @NonNull ImageView scanLine,
      @NonNull ToggleButton tbLight, @NonNull TextView tvAlbum, @NonNull TextView tvLight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.captureContainer = captureContainer;
    this.captureCropView = captureCropView;
    this.capturePreview = capturePreview;
    this.imgBack = imgBack;
    this.ivAlbum = ivAlbum;
    this.ivShadowLeft = ivShadowLeft;
    this.ivShadowRight = ivShadowRight;
    this.ivShadowTop = ivShadowTop;
    this.llAlbum = llAlbum;
    this.llLight = llLight;
    this.llShadowBottom = llShadowBottom;
    this.scanLine = scanLine;
    this.tbLight = tbLight;
    this.tvAlbum = tvAlbum;
    this.tvLight = tvLight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own RelativeLayout instead of
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.capture_container;
      RelativeLayout captureContainer = ViewBindings.findChildViewById(rootView, id);
      if (captureContainer == null) {
        break missingId;
      }

      id = R.id.capture_crop_view;
      RelativeLayout captureCropView = ViewBindings.findChildViewById(rootView, id);
      if (captureCropView == null) {
        break missingId;
      }

      id = R.id.capture_preview;
      // The generic lookup casts at this assignment, so a view of another type under
      // capture_preview throws ClassCastException here instead of taking the missing-view path.
      SurfaceView capturePreview = ViewBindings.findChildViewById(rootView, id);
      if (capturePreview == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_shadow_left;
      ImageView ivShadowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivShadowLeft == null) {
        break missingId;
      }

      id = R.id.iv_shadow_right;
      ImageView ivShadowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivShadowRight == null) {
        break missingId;
      }

      id = R.id.iv_shadow_top;
      ImageView ivShadowTop = ViewBindings.findChildViewById(rootView, id);
      if (ivShadowTop == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_light;
      LinearLayout llLight = ViewBindings.findChildViewById(rootView, id);
      if (llLight == null) {
        break missingId;
      }

      id = R.id.ll_shadow_bottom;
      LinearLayout llShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (llShadowBottom == null) {
        break missingId;
      }

      id = R.id.scan_line;
      // Worked case: if the first eleven lookups succeed and scan_line is absent, id is
      // R.id.scan_line at the break, and tb_light, tv_album, tv_light and tv_title are never
      // looked up.
      ImageView scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      id = R.id.tb_light;
      ToggleButton tbLight = ViewBindings.findChildViewById(rootView, id);
      if (tbLight == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast unchecked, so bind fails with ClassCastException when given a view that
      // is not a RelativeLayout.
      return new ActivityCaptureBinding((RelativeLayout) rootView, captureContainer,
          captureCropView, capturePreview, imgBack, ivAlbum, ivShadowLeft, ivShadowRight,
          ivShadowTop, llAlbum, llLight, llShadowBottom, scanLine, tbLight, tvAlbum, tvLight,
          tvTitle);
    }
    // Reached only through a break, so id still holds the last id assigned, which is the one that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers catching by type get a NullPointerException, with a message like "Missing required
    // view with ID: com.obrora.jiayongandroid:id/tb_light".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
