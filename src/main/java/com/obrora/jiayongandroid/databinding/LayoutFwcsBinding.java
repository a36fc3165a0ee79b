/*
 * Gives typed access to the layout_fwcs views: the root LinearLayout, a BLRadioGroup, three
 * BLRadioButtons and two TextViews, with the BL types coming from the background library. Both
 * inflate overloads create the tree and hand it to bind. bind resolves six children by ID in a
 * fixed order and builds the instance only when all six are present. The first missing child ends
 * binding with a NullPointerException carrying its resource name.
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

public final class LayoutFwcsBinding implements ViewBinding {
  /**
   * Same object as llFwcs; bind supplies the one root for both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFwcs;

  @NonNull
  public final BLRadioGroup rgFwcs;

  @NonNull
  public final TextView tvFwcsBt;

  /**
   * Despite the tv prefix, this and the next two fields are typed as BLRadioButton, and bind looks
   * them up with that type.
   */
  @NonNull
  public final BLRadioButton tvFwcsCheck1;

  @NonNull
  public final BLRadioButton tvFwcsCheck2;

  @NonNull
  public final BLRadioButton tvFwcsCheck3;

  @NonNull
  public final TextView tvFwcsTitle;

  private LayoutFwcsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFwcs,
      @NonNull BLRadioGroup rgFwcs, @NonNull TextView tvFwcsBt,
      @NonNull BLRadioButton tvFwcsCheck1, @NonNull BLRadioButton tvFwcsCheck2,
      @NonNull BLRadioButton tvFwcsCheck3, @NonNull TextView tvFwcsTitle) {
    this.rootView = rootView;
    this.llFwcs = llFwcs;
    this.rgFwcs = rgFwcs;
    this.tvFwcsBt = tvFwcsBt;
    this.tvFwcsCheck1 = tvFwcsCheck1;
    this.tvFwcsCheck2 = tvFwcsCheck2;
    this.tvFwcsCheck3 = tvFwcsCheck3;
    this.tvFwcsTitle = tvFwcsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFwcsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFwcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters, but attachToRoot is false, so the returned view is
    // the layout root rather than the parent. The explicit addView then requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fwcs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFwcsBinding bind(@NonNull View rootView) {
    // ClassCastException is thrown here if the root view is not a LinearLayout.
    LinearLayout llFwcs = (LinearLayout) rootView;

    int id;
    // Lookups run rgFwcs, tvFwcsBt, tvFwcsCheck1, tvFwcsCheck2, tvFwcsCheck3, tvFwcsTitle. Each
    // assigns id first, so leaving the block early keeps the ID that failed.
    missingId: {
      id = R.id.rgFwcs;
      BLRadioGroup rgFwcs = ViewBindings.findChildViewById(rootView, id);
      if (rgFwcs == null) {
        break missingId;
      }

      id = R.id.tvFwcsBt;
      TextView tvFwcsBt = ViewBindings.findChildViewById(rootView, id);
      if (tvFwcsBt == null) {
        break missingId;
      }

      id = R.id.tvFwcsCheck1;
      BLRadioButton tvFwcsCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFwcsCheck1 == null) {
        break missingId;
      }

      id = R.id.tvFwcsCheck2;
      BLRadioButton tvFwcsCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFwcsCheck2 == null) {
        break missingId;
      }

      id = R.id.tvFwcsCheck3;
      BLRadioButton tvFwcsCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFwcsCheck3 == null) {
        break missingId;
      }

      id = R.id.tvFwcsTitle;
      TextView tvFwcsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFwcsTitle == null) {
        break missingId;
      }

      return new LayoutFwcsBinding((LinearLayout) rootView, llFwcs, rgFwcs, tvFwcsBt, tvFwcsCheck1,
          tvFwcsCheck2, tvFwcsCheck3, tvFwcsTitle);
    }
    // Example: if tvFwcsCheck2 is absent, the first three lookups pass, the fourth breaks, and the
    // message ends with a name of the form package:id/tvFwcsCheck2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
