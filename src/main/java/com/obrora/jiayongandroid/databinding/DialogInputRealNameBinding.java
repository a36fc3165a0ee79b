/*
 * Maps the dialog_input_real_name layout onto a root LinearLayout, an EditText, an ImageView and
 * two TextViews. Callers either inflate through one of the two inflate methods or pass an existing
 * root to bind. Both paths check every child before a binding is made, and a failed lookup ends in
 * a NullPointerException that names the missing ID rather than leaving a field null.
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

public final class DialogInputRealNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogInputRealNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etRealName,
      @NonNull ImageView ivClose, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etRealName = etRealName;
    this.ivClose = ivClose;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added by hand, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_input_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputRealNameBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The checks run etRealName, ivClose, tvOk, tvTitle. If ivClose alone is missing, id equals
      // R.id.ivClose at the break.
      id = R.id.etRealName;
      EditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children are known to be non-null here. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogInputRealNameBinding((LinearLayout) rootView, etRealName, ivClose, tvOk,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, for example ending in "id/ivClose".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
