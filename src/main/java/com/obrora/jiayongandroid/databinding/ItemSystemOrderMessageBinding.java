/*
 * Binds the item_system_order_message layout, whose root is a SwipeMenuLayout holding a BLView, a
 * BLFrameLayout and five text views. Callers either inflate the layout, optionally adding it to a
 * parent, or pass an existing root to bind. Both routes find all seven children by id before the
 * constructor runs. The lookups run in a fixed order and stop at the first missing child, so a
 * binding exists only when every child was found.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLView;

public final class ItemSystemOrderMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete SwipeMenuLayout type, so callers
   * get the swipe layout without a cast.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final BLView blView;

  @NonNull
  public final BLFrameLayout llItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvExclusiveFlag;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvTime;

  private ItemSystemOrderMessageBinding(@NonNull SwipeMenuLayout rootView, @NonNull BLView blView,
      @NonNull BLFrameLayout llItem, @NonNull TextView tvContent, @NonNull TextView tvDel,
      @NonNull TextView tvExclusiveFlag, @NonNull TextView tvOrderSn, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.blView = blView;
    this.llItem = llItem;
    this.tvContent = tvContent;
    this.tvDel = tvDel;
    this.tvExclusiveFlag = tvExclusiveFlag;
    this.tvOrderSn = tvOrderSn;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemOrderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params without adding it. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_system_order_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemOrderMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding the id that failed. For example, if
    // blView, llItem and tvContent are found but tvDel is not, the exception names tvDel's
    // resource and the last three views are never searched.
    missingId: {
      id = R.id.blView;
      BLView blView = ViewBindings.findChildViewById(rootView, id);
      if (blView == null) {
        break missingId;
      }

      id = R.id.llItem;
      BLFrameLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvExclusiveFlag;
      TextView tvExclusiveFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveFlag == null) {
        break missingId;
      }

      id = R.id.tvOrderSn;
      TextView tvOrderSn = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a SwipeMenuLayout.
      return new ItemSystemOrderMessageBinding((SwipeMenuLayout) rootView, blView, llItem,
          tvContent, tvDel, tvExclusiveFlag, tvOrderSn, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
