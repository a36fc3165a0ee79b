/*
 * Holds typed references to the views of layout_fwmj: the root LinearLayout, which is also exposed
 * as llFwmj, two text views and one EditText. The inflate methods build the tree and hand it to
 * bind, which requires all three children to be present.
 */
package com.obrora.jiayongandroid.databinding;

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

public final class LayoutFwmjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFwmj;

  @NonNull
  public final TextView tvFwmjBt;

  /**
   * Although the name starts with tv, this field is typed EditText, so callers can read and change
   * its editable text.
   */
  @NonNull
  public final EditText tvFwmjPrice;

  @NonNull
  public final TextView tvFwmjTitle;

  private LayoutFwmjBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFwmj,
      @NonNull TextView tvFwmjBt, @NonNull EditText tvFwmjPrice, @NonNull TextView tvFwmjTitle) {
    this.rootView = rootView;
    this.llFwmj = llFwmj;
    this.tvFwmjBt = tvFwmjBt;
    this.tvFwmjPrice = tvFwmjPrice;
    this.tvFwmjTitle = tvFwmjTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFwmjBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching, so the caller is responsible for placing
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFwmjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fwmj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFwmjBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      LinearLayout llFwmj = (LinearLayout) rootView;

      id = R.id.tvFwmjBt;
      TextView tvFwmjBt = ViewBindings.findChildViewById(rootView, id);
      if (tvFwmjBt == null) {
        break missingId;
      }

      id = R.id.tvFwmjPrice;
      // The generic return type is inferred from this declaration, so a view with this id that is
      // a plain TextView rather than an EditText fails with ClassCastException on assignment, not
      // with the missing-view exception.
      EditText tvFwmjPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFwmjPrice == null) {
        break missingId;
      }

      id = R.id.tvFwmjTitle;
      TextView tvFwmjTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFwmjTitle == null) {
        break missingId;
      }

      return new LayoutFwmjBinding((LinearLayout) rootView, llFwmj, tvFwmjBt, tvFwmjPrice,
          tvFwmjTitle);
    }
    // This line runs only after a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
