/*
 * Binds the layout_xzsl tree: a LinearLayout root holding an EditText, two ImageViews and a
 * TextView. inflate creates the tree and calls bind. bind checks the four children in declaration
 * order, throwing a NullPointerException that names the first absent one, and otherwise wraps them
 * with the root. The root is also exposed as llXzsl.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

public final class LayoutXzslBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText, so callers both read and write its text. A non-EditText view under this id would
   * fail the cast at the assignment in bind.
   */
  @NonNull
  public final EditText etXzslNumbee;

  @NonNull
  public final ImageView ivXzslPlus;

  @NonNull
  public final ImageView ivXzslSub;

  @NonNull
  public final LinearLayout llXzsl;

  @NonNull
  public final TextView tvXzslBt;

  private LayoutXzslBinding(@NonNull LinearLayout rootView, @NonNull EditText etXzslNumbee, @NonNull ImageView ivXzslPlus, @NonNull ImageView ivXzslSub, @NonNull LinearLayout llXzsl, @NonNull TextView tvXzslBt) {
    this.rootView = rootView;
    this.etXzslNumbee = etXzslNumbee;
    this.ivXzslPlus = ivXzslPlus;
    this.ivXzslSub = ivXzslSub;
    this.llXzsl = llXzsl;
    this.tvXzslBt = tvXzslBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXzslBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXzslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here affects only the root's layout params. Attaching happens afterward by
    // hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_xzsl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXzslBinding bind(@NonNull View rootView) {
    // The root cast comes before any lookup. A non-LinearLayout root throws ClassCastException
    // rather than a missing-view error.
    LinearLayout llXzsl = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.etXzslNumbee;
      EditText etXzslNumbee = ViewBindings.findChildViewById(rootView, id);
      if (etXzslNumbee == null) {
        break missingId;
      }

      id = R.id.ivXzslPlus;
      ImageView ivXzslPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivXzslPlus == null) {
        break missingId;
      }

      id = R.id.ivXzslSub;
      ImageView ivXzslSub = ViewBindings.findChildViewById(rootView, id);
      if (ivXzslSub == null) {
        break missingId;
      }

      id = R.id.tvXzslBt;
      TextView tvXzslBt = ViewBindings.findChildViewById(rootView, id);
      if (tvXzslBt == null) {
        break missingId;
      }
      // ivXzslPlus and ivXzslSub are passed by position and share a type, so swapping them would
      // compile and bind each field to the other image.
      return new LayoutXzslBinding((LinearLayout) rootView, etXzslNumbee, ivXzslPlus, ivXzslSub, llXzsl, tvXzslBt);
    }
    // id still holds the failed lookup; getResourceName turns it into the resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
