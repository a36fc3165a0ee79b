/*
 * Binds the layout_cz14txcm view tree to typed fields: the root LinearLayout, a RadioGroup with
 * two BLRadioButtons from the background library, and two TextViews. Either inflate overload
 * creates the tree and hands it to bind. bind resolves every child by ID before building the
 * instance, so a returned binding never has a null field. A missing child ends binding with a
 * NullPointerException that carries the resource name of the first absent ID.
 */
package com.obrora.jiayongandroid.databinding;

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

public final class LayoutCz14txcmBinding implements ViewBinding {
  /**
   * Holds the same view as llCz14txcm; getRoot returns it as the binding's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCz14txcm;

  @NonNull
  public final BLRadioButton rbCz14txcmNo;

  @NonNull
  public final BLRadioButton rbCz14txcmYes;

  @NonNull
  public final RadioGroup rgCz14txcm;

  @NonNull
  public final TextView tvCz14txcmBt;

  @NonNull
  public final TextView tvCz14txcmTitle;

  private LayoutCz14txcmBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCz14txcm,
      @NonNull BLRadioButton rbCz14txcmNo, @NonNull BLRadioButton rbCz14txcmYes,
      @NonNull RadioGroup rgCz14txcm, @NonNull TextView tvCz14txcmBt,
      @NonNull TextView tvCz14txcmTitle) {
    this.rootView = rootView;
    this.llCz14txcm = llCz14txcm;
    this.rbCz14txcmNo = rbCz14txcmNo;
    this.rbCz14txcmYes = rbCz14txcmYes;
    this.rgCz14txcm = rgCz14txcm;
    this.tvCz14txcmBt = tvCz14txcmBt;
    this.tvCz14txcmTitle = tvCz14txcmTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCz14txcmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCz14txcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root and not the parent, yet still
    // uses the parent for layout parameters. Adding to the parent happens in the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cz14txcm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCz14txcmBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root is not a LinearLayout. The same
    // object is later passed as both rootView and llCz14txcm.
    LinearLayout llCz14txcm = (LinearLayout) rootView;

    int id;
    // Checks run in order rbCz14txcmNo, rbCz14txcmYes, rgCz14txcm, tvCz14txcmBt, tvCz14txcmTitle.
    // Each step sets id before searching, so leaving the block early keeps the ID that failed.
    missingId: {
      id = R.id.rbCz14txcmNo;
      BLRadioButton rbCz14txcmNo = ViewBindings.findChildViewById(rootView, id);
      if (rbCz14txcmNo == null) {
        break missingId;
      }

      id = R.id.rbCz14txcmYes;
      BLRadioButton rbCz14txcmYes = ViewBindings.findChildViewById(rootView, id);
      if (rbCz14txcmYes == null) {
        break missingId;
      }

      id = R.id.rgCz14txcm;
      RadioGroup rgCz14txcm = ViewBindings.findChildViewById(rootView, id);
      if (rgCz14txcm == null) {
        break missingId;
      }

      id = R.id.tvCz14txcmBt;
      TextView tvCz14txcmBt = ViewBindings.findChildViewById(rootView, id);
      if (tvCz14txcmBt == null) {
        break missingId;
      }

      id = R.id.tvCz14txcmTitle;
      TextView tvCz14txcmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCz14txcmTitle == null) {
        break missingId;
      }

      return new LayoutCz14txcmBinding((LinearLayout) rootView, llCz14txcm, rbCz14txcmNo,
          rbCz14txcmYes, rgCz14txcm, tvCz14txcmBt, tvCz14txcmTitle);
    }
    // Example: with rgCz14txcm absent but both buttons found, the third check breaks, and the
    // message ends with a name of the form package:id/rgCz14txcm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
