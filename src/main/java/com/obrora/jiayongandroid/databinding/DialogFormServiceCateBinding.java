/*
 * Wraps the dialog_form_service_cate layout. Its root is a BLLinearLayout holding a submit button,
 * a close icon, a RecyclerView and a title. inflate creates the tree and delegates to bind. bind
 * checks the four required children in order and throws on the first absent one. The binding only
 * holds view references: list data, adapter and click handling must all be set up by whoever uses
 * it.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.noober.background.view.BLButton;
import com.noober.background.view.BLLinearLayout;

public final class DialogFormServiceCateBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLButton btnSubmit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor; the root and the four children come only from a successful bind.
   */
  private DialogFormServiceCateBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLButton btnSubmit, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrowing the return type to BLLinearLayout lets callers use the library type without casting
   * the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFormServiceCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFormServiceCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if attachToParent is set, parent, which then must be non-null, receives
    // the view just below.
    View root = inflater.inflate(R.layout.dialog_form_service_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFormServiceCateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order btnSubmit, ivClose, recyclerView, tvTitle, and that order decides
      // which id a failure reports.
      id = R.id.btnSubmit;
      BLButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Nothing here gives recyclerView an adapter or layout manager; RecyclerView lays out no
      // items until the caller supplies a LayoutManager.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a BLLinearLayout.
      return new DialogFormServiceCateBinding((BLLinearLayout) rootView, btnSubmit, ivClose,
          recyclerView, tvTitle);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
