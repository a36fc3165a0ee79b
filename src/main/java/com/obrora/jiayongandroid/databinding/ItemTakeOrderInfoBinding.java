/*
 * Binds the item_take_order_info layout: a LinearLayout root with a BaseRatingBar, a LinearLayout,
 * a RelativeLayout, a RecyclerView and three text views. inflate builds the tree and passes it to
 * bind, which looks up the seven children by id in a fixed order. bind throws on the first missing
 * child, and only a full set reaches the constructor, so all public fields are non-null.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.willy.ratingbar.BaseRatingBar;

public final class ItemTakeOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the layout id baseratingbar_main, not an id spelled like the field, so a
   * missing-view error names baseratingbar_main.
   */
  @NonNull
  public final BaseRatingBar baseratingbarMain;

  @NonNull
  public final LinearLayout llRatingBar;

  /**
   * Only the view reference is held. This binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlRv;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSubtitle2;

  @NonNull
  public final TextView tvTitle;

  private ItemTakeOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRatingBar baseratingbarMain, @NonNull LinearLayout llRatingBar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlRv,
      @NonNull TextView tvSubtitle, @NonNull TextView tvSubtitle2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseratingbarMain = baseratingbarMain;
    this.llRatingBar = llRatingBar;
    this.recyclerView = recyclerView;
    this.rlRv = rlRv;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakeOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakeOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params taken from the parent.
    // A true attachToParent then requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_take_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakeOrderInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check breaks out with id left on the view that failed. For example, if everything up to
    // rlRv is found but tvSubtitle is not, the message names tvSubtitle, and tvSubtitle2 and
    // tvTitle are never searched.
    missingId: {
      id = R.id.baseratingbar_main;
      BaseRatingBar baseratingbarMain = ViewBindings.findChildViewById(rootView, id);
      if (baseratingbarMain == null) {
        break missingId;
      }

      id = R.id.llRatingBar;
      LinearLayout llRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (llRatingBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlRv;
      RelativeLayout rlRv = ViewBindings.findChildViewById(rootView, id);
      if (rlRv == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle2;
      TextView tvSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed to bind is a LinearLayout.
      return new ItemTakeOrderInfoBinding((LinearLayout) rootView, baseratingbarMain, llRatingBar,
          recyclerView, rlRv, tvSubtitle, tvSubtitle2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
