/*
 * Binds the layout_xsj tree: a LinearLayout root holding a TextView and an EditText, each found by
 * id. inflate creates the tree and defers to bind, which checks the two children in order. It
 * throws a NullPointerException naming the first one absent, otherwise it wraps all three views.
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

public final class LayoutXsjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llXsj;

  @NonNull
  public final TextView tvXsjBt;

  /**
   * This is an EditText despite its tv prefix. findChildViewById returns whatever view carries the
   * id, so a plain TextView under tvXsjPrice would fail with ClassCastException at the assignment
   * in bind.
   */
  @NonNull
  public final EditText tvXsjPrice;

  private LayoutXsjBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llXsj, @NonNull TextView tvXsjBt, @NonNull EditText tvXsjPrice) {
    this.rootView = rootView;
    this.llXsj = llXsj;
    this.tvXsjBt = tvXsjBt;
    this.tvXsjPrice = tvXsjPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXsjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXsjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must not be null, since the root is added to it by hand
    // after inflating unattached.
    View root = inflater.inflate(R.layout.layout_xsj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXsjBinding bind(@NonNull View rootView) {
    // llXsj and getRoot() are the same LinearLayout. A root of another type throws
    // ClassCastException before any child is checked.
    LinearLayout llXsj = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.tvXsjBt;
      TextView tvXsjBt = ViewBindings.findChildViewById(rootView, id);
      if (tvXsjBt == null) {
        break missingId;
      }

      id = R.id.tvXsjPrice;
      EditText tvXsjPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvXsjPrice == null) {
        break missingId;
      }
      return new LayoutXsjBinding((LinearLayout) rootView, llXsj, tvXsjBt, tvXsjPrice);
    }
    // id still holds the lookup that broke out, so the message names the first missing child, e.g.
    // tvXsjBt when neither child exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
