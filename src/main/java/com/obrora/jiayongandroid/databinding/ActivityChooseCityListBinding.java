/*
 * Wraps the activity_choose_city_list layout, rooted at a LinearLayout, in an object holding its
 * eight required children: a nested ViewTopbarBinding, a BLConstraintLayout, a plain View, a
 * RecyclerView and four TextViews. inflate produces the root detached, adds it to a parent on
 * request, and defers to bind. bind resolves ids alphabetically and stops at the first one not
 * present. A binding is returned only when all eight are found.
 */
package com.obrora.jiayongandroid.databinding;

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
import com.noober.background.view.BLConstraintLayout;

public final class ActivityChooseCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final BLConstraintLayout blcl;

  /**
   * Typed as plain View, so any view class under R.id.indicator is accepted, and callers get only
   * the View API.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvStreet;

  /**
   * tvArea, tvCity, tvProvince and tvStreet are positional TextView parameters. Reordering them
   * here without matching the call from bind would swap which text view each field points to.
   */
  private ActivityChooseCityListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopbarBinding appBar, @NonNull BLConstraintLayout blcl,
      @NonNull View indicator, @NonNull RecyclerView recyclerView, @NonNull TextView tvArea,
      @NonNull TextView tvCity, @NonNull TextView tvProvince, @NonNull TextView tvStreet) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.blcl = blcl;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
    this.tvProvince = tvProvince;
    this.tvStreet = tvStreet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns this layout's root, not parent, which
    // bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_choose_city_list, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCityListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its id can be reported.
    int id;
    // The four TextViews are looked up last. A missing tvCity with the first five present leaves
    // id as R.id.tvCity, and tvProvince and tvStreet go unchecked.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.blcl;
      BLConstraintLayout blcl = ViewBindings.findChildViewById(rootView, id);
      if (blcl == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvProvince;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tvStreet;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      // The cast ties bind to a LinearLayout root; passing a view of another class fails here with
      // ClassCastException.
      return new ActivityChooseCityListBinding((LinearLayout) rootView, binding_appBar, blcl,
          indicator, recyclerView, tvArea, tvCity, tvProvince, tvStreet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads like "Missing required view with ID:
    // com.obrora.jiayongandroid:id/tvStreet".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
