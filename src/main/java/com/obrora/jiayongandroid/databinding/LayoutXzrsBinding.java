/*
 * Binds the layout_xzrs tree: the root LinearLayout, a nested LinearLayout, two ImageViews and
 * three TextViews. inflate creates the tree unattached, adds it to the parent on request, and
 * calls bind. bind looks up the six children in declaration order and stops at the first absent
 * one with a NullPointerException naming it. When all are found, the constructor stores them
 * together with the root, which doubles as llXzrs.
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

public final class LayoutXzrsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivXzrsPlus;

  @NonNull
  public final ImageView ivXzrsSub;

  @NonNull
  public final LinearLayout llXzrs;

  /**
   * A separate LinearLayout found by id inside the root; it is not the root that llXzrs points to.
   */
  @NonNull
  public final LinearLayout llZzfwf;

  @NonNull
  public final TextView tvXzrsBt;

  @NonNull
  public final TextView tvXzrsNumbee;

  @NonNull
  public final TextView tvZzfwfNumber;

  private LayoutXzrsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivXzrsPlus, @NonNull ImageView ivXzrsSub, @NonNull LinearLayout llXzrs, @NonNull LinearLayout llZzfwf, @NonNull TextView tvXzrsBt, @NonNull TextView tvXzrsNumbee, @NonNull TextView tvZzfwfNumber) {
    this.rootView = rootView;
    this.ivXzrsPlus = ivXzrsPlus;
    this.ivXzrsSub = ivXzrsSub;
    this.llXzrs = llXzrs;
    this.llZzfwf = llZzfwf;
    this.tvXzrsBt = tvXzrsBt;
    this.tvXzrsNumbee = tvXzrsNumbee;
    this.tvZzfwfNumber = tvZzfwfNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXzrsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXzrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at parent.addView, since attaching is done by
    // hand rather than by the inflater.
    View root = inflater.inflate(R.layout.layout_xzrs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXzrsBinding bind(@NonNull View rootView) {
    // Taken by casting the root rather than by lookup, because the child search covers only views
    // below the root. getRoot() and llXzrs therefore return one object.
    LinearLayout llXzrs = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.ivXzrsPlus;
      ImageView ivXzrsPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivXzrsPlus == null) {
        break missingId;
      }

      id = R.id.ivXzrsSub;
      ImageView ivXzrsSub = ViewBindings.findChildViewById(rootView, id);
      if (ivXzrsSub == null) {
        break missingId;
      }

      // The nested layout is found like any other child. If it is missing, the ids checked after
      // it (tvXzrsBt and onward) are never looked up.
      id = R.id.llZzfwf;
      LinearLayout llZzfwf = ViewBindings.findChildViewById(rootView, id);
      if (llZzfwf == null) {
        break missingId;
      }

      id = R.id.tvXzrsBt;
      TextView tvXzrsBt = ViewBindings.findChildViewById(rootView, id);
      if (tvXzrsBt == null) {
        break missingId;
      }

      id = R.id.tvXzrsNumbee;
      TextView tvXzrsNumbee = ViewBindings.findChildViewById(rootView, id);
      if (tvXzrsNumbee == null) {
        break missingId;
      }

      id = R.id.tvZzfwfNumber;
      TextView tvZzfwfNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvZzfwfNumber == null) {
        break missingId;
      }
      // Arguments are positional. ivXzrsPlus and ivXzrsSub share a type, as do the three
      // TextViews, so a reordering here would compile and silently swap views.
      return new LayoutXzrsBinding((LinearLayout) rootView, ivXzrsPlus, ivXzrsSub, llXzrs, llZzfwf, tvXzrsBt, tvXzrsNumbee, tvZzfwfNumber);
    }
    // id holds the failed lookup, e.g. R.id.tvXzrsNumbee when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
