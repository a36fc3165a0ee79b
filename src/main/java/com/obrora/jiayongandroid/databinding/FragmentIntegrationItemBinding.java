/*
 * Binds the views of the fragment_integration_item layout into one object. inflate builds the view
 * tree and hands its root to bind. bind finds the six required children by id and passes them,
 * with the root, to the private constructor. Callers then read the views from public final fields.
 * If a child is missing, binding throws an exception instead of producing an object with a null
 * field.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.fragment_integration_item.
 */
public final class FragmentIntegrationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChooseData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentIntegrationItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChooseData, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvChoose, @NonNull TextView tvDate, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.llChooseData = llChooseData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvChoose = tvChoose;
    this.tvDate = tvDate;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntegrationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater ignores the layout_ attributes on the root element;
    // whoever adds the root to a container supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntegrationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, and false defers
    // attaching to the check below so the inflated root is what gets bound. When attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_integration_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntegrationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a null result leaves the block with id naming
    // the absent view. For example, if only tvDate is missing, four lookups pass and the error
    // names it in the form package:id/tvDate.
    missingId: {
      id = R.id.llChooseData;
      LinearLayout llChooseData = ViewBindings.findChildViewById(rootView, id);
      if (llChooseData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here with ClassCastException, not the missing-id error.
      return new FragmentIntegrationItemBinding((LinearLayout) rootView, llChooseData, recyclerView, refreshLayout, tvChoose, tvDate, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
