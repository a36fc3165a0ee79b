/*
 * Binds item_dialog_choose_fjgj, a LinearLayout row holding a CheckBox and a title TextView. bind
 * resolves cb, then tvTitle, and returns a holder only when both exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the missing id.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

public final class ItemDialogChooseFjgjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding keeps no state of its own. The checked flag is read from and written to this
   * CheckBox directly.
   */
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView tvTitle;

  private ItemDialogChooseFjgjBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cb = cb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogChooseFjgjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogChooseFjgjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_dialog_choose_fjgj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogChooseFjgjBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // cb is checked before tvTitle, so if both are missing the error names cb.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a wrong root type shows up as
      // ClassCastException rather than as a missing view.
      return new ItemDialogChooseFjgjBinding((LinearLayout) rootView, cb, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
