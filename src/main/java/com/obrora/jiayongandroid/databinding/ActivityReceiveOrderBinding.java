/*
 * Gives typed access to the activity_receive_order layout: a LinearLayout root with an included
 * top bar, three ConstraintLayout containers, six TextViews and a ViewPager2. inflate creates the
 * tree and passes it to bind. bind first wraps the top bar in a ViewTopbarBinding and then finds
 * the remaining ten views in declaration order. Any missing id stops the lookups and raises a
 * NullPointerException naming it, so a built binding always holds every view.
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
 * Instances come only from bind because the constructor is private. The fields are final, so one
 * binding serves one view tree, and a new tree needs a new bind call.
 */
public final class ActivityReceiveOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the include with id appBar rather than the bare View.
   */
  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final ConstraintLayout flFinishOrder;

  @NonNull
  public final ConstraintLayout flReceivedOrder;

  @NonNull
  public final ConstraintLayout flServicingOrder;

  @NonNull
  public final TextView tvFinishOrder;

  @NonNull
  public final TextView tvFinishOrderNum;

  @NonNull
  public final TextView tvReceivedOrder;

  @NonNull
  public final TextView tvReceivedOrderNum;

  @NonNull
  public final TextView tvServicingOrder;

  @NonNull
  public final TextView tvServicingOrderNum;

  /**
   * The binding only finds this pager and sets no adapter, so pages appear only after the caller
   * gives the ViewPager2 one.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityReceiveOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopbarBinding appBar, @NonNull ConstraintLayout flFinishOrder,
      @NonNull ConstraintLayout flReceivedOrder, @NonNull ConstraintLayout flServicingOrder,
      @NonNull TextView tvFinishOrder, @NonNull TextView tvFinishOrderNum,
      @NonNull TextView tvReceivedOrder, @NonNull TextView tvReceivedOrderNum,
      @NonNull TextView tvServicingOrder, @NonNull TextView tvServicingOrderNum,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.flFinishOrder = flFinishOrder;
    this.flReceivedOrder = flReceivedOrder;
    this.flServicingOrder = flServicingOrder;
    this.tvFinishOrder = tvFinishOrder;
    this.tvFinishOrderNum = tvFinishOrderNum;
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
  public static ActivityReceiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent, which
    // the LinearLayout cast in bind relies on. The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_receive_order, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tvReceivedOrderNum is missing, appBar, the three containers and three TextViews
   * are found first. id is left at R.id.tvReceivedOrderNum and the exception names that id, while
   * tvServicingOrder and later ids are never looked up.
   */
  @NonNull
  public static ActivityReceiveOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Binding the include here means a failure inside ViewTopbarBinding.bind propagates from
      // this line before any ConstraintLayout lookup.
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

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

      id = R.id.tvFinishOrderNum;
      TextView tvFinishOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishOrderNum == null) {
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

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityReceiveOrderBinding((LinearLayout) rootView, binding_appBar,
          flFinishOrder, flReceivedOrder, flServicingOrder, tvFinishOrder, tvFinishOrderNum,
          tvReceivedOrder, tvReceivedOrderNum, tvServicingOrder, tvServicingOrderNum, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
