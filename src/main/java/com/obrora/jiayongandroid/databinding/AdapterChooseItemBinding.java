/*
 * Wraps adapter_choose_item, a LinearLayout root holding tvItem and viewLine, as typed fields.
 * Both inflate overloads end in bind, which requires both ids to be present.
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

/**
 * Binding for adapter_choose_item: one choice text and the divider under it.
 */
public final class AdapterChooseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItem;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.viewLine; only its presence is
   * checked.
   */
  @NonNull
  public final View viewLine;

  private AdapterChooseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItem,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvItem = tvItem;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the item root. A true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChooseItemBinding bind(@NonNull View rootView) {
    int id;
    // tvItem is looked up first, so if both ids are missing the message names tvItem.
    missingId: {
      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AdapterChooseItemBinding((LinearLayout) rootView, tvItem, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
