/*
 * Binds the order overview layout R.layout.fragment_issue_order: four ConstraintLayout containers,
 * each paired with a label TextView and a count TextView, plus a ViewPager2, all under a
 * LinearLayout root. inflate creates the tree and passes it to bind, which finds each of the
 * thirteen child views by id in declaration order. It builds the object only if every one of them
 * is present. Because the constructor is private and bind throws on the first absent view, every
 * public field of an existing instance refers to a view inside the same tree that getRoot returns.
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

public final class FragmentIssueOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four fl containers are typed ConstraintLayout; if the layout uses another group type for
   * one of them, bind fails with ClassCastException on that lookup.
   */
  @NonNull
  public final ConstraintLayout flFinishOrder;

  @NonNull
  public final ConstraintLayout flPendingServiceOrder;

  @NonNull
  public final ConstraintLayout flServicingOrder;

  @NonNull
  public final ConstraintLayout flWaitingOrder;

  /**
   * Labels and their Num counterparts are separate TextViews; nothing here links a label to its
   * count beyond the shared name prefix.
   */
  @NonNull
  public final TextView tvFinishOrder;

  @NonNull
  public final TextView tvFinishOrderNum;

  @NonNull
  public final TextView tvPendingServiceOrder;

  @NonNull
  public final TextView tvPendingServiceOrderNum;

  @NonNull
  public final TextView tvServicingOrder;

  @NonNull
  public final TextView tvServicingOrderNum;

  @NonNull
  public final TextView tvWaitingOrder;

  @NonNull
  public final TextView tvWaitingOrderNum;

  /**
   * The ViewPager2 is the last view looked up in bind, so it is only checked after all twelve
   * containers and text views have been found.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentIssueOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout flFinishOrder, @NonNull ConstraintLayout flPendingServiceOrder,
      @NonNull ConstraintLayout flServicingOrder, @NonNull ConstraintLayout flWaitingOrder,
      @NonNull TextView tvFinishOrder, @NonNull TextView tvFinishOrderNum,
      @NonNull TextView tvPendingServiceOrder, @NonNull TextView tvPendingServiceOrderNum,
      @NonNull TextView tvServicingOrder, @NonNull TextView tvServicingOrderNum,
      @NonNull TextView tvWaitingOrder, @NonNull TextView tvWaitingOrderNum,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flFinishOrder = flFinishOrder;
    this.flPendingServiceOrder = flPendingServiceOrder;
    this.flServicingOrder = flServicingOrder;
    this.flWaitingOrder = flWaitingOrder;
    this.tvFinishOrder = tvFinishOrder;
    this.tvFinishOrderNum = tvFinishOrderNum;
    this.tvPendingServiceOrder = tvPendingServiceOrder;
    this.tvPendingServiceOrderNum = tvPendingServiceOrderNum;
    this.tvServicingOrder = tvServicingOrder;
    this.tvServicingOrderNum = tvServicingOrderNum;
    this.tvWaitingOrder = tvWaitingOrder;
    this.tvWaitingOrderNum = tvWaitingOrderNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssueOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false: the tree comes
    // back detached, and no container shapes its root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssueOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, even when attachToParent is true, so the call
    // returns the inflated root rather than the parent and bind searches the right view; adding it
    // to the parent is a separate step.
    View root = inflater.inflate(R.layout.fragment_issue_order, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssueOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit: any failed lookup breaks out with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.flFinishOrder;
      ConstraintLayout flFinishOrder = ViewBindings.findChildViewById(rootView, id);
      if (flFinishOrder == null) {
        break missingId;
      }

      id = R.id.flPendingServiceOrder;
      ConstraintLayout flPendingServiceOrder = ViewBindings.findChildViewById(rootView, id);
      if (flPendingServiceOrder == null) {
        break missingId;
      }

      id = R.id.flServicingOrder;
      ConstraintLayout flServicingOrder = ViewBindings.findChildViewById(rootView, id);
      if (flServicingOrder == null) {
        break missingId;
      }

      id = R.id.flWaitingOrder;
      ConstraintLayout flWaitingOrder = ViewBindings.findChildViewById(rootView, id);
      if (flWaitingOrder == null) {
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

      id = R.id.tvPendingServiceOrder;
      TextView tvPendingServiceOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingServiceOrder == null) {
        break missingId;
      }

      id = R.id.tvPendingServiceOrderNum;
      TextView tvPendingServiceOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingServiceOrderNum == null) {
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

      id = R.id.tvWaitingOrder;
      TextView tvWaitingOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingOrder == null) {
        break missingId;
      }

      id = R.id.tvWaitingOrderNum;
      TextView tvWaitingOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingOrderNum == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; swapping two of the same type, such as two
      // TextViews, would still compile but would wire fields to the wrong views.
      return new FragmentIssueOrderBinding((LinearLayout) rootView, flFinishOrder,
          flPendingServiceOrder, flServicingOrder, flWaitingOrder, tvFinishOrder, tvFinishOrderNum,
          tvPendingServiceOrder, tvPendingServiceOrderNum, tvServicingOrder, tvServicingOrderNum,
          tvWaitingOrder, tvWaitingOrderNum, viewPager);
    }
    // Reached only through a break. If, say, the four containers are found but tvFinishOrder is
    // not, id is R.id.tvFinishOrder and the message names that view, while tvFinishOrderNum and
    // later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
