/*
 * Binds the state_empty_layout layout, a LinearLayout root with a status TextView and an
 * ImageView, to typed fields. inflate creates the views and passes the root to bind. bind requires
 * both child ids and throws a NullPointerException naming the first one that is missing.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

public final class StateEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyStatusTextView;

  @NonNull
  public final ImageView ivNoData;

  private StateEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyStatusTextView, @NonNull ImageView ivNoData) {
    this.rootView = rootView;
    this.emptyStatusTextView = emptyStatusTextView;
    this.ivNoData = ivNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; the parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.state_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateEmptyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order; if emptyStatusTextView is missing, ivNoData is never searched for.
    missingId: {
      id = R.id.emptyStatusTextView;
      TextView emptyStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatusTextView == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new StateEmptyLayoutBinding((LinearLayout) rootView, emptyStatusTextView, ivNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/name form of the failing id for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
