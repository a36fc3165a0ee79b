/*
 * Binds layout_sfxyfp to typed fields: the root LinearLayout, two BLRadioButtons, a RadioGroup and
 * two TextViews. The inflate overloads expand the layout and pass its root to bind. bind resolves
 * the five children by id in order and builds the holder, or throws naming the first one that is
 * absent.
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
 * Immutable holder; the private constructor runs only after every required view has been resolved.
 */
@SuppressLint("NonConstantResourceId")
public final class LayoutSfxyfpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the layout root itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout llSfxyfp;

  /**
   * Found by its own id independently of rgSfxyfp, so bind does not check that either button sits
   * inside that group.
   */
  @NonNull
  public final BLRadioButton rbSfxyfpNo;

  @NonNull
  public final BLRadioButton rbSfxyfpYes;

  /**
   * Typed as a plain RadioGroup while its buttons are BLRadioButton, both from the background
   * library.
   */
  @NonNull
  public final RadioGroup rgSfxyfp;

  @NonNull
  public final TextView tvSfxyfpBt;

  @NonNull
  public final TextView tvSfxyfpTitle;

  private LayoutSfxyfpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSfxyfp,
      @NonNull BLRadioButton rbSfxyfpNo, @NonNull BLRadioButton rbSfxyfpYes,
      @NonNull RadioGroup rgSfxyfp, @NonNull TextView tvSfxyfpBt,
      @NonNull TextView tvSfxyfpTitle) {
    this.rootView = rootView;
    this.llSfxyfp = llSfxyfp;
    this.rbSfxyfpNo = rbSfxyfpNo;
    this.rbSfxyfpYes = rbSfxyfpYes;
    this.rgSfxyfp = rgSfxyfp;
    this.tvSfxyfpBt = tvSfxyfpBt;
    this.tvSfxyfpTitle = tvSfxyfpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSfxyfpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSfxyfpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the layout root is what gets returned and bound.
    View root = inflater.inflate(R.layout.layout_sfxyfp, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSfxyfpBinding bind(@NonNull View rootView) {
    // Throws ClassCastException up front if the root is not a LinearLayout.
    LinearLayout llSfxyfp = (LinearLayout) rootView;

    int id;
    // id is overwritten before each lookup. If both buttons are found but rgSfxyfp is null, the
    // break leaves id as R.id.rgSfxyfp. A child with the right id but the wrong class throws
    // ClassCastException on assignment instead.
    missingId: {
      id = R.id.rbSfxyfpNo;
      BLRadioButton rbSfxyfpNo = ViewBindings.findChildViewById(rootView, id);
      if (rbSfxyfpNo == null) {
        break missingId;
      }

      id = R.id.rbSfxyfpYes;
      BLRadioButton rbSfxyfpYes = ViewBindings.findChildViewById(rootView, id);
      if (rbSfxyfpYes == null) {
        break missingId;
      }

      id = R.id.rgSfxyfp;
      RadioGroup rgSfxyfp = ViewBindings.findChildViewById(rootView, id);
      if (rgSfxyfp == null) {
        break missingId;
      }

      id = R.id.tvSfxyfpBt;
      TextView tvSfxyfpBt = ViewBindings.findChildViewById(rootView, id);
      if (tvSfxyfpBt == null) {
        break missingId;
      }

      id = R.id.tvSfxyfpTitle;
      TextView tvSfxyfpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSfxyfpTitle == null) {
        break missingId;
      }

      return new LayoutSfxyfpBinding((LinearLayout) rootView, llSfxyfp, rbSfxyfpNo, rbSfxyfpYes,
          rgSfxyfp, tvSfxyfpBt, tvSfxyfpTitle);
    }
    // Reached only by a break, so id is always the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
