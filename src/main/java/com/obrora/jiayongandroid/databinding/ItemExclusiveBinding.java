/*
 * Binds the item_exclusive layout, whose root is a SwipeMenuLayout holding two LinearLayouts, a
 * RoundedImageView, four TextViews and a BLTextView. A caller either inflates through inflate,
 * which passes the new tree to bind, or calls bind with a view it already holds. bind checks the
 * eight children in a fixed order and only then calls the private constructor. As a result,
 * getRoot and every public field are non-null on any returned binding.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.noober.background.view.BLTextView;

/**
 * All references are fixed at construction, since every field is final; the binding does not
 * follow later changes to the view tree.
 */
public final class ItemExclusiveBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llItemRight;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvSex;

  private ItemExclusiveBinding(@NonNull SwipeMenuLayout rootView, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llItemRight, @NonNull RoundedImageView rivHead,
      @NonNull TextView tvAddTime, @NonNull TextView tvCode, @NonNull TextView tvDel,
      @NonNull TextView tvName, @NonNull BLTextView tvSex) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.llItemRight = llItemRight;
    this.rivHead = rivHead;
    this.tvAddTime = tvAddTime;
    this.tvCode = tvCode;
    this.tvDel = tvDel;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater uses parent only to create layout
    // params. When attachToParent is true, addView below adds the view, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_exclusive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExclusiveBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each step stores the id first and then looks it up. The break skips the remaining lookups,
    // so if llItem is missing, none of the other seven views is searched.
    missingId: {
      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llItemRight;
      LinearLayout llItemRight = ViewBindings.findChildViewById(rootView, id);
      if (llItemRight == null) {
        break missingId;
      }

      id = R.id.rivHead;
      RoundedImageView rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tvAddTime;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSex;
      BLTextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The root is cast to SwipeMenuLayout to match getRoot's return type; any other root class
      // throws ClassCastException.
      return new ItemExclusiveBinding((SwipeMenuLayout) rootView, llItem, llItemRight, rivHead,
          tvAddTime, tvCode, tvDel, tvName, tvSex);
    }
    // getResourceName gives the full resource name of the id left behind by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
