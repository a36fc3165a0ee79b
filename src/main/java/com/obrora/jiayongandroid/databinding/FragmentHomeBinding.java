/*
 * Binds the fragment_home layout and exposes eleven child views under a LinearLayout root. These
 * include a Banner, a SlidingTabLayout, a SmartRefreshLayout with a RecyclerView, an empty-state
 * container and several image and text views. Both inflate overloads produce the tree and end in
 * bind. Bind looks up every child by ID in a fixed order and builds the holder only when all are
 * present. The first missing view stops binding and is reported by resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrora.jiayongandroid.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The field name differs from its resource ID, which is tl_10. Bind looks it up with R.id.tl_10.
   */
  @NonNull
  public final SlidingTabLayout tl10;

  /**
   * Declared as a plain View, so callers get no subtype-specific methods without casting.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvAnnouncementNum;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so the only way to get an instance is through bind, after all eleven lookups have
   * succeeded.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivAdd, @NonNull ImageView ivCall, @NonNull LinearLayout llEmptyView,
      @NonNull LinearLayout llMessage, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SlidingTabLayout tl10,
      @NonNull View topView, @NonNull TextView tvAnnouncementNum, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivAdd = ivAdd;
    this.ivCall = ivCall;
    this.llEmptyView = llEmptyView;
    this.llMessage = llMessage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tl10 = tl10;
    this.topView = topView;
    this.tvAnnouncementNum = tvAnnouncementNum;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, supplies layout params only; attachment is decided separately by
    // attachToParent, and a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The order is banner, ivAdd, ivCall, llEmptyView, llMessage, recyclerView, refreshLayout,
    // tl_10, topView, tvAnnouncementNum, tvSearch. Because id is set just before each lookup, a
    // break leaves it on the first missing one. If ivCall and tvSearch are both absent, for
    // example, the error names ivCall.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.llEmptyView;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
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

      // The resource name uses an underscore, while the local and field are tl10.
      id = R.id.tl_10;
      SlidingTabLayout tl10 = ViewBindings.findChildViewById(rootView, id);
      if (tl10 == null) {
        break missingId;
      }

      id = R.id.topView;
      // Any view type satisfies this lookup, because the target type is View.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvAnnouncementNum;
      TextView tvAnnouncementNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementNum == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all eleven children are non-null. The root must also be a LinearLayout,
      // or the cast throws ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, banner, ivAdd, ivCall, llEmptyView,
          llMessage, recyclerView, refreshLayout, tl10, topView, tvAnnouncementNum, tvSearch);
    }
    // Converts the failed numeric ID into its package:id/name form so the exception message
    // identifies the layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
