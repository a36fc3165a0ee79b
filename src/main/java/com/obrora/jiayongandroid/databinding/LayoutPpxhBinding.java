/*
 * Binds layout_ppxh to typed fields: the root LinearLayout, two TextViews and one EditText.
 * inflate expands the layout and delegates to bind, which returns a holder only when all three
 * children are found by id and otherwise throws, naming the one that is missing.
 */
package com.obrora.jiayongandroid.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

@SuppressLint("NonConstantResourceId")
public final class LayoutPpxhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, since bind casts the root for both.
   */
  @NonNull
  public final LinearLayout llPpxh;

  @NonNull
  public final TextView tvPpxhBt;

  /**
   * Typed as an EditText, so callers can read and change the user's input through this field.
   */
  @NonNull
  public final EditText tvPpxhPrice;

  @NonNull
  public final TextView tvPpxhTitle;

  private LayoutPpxhBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPpxh,
      @NonNull TextView tvPpxhBt, @NonNull EditText tvPpxhPrice, @NonNull TextView tvPpxhTitle) {
    this.rootView = rootView;
    this.llPpxh = llPpxh;
    this.tvPpxhBt = tvPpxhBt;
    this.tvPpxhPrice = tvPpxhPrice;
    this.tvPpxhTitle = tvPpxhTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPpxhBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPpxhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself; a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.layout_ppxh, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPpxhBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException, before any child
    // lookup.
    LinearLayout llPpxh = (LinearLayout) rootView;

    int id;
    // Lookups run in a fixed order, and id keeps the last one tried. If tvPpxhBt is found but
    // tvPpxhPrice is null, the break leaves id equal to R.id.tvPpxhPrice.
    missingId: {
      id = R.id.tvPpxhBt;
      TextView tvPpxhBt = ViewBindings.findChildViewById(rootView, id);
      if (tvPpxhBt == null) {
        break missingId;
      }

      id = R.id.tvPpxhPrice;
      EditText tvPpxhPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPpxhPrice == null) {
        break missingId;
      }

      id = R.id.tvPpxhTitle;
      TextView tvPpxhTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPpxhTitle == null) {
        break missingId;
      }

      return new LayoutPpxhBinding((LinearLayout) rootView, llPpxh, tvPpxhBt, tvPpxhPrice,
          tvPpxhTitle);
    }
    // Turns the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
