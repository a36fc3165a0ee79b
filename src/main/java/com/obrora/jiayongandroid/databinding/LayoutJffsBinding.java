/*
 * Holds typed references to the views of layout_jffs: a radio group, three radio buttons, two text
 * views and a LinearLayout named llRootView, all found under a LinearLayout root. The root itself
 * is exposed as llJffs. Either inflate method delegates to bind, which looks up the seven children
 * in field order and builds an instance only if every one is present.
 */
package com.obrora.jiayongandroid.databinding;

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
import com.noober.background.view.BLRadioGroup;

public final class LayoutJffsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root into it.
   */
  @NonNull
  public final LinearLayout llJffs;

  /**
   * Despite its name, this view is found by id among the root's descendants and is a different
   * view from rootView and llJffs.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final BLRadioGroup rgJffs;

  @NonNull
  public final TextView tvJffsBt;

  /**
   * Each radio button is bound by its own id, so callers can reach a button directly without going
   * through rgJffs.
   */
  @NonNull
  public final BLRadioButton tvJffsCheck1;

  @NonNull
  public final BLRadioButton tvJffsCheck2;

  @NonNull
  public final BLRadioButton tvJffsCheck3;

  @NonNull
  public final TextView tvJffsTitle;

  private LayoutJffsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llJffs,
      @NonNull LinearLayout llRootView, @NonNull BLRadioGroup rgJffs, @NonNull TextView tvJffsBt,
      @NonNull BLRadioButton tvJffsCheck1, @NonNull BLRadioButton tvJffsCheck2,
      @NonNull BLRadioButton tvJffsCheck3, @NonNull TextView tvJffsTitle) {
    this.rootView = rootView;
    this.llJffs = llJffs;
    this.llRootView = llRootView;
    this.rgJffs = rgJffs;
    this.tvJffsBt = tvJffsBt;
    this.tvJffsCheck1 = tvJffsCheck1;
    this.tvJffsCheck2 = tvJffsCheck2;
    this.tvJffsCheck3 = tvJffsCheck3;
    this.tvJffsTitle = tvJffsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJffsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned by getRoot() is detached, and its layout_ attributes are not yet applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams; whether the view is attached depends on
    // attachToParent in the branch below.
    View root = inflater.inflate(R.layout.layout_jffs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJffsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a LinearLayout fails here before any child is
      // searched for.
      LinearLayout llJffs = (LinearLayout) rootView;

      id = R.id.llRootView;
      LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.rgJffs;
      BLRadioGroup rgJffs = ViewBindings.findChildViewById(rootView, id);
      if (rgJffs == null) {
        break missingId;
      }

      id = R.id.tvJffsBt;
      TextView tvJffsBt = ViewBindings.findChildViewById(rootView, id);
      if (tvJffsBt == null) {
        break missingId;
      }

      // For example, if the layout lacks tvJffsCheck2, the search for tvJffsCheck1 succeeds, the
      // next break leaves id at R.id.tvJffsCheck2, and tvJffsCheck3 and tvJffsTitle are never
      // searched for.
      id = R.id.tvJffsCheck1;
      BLRadioButton tvJffsCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (tvJffsCheck1 == null) {
        break missingId;
      }

      id = R.id.tvJffsCheck2;
      BLRadioButton tvJffsCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (tvJffsCheck2 == null) {
        break missingId;
      }

      id = R.id.tvJffsCheck3;
      BLRadioButton tvJffsCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (tvJffsCheck3 == null) {
        break missingId;
      }

      id = R.id.tvJffsTitle;
      TextView tvJffsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJffsTitle == null) {
        break missingId;
      }

      return new LayoutJffsBinding((LinearLayout) rootView, llJffs, llRootView, rgJffs, tvJffsBt,
          tvJffsCheck1, tvJffsCheck2, tvJffsCheck3, tvJffsTitle);
    }
    // Only the first absent id appears in the message, so a layout missing several views reports
    // them one at a time across repeated runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
