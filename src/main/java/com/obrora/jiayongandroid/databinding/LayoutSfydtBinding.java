/*
 * Binds layout_sfydt to typed fields for the root LinearLayout, a pair of BLRadioButtons, a
 * RadioGroup and two TextViews. inflate expands the layout and delegates to bind. bind checks the
 * five children by id in a fixed order and either returns an immutable holder or throws with the
 * first missing view's resource name.
 */
package com.obrora.jiayongandroid.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.noober.background.view.BLRadioButton;

/**
 * All view references are final and set once, so a returned binding never holds a null field.
 */
@SuppressLint("NonConstantResourceId")
public final class LayoutSfydtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, taken from the cast at the start of bind.
   */
  @NonNull
  public final LinearLayout llSfydt;

  /**
   * rbSfydtNo and rbSfydtYes are located separately from rgSfydt, so membership in that group is
   * not verified here.
   */
  @NonNull
  public final BLRadioButton rbSfydtNo;

  @NonNull
  public final BLRadioButton rbSfydtYes;

  @NonNull
  public final RadioGroup rgSfydt;

  @NonNull
  public final TextView tvSfydtBt;

  @NonNull
  public final TextView tvSfydtTitle;

  private LayoutSfydtBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSfydt,
      @NonNull BLRadioButton rbSfydtNo, @NonNull BLRadioButton rbSfydtYes,
      @NonNull RadioGroup rgSfydt, @NonNull TextView tvSfydtBt, @NonNull TextView tvSfydtTitle) {
    this.rootView = rootView;
    this.llSfydt = llSfydt;
    this.rbSfydtNo = rbSfydtNo;
    this.rbSfydtYes = rbSfydtYes;
    this.rgSfydt = rgSfydt;
    this.tvSfydtBt = tvSfydtBt;
    this.tvSfydtTitle = tvSfydtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSfydtBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSfydtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout root; when parent is non-null it also
    // provides layout params.
    View root = inflater.inflate(R.layout.layout_sfydt, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSfydtBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or this cast throws before any lookup runs.
    LinearLayout llSfydt = (LinearLayout) rootView;

    int id;
    // Each failed lookup leaves its own id in id; for example, a null tvSfydtTitle after the other
    // four succeed gives R.id.tvSfydtTitle in the message.
    missingId: {
      id = R.id.rbSfydtNo;
      BLRadioButton rbSfydtNo = ViewBindings.findChildViewById(rootView, id);
      if (rbSfydtNo == null) {
        break missingId;
      }

      id = R.id.rbSfydtYes;
      BLRadioButton rbSfydtYes = ViewBindings.findChildViewById(rootView, id);
      if (rbSfydtYes == null) {
        break missingId;
      }

      id = R.id.rgSfydt;
      RadioGroup rgSfydt = ViewBindings.findChildViewById(rootView, id);
      if (rgSfydt == null) {
        break missingId;
      }

      id = R.id.tvSfydtBt;
      TextView tvSfydtBt = ViewBindings.findChildViewById(rootView, id);
      if (tvSfydtBt == null) {
        break missingId;
      }

      id = R.id.tvSfydtTitle;
      TextView tvSfydtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSfydtTitle == null) {
        break missingId;
      }

      return new LayoutSfydtBinding((LinearLayout) rootView, llSfydt, rbSfydtNo, rbSfydtYes,
          rgSfydt, tvSfydtBt, tvSfydtTitle);
    }
    // getResourceName turns the numeric id into package:id/name text for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
