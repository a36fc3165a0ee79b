/*
 * Holds typed references to the views of layout_gzxwjssj: three text views under a LinearLayout
 * root, which is also stored as llGzxwjssj. Either inflate method delegates to bind, which builds
 * an instance only when every child is found.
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

public final class LayoutGzxwjssjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the root view itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout llGzxwjssj;

  @NonNull
  public final TextView tvGzxwjssjBt;

  @NonNull
  public final TextView tvGzxwjssjContent;

  @NonNull
  public final TextView tvGzxwjssjTitle;

  private LayoutGzxwjssjBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGzxwjssj, @NonNull TextView tvGzxwjssjBt,
      @NonNull TextView tvGzxwjssjContent, @NonNull TextView tvGzxwjssjTitle) {
    this.rootView = rootView;
    this.llGzxwjssj = llGzxwjssj;
    this.tvGzxwjssjBt = tvGzxwjssjBt;
    this.tvGzxwjssjContent = tvGzxwjssjContent;
    this.tvGzxwjssjTitle = tvGzxwjssjTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGzxwjssjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGzxwjssjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView means bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_gzxwjssj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGzxwjssjBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child lookup.
      LinearLayout llGzxwjssj = (LinearLayout) rootView;

      id = R.id.tvGzxwjssjBt;
      TextView tvGzxwjssjBt = ViewBindings.findChildViewById(rootView, id);
      if (tvGzxwjssjBt == null) {
        break missingId;
      }

      id = R.id.tvGzxwjssjContent;
      TextView tvGzxwjssjContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGzxwjssjContent == null) {
        break missingId;
      }

      id = R.id.tvGzxwjssjTitle;
      TextView tvGzxwjssjTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGzxwjssjTitle == null) {
        break missingId;
      }

      return new LayoutGzxwjssjBinding((LinearLayout) rootView, llGzxwjssj, tvGzxwjssjBt,
          tvGzxwjssjContent, tvGzxwjssjTitle);
    }
    // For example, with tvGzxwjssjBt and tvGzxwjssjContent present but tvGzxwjssjTitle absent, the
    // third break leaves id at R.id.tvGzxwjssjTitle, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
