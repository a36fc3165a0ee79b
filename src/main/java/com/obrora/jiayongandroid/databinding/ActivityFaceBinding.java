package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.obrora.jiayongandroid.widget.camera2.RoundTextureView;

/**
 * Holds the top bar, the round camera preview and the capture button of activity_face.
 */
public final class ActivityFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundTextureView roundTextureView;

  @NonNull
  public final TextView tvTitle;

  private ActivityFaceBinding(@NonNull LinearLayout rootView, @NonNull Button btn, @NonNull ImageView ivBack, @NonNull RoundTextureView roundTextureView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivBack = ivBack;
    this.roundTextureView = roundTextureView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.roundTextureView;
      RoundTextureView roundTextureView = ViewBindings.findChildViewById(rootView, id);
      if (roundTextureView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFaceBinding((LinearLayout) rootView, btn, ivBack, roundTextureView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
