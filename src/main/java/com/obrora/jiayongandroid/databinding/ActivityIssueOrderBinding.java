/*
 * Wraps the activity_issue_order layout in an object that holds typed references to its views, so
 * callers reach them as fields instead of looking them up by ID. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up every required descendant by ID, wraps the
 * appBar view in its own ViewTopbarBinding, and only then calls the private constructor. If a view
 * is missing, bind throws a NullPointerException that names its ID, and a root that is not a
 * LinearLayout fails at the cast.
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

public final class ActivityIssueOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final ConstraintLayout flFinishOrder;

  @NonNull
  public final ConstraintLayout flPendingServiceOrder;

  @NonNull
  public final ConstraintLayout flServicingOrder;

  @NonNull
  public final ConstraintLayout flWaitingOrder;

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

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances only come from bind, which has already found every argument before
   * calling this.
   */
  private ActivityIssueOrderBinding(@NonNull LinearLayout rootView, @NonNull ViewTopbarBinding appBar,
      @NonNull ConstraintLayout flFinishOrder, @NonNull ConstraintLayout flPendingServiceOrder,
      @NonNull ConstraintLayout flServicingOrder, @NonNull ConstraintLayout flWaitingOrder,
      @NonNull TextView tvFinishOrder, @NonNull TextView tvFinishOrderNum,
      @NonNull TextView tvPendingServiceOrder, @NonNull TextView tvPendingServiceOrderNum,
      @NonNull TextView tvServicingOrder, @NonNull TextView tvServicingOrderNum,
      @NonNull TextView tvWaitingOrder, @NonNull TextView tvWaitingOrderNum,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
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

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container, and the caller must place getRoot into a hierarchy itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityIssueOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters that suit
    // parent, while leaving the attach decision to the check below.
    View root = inflater.inflate(R.layout.activity_issue_order, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below; at that
    // point id still holds the ID whose lookup just failed.
    missingId: {
      id = R.id.appBar;
      // The search looks below rootView, so the root itself is never matched even if it carries
      // this ID.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The top bar gets its own nested binding here, and the result, not the raw view, is what
      // the constructor receives.
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.flFinishOrder;
      // The found view is cast to the declared type on assignment, so a view with this ID but of
      // another class throws ClassCastException rather than the missing-view exception.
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

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when every descendant was found.
      return new ActivityIssueOrderBinding((LinearLayout) rootView, binding_appBar, flFinishOrder,
          flPendingServiceOrder, flServicingOrder, flWaitingOrder, tvFinishOrder, tvFinishOrderNum,
          tvPendingServiceOrder, tvPendingServiceOrderNum, tvServicingOrder, tvServicingOrderNum,
          tvWaitingOrder, tvWaitingOrderNum, viewPager);
    }
    // Example: if tvWaitingOrder is absent but all the earlier lookups succeeded, id holds
    // R.id.tvWaitingOrder, getResourceName turns it into a name of the form
    // <package>:id/tvWaitingOrder, and the message becomes "Missing required view with ID: "
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
