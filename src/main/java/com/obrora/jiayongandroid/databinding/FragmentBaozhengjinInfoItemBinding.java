/*
 * Binds a layout containing a date label, a time-check container, and a SmartRefreshLayout
 * alongside a RecyclerView, all under a LinearLayout root. Inflate builds the tree and passes it
 * to bind. Bind finds each of the four children by ID before constructing the holder. A missing
 * child ends binding with a NullPointerException that names the view.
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
 * Holds the views of R.layout.fragment_baozhengjin_info_item.
 */
public final class FragmentBaozhengjinInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, unlike tvDate, which is a TextView.
   */
  @NonNull
  public final LinearLayout llCheckTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDate;

  private FragmentBaozhengjinInfoItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCheckTime, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.llCheckTime = llCheckTime;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaozhengjinInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaozhengjinInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the check below, so parent only influences layout params;
    // with a null parent and attachToParent true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_baozhengjin_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaozhengjinInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run llCheckTime, recyclerView, refreshLayout, tvDate. Each failure breaks with id
    // still on the ID that failed. If recyclerView and tvDate are both missing, for example, the
    // message names recyclerView.
    missingId: {
      id = R.id.llCheckTime;
      LinearLayout llCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (llCheckTime == null) {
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

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is another type, even when
      // all four children were found.
      return new FragmentBaozhengjinInfoItemBinding((LinearLayout) rootView, llCheckTime, recyclerView, refreshLayout, tvDate);
    }
    // Builds the message from the resource name of the first failed ID, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
