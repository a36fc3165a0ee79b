/*
 * Binds the layout_tjxq tree: the root LinearLayout, plus an EditText and a TextView found by id
 * inside it. inflate creates the tree and calls bind, and bind can also wrap a tree inflated
 * elsewhere. A missing child makes bind throw a NullPointerException that names the child's
 * resource.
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

public final class LayoutTjxqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTjxq;

  @NonNull
  public final LinearLayout llTjxq;

  @NonNull
  public final TextView tvTjxqBt;

  private LayoutTjxqBinding(@NonNull LinearLayout rootView, @NonNull EditText etTjxq, @NonNull LinearLayout llTjxq, @NonNull TextView tvTjxqBt) {
    this.rootView = rootView;
    this.etTjxq = etTjxq;
    this.llTjxq = llTjxq;
    this.tvTjxqBt = tvTjxqBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTjxqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTjxqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given with attachToParent false only lends its layout params to the root. A true
    // flag requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_tjxq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTjxqBinding bind(@NonNull View rootView) {
    // llTjxq is the root itself, taken by cast rather than looked up, so llTjxq and getRoot()
    // return the same view. The child lookups search below the root and would not match it.
    LinearLayout llTjxq = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.etTjxq;
      EditText etTjxq = ViewBindings.findChildViewById(rootView, id);
      if (etTjxq == null) {
        break missingId;
      }

      id = R.id.tvTjxqBt;
      TextView tvTjxqBt = ViewBindings.findChildViewById(rootView, id);
      if (tvTjxqBt == null) {
        break missingId;
      }
      return new LayoutTjxqBinding((LinearLayout) rootView, etTjxq, llTjxq, tvTjxqBt);
    }
    // Reached only through a break. id is the id whose lookup failed, and getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
