/*
 * Binds the layout_xzyyfwsj tree: a LinearLayout root holding two TextViews found by id. inflate
 * creates the tree and calls bind. bind checks tvYyfwkssjBt, then tvYyfwkssjContent, and throws a
 * NullPointerException naming the first one absent. Otherwise it returns a binding whose
 * llYyfwkssj field is the root itself.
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

public final class LayoutXzyyfwsjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llYyfwkssj;

  @NonNull
  public final TextView tvYyfwkssjBt;

  @NonNull
  public final TextView tvYyfwkssjContent;

  private LayoutXzyyfwsjBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llYyfwkssj, @NonNull TextView tvYyfwkssjBt, @NonNull TextView tvYyfwkssjContent) {
    this.rootView = rootView;
    this.llYyfwkssj = llYyfwkssj;
    this.tvYyfwkssjBt = tvYyfwkssjBt;
    this.tvYyfwkssjContent = tvYyfwkssjContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXzyyfwsjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXzyyfwsjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. A true attachToParent then adds the root to the parent by hand, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.layout_xzyyfwsj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXzyyfwsjBinding bind(@NonNull View rootView) {
    // Cast, not looked up, since the child search covers only views below the root. getRoot() and
    // llYyfwkssj are one view, and a root of another type throws ClassCastException here.
    LinearLayout llYyfwkssj = (LinearLayout) rootView;
    int id;
    missingId: {
      // If both TextViews are missing, the exception names tvYyfwkssjBt, because the first break
      // ends the search.
      id = R.id.tvYyfwkssjBt;
      TextView tvYyfwkssjBt = ViewBindings.findChildViewById(rootView, id);
      if (tvYyfwkssjBt == null) {
        break missingId;
      }

      id = R.id.tvYyfwkssjContent;
      TextView tvYyfwkssjContent = ViewBindings.findChildViewById(rootView, id);
      if (tvYyfwkssjContent == null) {
        break missingId;
      }
      // The two TextViews share a type and are passed by position, so a swap here would compile
      // and cross the fields.
      return new LayoutXzyyfwsjBinding((LinearLayout) rootView, llYyfwkssj, tvYyfwkssjBt, tvYyfwkssjContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
