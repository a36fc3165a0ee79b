/*
 * Binds the item_take_order layout: a LinearLayout root with a BaseRatingBar and six text views,
 * among them creation time, service address, order number and title. inflate builds the tree and
 * passes it to bind, which finds the seven children by id one after another. The first absent
 * child ends the lookups with a NullPointerException, so a returned binding always carries
 * non-null views.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.willy.ratingbar.BaseRatingBar;

public final class ItemTakeOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseRatingBar baseratingbarMain;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView serviceAddress;

  @NonNull
  public final TextView tvExclusiveFlag;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvTitle;

  private ItemTakeOrderBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRatingBar baseratingbarMain, @NonNull TextView createTime,
      @NonNull TextView serviceAddress, @NonNull TextView tvExclusiveFlag,
      @NonNull TextView tvInvoice, @NonNull TextView tvOrderSn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseratingbarMain = baseratingbarMain;
    this.createTime = createTime;
    this.serviceAddress = serviceAddress;
    this.tvExclusiveFlag = tvExclusiveFlag;
    this.tvInvoice = tvInvoice;
    this.tvOrderSn = tvOrderSn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params here. Attaching waits for the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_take_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakeOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is one shared exit for all seven checks, and id tracks the current lookup
    // so the error names the right view. For example, a layout that has the four views before
    // tvInvoice but lacks tvInvoice reports tvInvoice.
    missingId: {
      id = R.id.baseratingbarMain;
      BaseRatingBar baseratingbarMain = ViewBindings.findChildViewById(rootView, id);
      if (baseratingbarMain == null) {
        break missingId;
      }

      id = R.id.createTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.serviceAddress;
      TextView serviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (serviceAddress == null) {
        break missingId;
      }

      id = R.id.tvExclusiveFlag;
      TextView tvExclusiveFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveFlag == null) {
        break missingId;
      }

      id = R.id.tvInvoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tvOrderSn;
      TextView tvOrderSn = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast needs the root to be a LinearLayout.
      return new ItemTakeOrderBinding((LinearLayout) rootView, baseratingbarMain, createTime,
          serviceAddress, tvExclusiveFlag, tvInvoice, tvOrderSn, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
