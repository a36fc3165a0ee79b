/*
 * Binds the dialog_home_popup layout, a LinearLayout with four text entries for calling service,
 * help, scan and share. Both inflate overloads end in bind. bind finds the four entries by id and
 * creates the binding only when all exist. Callers attach their own click listeners to the public
 * fields, since this class stores references and adds no behaviour.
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

public final class DialogHomePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCallService;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvShare;

  /**
   * Reachable only from bind, which guarantees that all four entries are non-null.
   */
  private DialogHomePopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCallService, @NonNull TextView tvHelp, @NonNull TextView tvScan,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.tvCallService = tvCallService;
    this.tvHelp = tvHelp;
    this.tvScan = tvScan;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs; had the
    // inflater attached it, parent would be returned instead.
    View root = inflater.inflate(R.layout.dialog_home_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the children under rootView, not rootView itself, so these ids must sit on
      // descendants of the root.
      id = R.id.tvCallService;
      TextView tvCallService = ViewBindings.findChildViewById(rootView, id);
      if (tvCallService == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Works only when the popup's root is a LinearLayout; another root type fails this cast.
      return new DialogHomePopupBinding((LinearLayout) rootView, tvCallService, tvHelp, tvScan,
          tvShare);
    }
    // With all entries present this line is never reached; otherwise id is the first absent entry,
    // checked in the order tvCallService, tvHelp, tvScan, tvShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
