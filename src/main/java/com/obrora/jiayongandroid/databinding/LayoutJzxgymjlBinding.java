/*
 * Binds the layout_jzxgymjl resource to typed view fields. Both inflate overloads expand the
 * layout and pass its root to bind. bind looks up each required child by id and either builds an
 * immutable holder or throws, naming the first view it could not find. The root LinearLayout is
 * held twice: privately for getRoot and publicly as llJzxgymjl.
 */
package com.obrora.jiayongandroid.databinding;

import android.annotation.SuppressLint;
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
import com.noober.background.view.BLRadioButton;

/**
 * Every field is final and set once by the private constructor, so an instance exists only after
 * bind has found all four children.
 */
@SuppressLint("NonConstantResourceId")
public final class LayoutJzxgymjlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the layout root for both.
   */
  @NonNull
  public final LinearLayout llJzxgymjl;

  @NonNull
  public final BLRadioButton rbJzxgymjlYes;

  /**
   * Typed as a plain LinearLayout, so only LinearLayout methods are available through this field.
   */
  @NonNull
  public final LinearLayout rgJzxgymjl;

  @NonNull
  public final TextView tvJzxgymjlBt;

  @NonNull
  public final TextView tvJzxgymjlTitle;

  private LayoutJzxgymjlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llJzxgymjl,
      @NonNull BLRadioButton rbJzxgymjlYes, @NonNull LinearLayout rgJzxgymjl,
      @NonNull TextView tvJzxgymjlBt, @NonNull TextView tvJzxgymjlTitle) {
    this.rootView = rootView;
    this.llJzxgymjl = llJzxgymjl;
    this.rbJzxgymjlYes = rbJzxgymjlYes;
    this.rgJzxgymjl = rgJzxgymjl;
    this.tvJzxgymjlBt = tvJzxgymjlBt;
    this.tvJzxgymjlTitle = tvJzxgymjlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJzxgymjlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJzxgymjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so the call returns the layout's own root
    // rather than the parent, and bind receives that root.
    View root = inflater.inflate(R.layout.layout_jzxgymjl, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJzxgymjlBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout root is not a LinearLayout.
    LinearLayout llJzxgymjl = (LinearLayout) rootView;

    int id;
    // Each lookup stores its resource id in id before the null check, and a null result breaks out
    // of the block; for example, if rbJzxgymjlYes is found but rgJzxgymjl is not, id is left as
    // R.id.rgJzxgymjl for the message below.
    missingId: {
      id = R.id.rbJzxgymjlYes;
      BLRadioButton rbJzxgymjlYes = ViewBindings.findChildViewById(rootView, id);
      if (rbJzxgymjlYes == null) {
        break missingId;
      }

      id = R.id.rgJzxgymjl;
      LinearLayout rgJzxgymjl = ViewBindings.findChildViewById(rootView, id);
      if (rgJzxgymjl == null) {
        break missingId;
      }

      id = R.id.tvJzxgymjlBt;
      TextView tvJzxgymjlBt = ViewBindings.findChildViewById(rootView, id);
      if (tvJzxgymjlBt == null) {
        break missingId;
      }

      id = R.id.tvJzxgymjlTitle;
      TextView tvJzxgymjlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJzxgymjlTitle == null) {
        break missingId;
      }

      return new LayoutJzxgymjlBinding((LinearLayout) rootView, llJzxgymjl, rbJzxgymjlYes,
          rgJzxgymjl, tvJzxgymjlBt, tvJzxgymjlTitle);
    }
    // getResourceName gives the full package:id/name form, so the exception names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
