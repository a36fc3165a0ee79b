/*
 * Binds layout_sctp to typed fields for the root LinearLayout, a RecyclerView and two TextViews.
 * inflate expands the layout and hands its root to bind. bind looks up the three children by id
 * and returns a holder, or throws naming the first missing one.
 */
package com.obrora.jiayongandroid.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

@SuppressLint("NonConstantResourceId")
public final class LayoutSctpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view as rootView, produced by the same cast in bind.
   */
  @NonNull
  public final LinearLayout llSctp;

  /**
   * No adapter or layout manager is set in this class; a caller must supply both before the list
   * can show items.
   */
  @NonNull
  public final RecyclerView rvSctp;

  @NonNull
  public final TextView tvSctpBt;

  @NonNull
  public final TextView tvSctpTitle;

  private LayoutSctpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSctp,
      @NonNull RecyclerView rvSctp, @NonNull TextView tvSctpBt, @NonNull TextView tvSctpTitle) {
    this.rootView = rootView;
    this.llSctp = llSctp;
    this.rvSctp = rvSctp;
    this.tvSctpBt = tvSctpBt;
    this.tvSctpTitle = tvSctpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSctpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSctpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the return value is the layout root; a given parent still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.layout_sctp, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent causes NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSctpBinding bind(@NonNull View rootView) {
    // Casting first means a wrong root type fails before any child lookup.
    LinearLayout llSctp = (LinearLayout) rootView;

    int id;
    // id tracks the lookup in progress; for example, a null tvSctpBt breaks out with id left as
    // R.id.tvSctpBt.
    missingId: {
      id = R.id.rvSctp;
      RecyclerView rvSctp = ViewBindings.findChildViewById(rootView, id);
      if (rvSctp == null) {
        break missingId;
      }

      id = R.id.tvSctpBt;
      TextView tvSctpBt = ViewBindings.findChildViewById(rootView, id);
      if (tvSctpBt == null) {
        break missingId;
      }

      id = R.id.tvSctpTitle;
      TextView tvSctpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSctpTitle == null) {
        break missingId;
      }

      return new LayoutSctpBinding((LinearLayout) rootView, llSctp, rvSctp, tvSctpBt, tvSctpTitle);
    }
    // Converts the failing id to its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
