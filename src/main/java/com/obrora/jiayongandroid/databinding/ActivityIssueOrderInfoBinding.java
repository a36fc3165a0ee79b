/*
 * Holds typed references to the views of the activity_issue_order_info layout, all found in one
 * pass over an inflated tree. inflate builds the tree and passes its root to bind, which looks up
 * each required descendant by ID in field order and wraps the appBar view in a nested
 * ViewTopbarBinding. bind calls the private constructor only after every lookup succeeds. The
 * layout's root is kept in rootLayout and returned by getRoot, while the public rootView field is
 * a separate NestedScrollView found by the ID rootView inside that root. A missing descendant
 * stops bind with a NullPointerException naming its ID, and a root that is not a LinearLayout
 * fails at the cast.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;
import com.willy.ratingbar.BaseRatingBar;

public final class ActivityIssueOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ViewTopbarBinding appBar;

  /**
   * The view with this ID must be a BaseRatingBar or a subclass, because bind assigns the lookup
   * result to this type, and any other class throws ClassCastException there.
   */
  @NonNull
  public final BaseRatingBar baseratingbarMain;

  @NonNull
  public final LinearLayout llIndemnification;

  @NonNull
  public final LinearLayout llTechnical;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final LinearLayout llTotal1;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundedImageView rivHead;

  /**
   * Not the root, despite its name: this is a NestedScrollView found by the ID rootView below the
   * root, so code that needs the whole tree must call getRoot instead.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout technicalOrder;

  /**
   * Fields typed BLTextView require that class or a subclass in the layout, a stricter match than
   * the fields typed plain TextView.
   */
  @NonNull
  public final BLTextView tvCancelOrder;

  @NonNull
  public final BLTextView tvCancelOrder1;

  @NonNull
  public final BLTextView tvFinished;

  @NonNull
  public final BLTextView tvIdAuthStatus;

  @NonNull
  public final TextView tvIndemnificationPrice;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvNavigation;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderPraise;

  @NonNull
  public final BLTextView tvPay;

  @NonNull
  public final BLTextView tvQpj;

  @NonNull
  public final BLTextView tvStartService;

  @NonNull
  public final BLTextView tvStatusDdqr;

  @NonNull
  public final BLTextView tvStatusDjd;

  @NonNull
  public final BLTextView tvStatusYjdDfw;

  @NonNull
  public final BLTextView tvStatusYqr;

  @NonNull
  public final BLTextView tvStatusYwz;

  @NonNull
  public final TextView tvTechnicalPrice;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final BLTextView tvTjysjg;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPrice1;

  /**
   * viewLine, viewLine1 and viewLine2 are typed as plain View, so a view of any class with these
   * IDs satisfies bind.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so instances only come from bind or from the inflate overloads that call it. Many
   * parameters share a type, so the argument order in bind must match this list exactly; two
   * swapped BLTextView or TextView arguments would still compile and would put each view in the
   * other's field.
   */
  private ActivityIssueOrderInfoBinding(@NonNull LinearLayout rootLayout,
      @NonNull ViewTopbarBinding appBar, @NonNull BaseRatingBar baseratingbarMain,
      @NonNull LinearLayout llIndemnification, @NonNull LinearLayout llTechnical,
      @NonNull LinearLayout llTotal, @NonNull LinearLayout llTotal1,
      @NonNull LinearLayout llUserInfo, @NonNull RecyclerView recyclerView,
      @NonNull RoundedImageView rivHead, @NonNull NestedScrollView rootView,
      @NonNull LinearLayout technicalOrder, @NonNull BLTextView tvCancelOrder,
      @NonNull BLTextView tvCancelOrder1, @NonNull BLTextView tvFinished,
      @NonNull BLTextView tvIdAuthStatus, @NonNull TextView tvIndemnificationPrice,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull BLTextView tvNavigation,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderPraise, @NonNull BLTextView tvPay,
      @NonNull BLTextView tvQpj, @NonNull BLTextView tvStartService,
      @NonNull BLTextView tvStatusDdqr, @NonNull BLTextView tvStatusDjd,
      @NonNull BLTextView tvStatusYjdDfw, @NonNull BLTextView tvStatusYqr,
      @NonNull BLTextView tvStatusYwz, @NonNull TextView tvTechnicalPrice,
      @NonNull TextView tvTitle1, @NonNull BLTextView tvTjysjg, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTotalPrice1, @NonNull View viewLine, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    // The first parameter is the tree's root and goes into rootLayout, which is not the same as
    // the NestedScrollView parameter called rootView.
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.baseratingbarMain = baseratingbarMain;
    this.llIndemnification = llIndemnification;
    this.llTechnical = llTechnical;
    this.llTotal = llTotal;
    this.llTotal1 = llTotal1;
    this.llUserInfo = llUserInfo;
    this.recyclerView = recyclerView;
    this.rivHead = rivHead;
    // This stores the scroll view found by ID rootView, not the root passed to bind.
    this.rootView = rootView;
    this.technicalOrder = technicalOrder;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCancelOrder1 = tvCancelOrder1;
    this.tvFinished = tvFinished;
    this.tvIdAuthStatus = tvIdAuthStatus;
    this.tvIndemnificationPrice = tvIndemnificationPrice;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNavigation = tvNavigation;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderPraise = tvOrderPraise;
    this.tvPay = tvPay;
    this.tvQpj = tvQpj;
    this.tvStartService = tvStartService;
    this.tvStatusDdqr = tvStatusDdqr;
    this.tvStatusDjd = tvStatusDjd;
    this.tvStatusYjdDfw = tvStatusYjdDfw;
    this.tvStatusYqr = tvStatusYqr;
    this.tvStatusYwz = tvStatusYwz;
    this.tvTechnicalPrice = tvTechnicalPrice;
    this.tvTitle1 = tvTitle1;
    this.tvTjysjg = tvTjysjg;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPrice1 = tvTotalPrice1;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was passed to bind, not the rootView field, so callers attach
    // this one to the window.
    return rootLayout;
  }

  @NonNull
  public static ActivityIssueOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters that suit
    // parent, while the check below decides whether the root is actually attached.
    View root = inflater.inflate(R.layout.activity_issue_order_info, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueOrderInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // Breaking out of this block skips the return and reaches the throw below, with id still
    // holding the ID of the lookup that failed; lookups run in field order, so when several views
    // are missing, only the first in that order is reported.
    missingId: {
      id = R.id.appBar;
      // The search covers views below rootView, so the root is not matched even if it carries this
      // ID.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The top bar becomes its own binding here, and that object is what the constructor receives
      // as appBar.
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.baseratingbarMain;
      // The lookup result is cast to the declared type on assignment, so a view with this ID but
      // of another class throws ClassCastException instead of the missing-view exception.
      BaseRatingBar baseratingbarMain = ViewBindings.findChildViewById(rootView, id);
      if (baseratingbarMain == null) {
        break missingId;
      }

      id = R.id.llIndemnification;
      LinearLayout llIndemnification = ViewBindings.findChildViewById(rootView, id);
      if (llIndemnification == null) {
        break missingId;
      }

      id = R.id.llTechnical;
      LinearLayout llTechnical = ViewBindings.findChildViewById(rootView, id);
      if (llTechnical == null) {
        break missingId;
      }

      id = R.id.llTotal;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.llTotal1;
      LinearLayout llTotal1 = ViewBindings.findChildViewById(rootView, id);
      if (llTotal1 == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rivHead;
      RoundedImageView rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      // The layout uses the ID rootView for a child, so this local is named rootView_ to keep it
      // apart from the parameter rootView, which is the tree being bound.
      id = R.id.rootView;
      NestedScrollView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.technicalOrder;
      LinearLayout technicalOrder = ViewBindings.findChildViewById(rootView, id);
      if (technicalOrder == null) {
        break missingId;
      }

      id = R.id.tvCancelOrder;
      BLTextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tvCancelOrder1;
      BLTextView tvCancelOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder1 == null) {
        break missingId;
      }

      id = R.id.tvFinished;
      BLTextView tvFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvFinished == null) {
        break missingId;
      }

      id = R.id.tvIdAuthStatus;
      BLTextView tvIdAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvIdAuthStatus == null) {
        break missingId;
      }

      id = R.id.tvIndemnificationPrice;
      TextView tvIndemnificationPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvIndemnificationPrice == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNavigation;
      BLTextView tvNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigation == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvOrderPraise;
      TextView tvOrderPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPraise == null) {
        break missingId;
      }

      id = R.id.tvPay;
      BLTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvQpj;
      BLTextView tvQpj = ViewBindings.findChildViewById(rootView, id);
      if (tvQpj == null) {
        break missingId;
      }

      id = R.id.tvStartService;
      BLTextView tvStartService = ViewBindings.findChildViewById(rootView, id);
      if (tvStartService == null) {
        break missingId;
      }

      id = R.id.tvStatusDdqr;
      BLTextView tvStatusDdqr = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDdqr == null) {
        break missingId;
      }

      id = R.id.tvStatusDjd;
      BLTextView tvStatusDjd = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDjd == null) {
        break missingId;
      }

      id = R.id.tvStatusYjdDfw;
      BLTextView tvStatusYjdDfw = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusYjdDfw == null) {
        break missingId;
      }

      id = R.id.tvStatusYqr;
      BLTextView tvStatusYqr = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusYqr == null) {
        break missingId;
      }

      id = R.id.tvStatusYwz;
      BLTextView tvStatusYwz = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusYwz == null) {
        break missingId;
      }

      id = R.id.tvTechnicalPrice;
      TextView tvTechnicalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnicalPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTjysjg;
      BLTextView tvTjysjg = ViewBindings.findChildViewById(rootView, id);
      if (tvTjysjg == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice1;
      TextView tvTotalPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice1 == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast argument becomes rootLayout and the result of getRoot, while rootView_ fills the
      // rootView field. Keeping both in these positions matters because the two names are easy to
      // confuse.
      return new ActivityIssueOrderInfoBinding((LinearLayout) rootView, binding_appBar,
          baseratingbarMain, llIndemnification, llTechnical, llTotal, llTotal1, llUserInfo,
          recyclerView, rivHead, rootView_, technicalOrder, tvCancelOrder, tvCancelOrder1,
          tvFinished, tvIdAuthStatus, tvIndemnificationPrice, tvMobile, tvName, tvNavigation,
          tvOrderNum, tvOrderPraise, tvPay, tvQpj, tvStartService, tvStatusDdqr, tvStatusDjd,
          tvStatusYjdDfw, tvStatusYqr, tvStatusYwz, tvTechnicalPrice, tvTitle1, tvTjysjg,
          tvTotalPrice, tvTotalPrice1, viewLine, viewLine1, viewLine2);
    }
    // Example: there are 37 lookups, and if only viewLine2 is absent, the first 36 succeed and the
    // break leaves id at R.id.viewLine2. getResourceName then yields a name of the form
    // <package>:id/viewLine2, and the exception message appends it to "Missing required view with
    // ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
