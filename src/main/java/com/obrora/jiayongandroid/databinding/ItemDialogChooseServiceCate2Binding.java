/*
 * Binds item_dialog_choose_service_cate2, a LinearLayout row with a CheckBox and a title TextView.
 * It exposes the same fields as ItemDialogChooseFjgjBinding, but each class inflates and checks
 * its own layout, so one cannot bind the other's views. bind resolves cb, then tvTitle, and throws
 * naming the first missing id.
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

public final class ItemDialogChooseServiceCate2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so the view found under R.id.cb must be a CheckBox or its subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView tvTitle;

  private ItemDialogChooseServiceCate2Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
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
  public static ItemDialogChooseServiceCate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogChooseServiceCate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the row root, not the parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_choose_service_cate2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogChooseServiceCate2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // cb is looked up first, then tvTitle. On a break, id names whichever lookup returned null.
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

      // Both children are non-null here, and the cast requires the layout root to be a
      // LinearLayout.
      return new ItemDialogChooseServiceCate2Binding((LinearLayout) rootView, cb, tvTitle);
    }
    // The failing id is turned into its resource name; the thrown type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
