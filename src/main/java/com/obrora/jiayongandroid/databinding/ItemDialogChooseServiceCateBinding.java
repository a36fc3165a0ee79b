/*
 * Gives typed access to the five views of the item_dialog_choose_service_cate layout, whose root
 * is a LinearLayout. Both inflate overloads end in bind, and bind can also take a view that was
 * already inflated. bind resolves every child before it builds the object, so a returned binding
 * has all its fields set. If a child is missing, bind throws an exception that names its id.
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

public final class ItemDialogChooseServiceCateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final EditText tvNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private ItemDialogChooseServiceCateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlus, @NonNull ImageView ivSub, @NonNull EditText tvNumber,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivPlus = ivPlus;
    this.ivSub = ivSub;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogChooseServiceCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogChooseServiceCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater here. Passing parent only lets it build layout
    // params for the root, and addView below does the attaching. With attachToParent true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_dialog_choose_service_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogChooseServiceCateBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out, so only one missing id is
    // reported. For example, if ivSub and tvUnit are both absent, the message names ivSub.
    missingId: {
      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivSub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      EditText tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ItemDialogChooseServiceCateBinding((LinearLayout) rootView, ivPlus, ivSub,
          tvNumber, tvTitle, tvUnit);
    }
    // This line is reached only through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
