/*
 * Binds the fragment_receive_order layout: three ConstraintLayout containers, five TextViews and a
 * ViewPager2 under a LinearLayout root. inflate builds the tree and passes the root to bind, which
 * checks nine ids in field order. bind calls the private constructor only when every view is
 * present; otherwise it throws a NullPointerException naming the first missing id. The public
 * fields are final and non-null for the life of the binding.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obrora.jiayongandroid.R;

/**
 * Holds the three state tabs with their badges and the ViewPager2 of fragment_receive_order.
 */
public final class FragmentReceiveOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three ConstraintLayout fields. bind checks all of them before any TextView, so a missing
   * container is reported ahead of a missing text view.
   */
  @NonNull
  public final ConstraintLayout flFinishOrder;

  @NonNull
  public final ConstraintLayout flReceivedOrder;

  @NonNull
  public final ConstraintLayout flServicingOrder;

  @NonNull
  public final TextView tvFinishOrder;

  @NonNull
  public final TextView tvReceivedOrder;

  /**
   * tvReceivedOrderNum and tvServicingOrderNum are the only fields ending in Num. Nothing with
   * that suffix pairs with flFinishOrder or tvFinishOrder.
   */
  @NonNull
  public final TextView tvReceivedOrderNum;

  @NonNull
  public final TextView tvServicingOrder;

  @NonNull
  public final TextView tvServicingOrderNum;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the root and nine views by position. The five TextView parameters share a type, so bind
   * must pass them in this exact order; a swap would compile and quietly bind the wrong views.
   */
  private FragmentReceiveOrderBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout flFinishOrder, @NonNull ConstraintLayout flReceivedOrder, @NonNull ConstraintLayout flServicingOrder, @NonNull TextView tvFinishOrder, @NonNull TextView tvReceivedOrder, @NonNull TextView tvReceivedOrderNum, @NonNull TextView tvServicingOrder, @NonNull TextView tvServicingOrderNum, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flFinishOrder = flFinishOrder;
    this.flReceivedOrder = flReceivedOrder;
    this.flServicingOrder = flServicingOrder;
    this.tvFinishOrder = tvFinishOrder;
    this.tvReceivedOrder = tvReceivedOrder;
    this.tvReceivedOrderNum = tvReceivedOrderNum;
    this.tvServicingOrder = tvServicingOrder;
    this.tvServicingOrderNum = tvServicingOrderNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets suitable layout params, and attaching is done
    // below instead.
    View root = inflater.inflate(R.layout.fragment_receive_order, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. parent must then be non-null, and the root becomes
      // its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiveOrderBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups follow field order. For example, if only tvFinishOrder is absent, the three
    // container lookups pass, the fourth returns null, and the error names tvFinishOrder; the
    // remaining five lookups are skipped.
    missingId: {
      id = R.id.flFinishOrder;
      ConstraintLayout flFinishOrder = ViewBindings.findChildViewById(rootView, id);
      if (flFinishOrder == null) {
        break missingId;
      }

      id = R.id.flReceivedOrder;
      ConstraintLayout flReceivedOrder = ViewBindings.findChildViewById(rootView, id);
      if (flReceivedOrder == null) {
        break missingId;
      }

      id = R.id.flServicingOrder;
      ConstraintLayout flServicingOrder = ViewBindings.findChildViewById(rootView, id);
      if (flServicingOrder == null) {
        break missingId;
      }

      id = R.id.tvFinishOrder;
      TextView tvFinishOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishOrder == null) {
        break missingId;
      }

      id = R.id.tvReceivedOrder;
      TextView tvReceivedOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedOrder == null) {
        break missingId;
      }

      id = R.id.tvReceivedOrderNum;
      TextView tvReceivedOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedOrderNum == null) {
        break missingId;
      }

      id = R.id.tvServicingOrder;
      TextView tvServicingOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvServicingOrder == null) {
        break missingId;
      }

      id = R.id.tvServicingOrderNum;
      TextView tvServicingOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvServicingOrderNum == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached after all nine lookups succeed. The cast requires a LinearLayout root, and another
      // type throws ClassCastException.
      return new FragmentReceiveOrderBinding((LinearLayout) rootView, flFinishOrder, flReceivedOrder, flServicingOrder, tvFinishOrder, tvReceivedOrder, tvReceivedOrderNum, tvServicingOrder, tvServicingOrderNum, viewPager);
    }
    // id still holds the lookup that returned null, so the message reads "Missing required view
    // with ID: " followed by a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
