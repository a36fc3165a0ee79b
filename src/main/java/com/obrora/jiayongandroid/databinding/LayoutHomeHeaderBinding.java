/*
 * Holds typed references to the views of layout_home_header: a Banner, a SlidingTabLayout, and a
 * LinearLayout with a text view and an image view, all under a LinearLayout root. The inflate
 * methods delegate to bind, which looks up the five children in field order and throws on the
 * first absent one. Unlike several sibling bindings, no field here aliases the root.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.obrora.jiayongandroid.R;
import com.youth.banner.Banner;

public final class LayoutHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView emptyStatusTextView;

  @NonNull
  public final ImageView ivNoData;

  /**
   * This is a descendant found by id, not the root view.
   */
  @NonNull
  public final LinearLayout llEmptyView;

  /**
   * The field name drops the underscore from the layout id tl_10, which bind uses for the lookup.
   */
  @NonNull
  public final SlidingTabLayout tl10;

  private LayoutHomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull TextView emptyStatusTextView, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llEmptyView, @NonNull SlidingTabLayout tl10) {
    this.rootView = rootView;
    this.banner = banner;
    this.emptyStatusTextView = emptyStatusTextView;
    this.ivNoData = ivNoData;
    this.llEmptyView = llEmptyView;
    this.tl10 = tl10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot apply the root's layout_ attributes, so the returned
    // view has no LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.emptyStatusTextView;
      TextView emptyStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatusTextView == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.llEmptyView;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      // Searching uses the id as declared in the XML, so renaming the field alone does not affect
      // this lookup.
      id = R.id.tl_10;
      SlidingTabLayout tl10 = ViewBindings.findChildViewById(rootView, id);
      if (tl10 == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed, so a non-LinearLayout root
      // surfaces as ClassCastException rather than a missing-view error.
      return new LayoutHomeHeaderBinding((LinearLayout) rootView, banner, emptyStatusTextView,
          ivNoData, llEmptyView, tl10);
    }
    // The resource name from getResources is resolved only on failure, so a successful bind does
    // no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
