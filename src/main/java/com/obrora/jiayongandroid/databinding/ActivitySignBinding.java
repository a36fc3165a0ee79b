/*
 * Collects the views of the sign screen as typed fields: a CalendarView from the com.haibin
 * calendar library, five ImageViews, a LinearLayout and six text views, one of them a BLTextView.
 * It has no nested binding, so every lookup in bind yields a plain view. inflate builds
 * activity_sign and passes the root to bind, which checks the thirteen ids in field order and
 * builds the object only if all are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.obrora.jiayongandroid.R;
import com.noober.background.view.BLTextView;

public final class ActivitySignBinding implements ViewBinding {
  /**
   * Root of activity_sign as given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's CalendarView, so its API is available without casting.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCalenderLeft;

  @NonNull
  public final ImageView ivCalenderRight;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivSigned;

  @NonNull
  public final LinearLayout llSigned;

  @NonNull
  public final TextView tvDate;

  /**
   * Declared as BLTextView while the other text fields are plain TextView; if the view under this
   * id is of another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvSign;

  @NonNull
  public final TextView tvSignDay;

  @NonNull
  public final TextView tvSignInfo;

  @NonNull
  public final TextView tvSignRes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind passes the thirteen checked views in this order, so changing the parameter list
   * means changing that call too.
   */
  private ActivitySignBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendarView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCalenderLeft,
      @NonNull ImageView ivCalenderRight, @NonNull ImageView ivSign, @NonNull ImageView ivSigned,
      @NonNull LinearLayout llSigned, @NonNull TextView tvDate, @NonNull BLTextView tvSign,
      @NonNull TextView tvSignDay, @NonNull TextView tvSignInfo, @NonNull TextView tvSignRes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivBack = ivBack;
    this.ivCalenderLeft = ivCalenderLeft;
    this.ivCalenderRight = ivCalenderRight;
    this.ivSign = ivSign;
    this.ivSigned = ivSigned;
    this.llSigned = llSigned;
    this.tvDate = tvDate;
    this.tvSign = tvSign;
    this.tvSignDay = tvSignDay;
    this.tvSignInfo = tvSignInfo;
    this.tvSignRes = tvSignRes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the inflated layout itself, which bind needs;
    // the parent only shapes layout params.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view already inflated from this layout. The root must be a LinearLayout, checked by
   * the cast only after all lookups pass.
   */
  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block.
    int id;
    missingId: {
      // The first lookup; id is overwritten before each later one, so after a break it names the
      // view that was missing, for example R.id.ivSigned if that image is absent.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCalenderLeft;
      ImageView ivCalenderLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCalenderLeft == null) {
        break missingId;
      }

      id = R.id.ivCalenderRight;
      ImageView ivCalenderRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCalenderRight == null) {
        break missingId;
      }

      id = R.id.ivSign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.ivSigned;
      ImageView ivSigned = ViewBindings.findChildViewById(rootView, id);
      if (ivSigned == null) {
        break missingId;
      }

      id = R.id.llSigned;
      LinearLayout llSigned = ViewBindings.findChildViewById(rootView, id);
      if (llSigned == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSign;
      BLTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvSignDay;
      TextView tvSignDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDay == null) {
        break missingId;
      }

      id = R.id.tvSignInfo;
      TextView tvSignInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInfo == null) {
        break missingId;
      }

      id = R.id.tvSignRes;
      TextView tvSignRes = ViewBindings.findChildViewById(rootView, id);
      if (tvSignRes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views.
      return new ActivitySignBinding((LinearLayout) rootView, calendarView, ivBack, ivCalenderLeft,
          ivCalenderRight, ivSign, ivSigned, llSigned, tvDate, tvSign, tvSignDay, tvSignInfo,
          tvSignRes, tvTitle);
    }
    // The resource name turns the numeric id into readable text for the exception, and throwing
    // stops a partly bound screen from being used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
