/*
 * Gives typed access to the views of activity_take_order_info. These are a nested top bar, a user
 * block with a rounded head image, name and mobile text, an agreement row, a RecyclerView, a
 * divider view, and a set of text views for flags, totals, distance and the take, refuse and
 * finish actions. inflate builds the tree and hands the root to bind. bind resolves seventeen
 * child ids in a fixed order and either returns an instance with every field set or throws for the
 * first id it cannot find. getRoot returns the LinearLayout root for display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.jiayongandroid.R;

public final class ActivityTakeOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included top bar is bound as its own ViewTopbarBinding, so its inner views are reached
   * through appBar.
   */
  @NonNull
  public final ViewTopbarBinding appBar;

  /**
   * Despite its name, this view is found and typed as an ImageView, so only ImageView methods are
   * available on it; any checked state must be tracked by the caller, for example by swapping its
   * image.
   */
  @NonNull
  public final ImageView cbAgreement;

  /**
   * A plain LinearLayout container for the agreement row; it can take a click listener or have its
   * visibility changed as a whole.
   */
  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvExclusiveFlag;

  @NonNull
  public final TextView tvFinished;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvTakeOrder;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvViewingDistance;

  /**
   * Kept as a plain View because the binding needs no wider type; typically used as a divider
   * whose visibility can be changed.
   */
  @NonNull
  public final View viewLine;

  private ActivityTakeOrderInfoBinding(@NonNull LinearLayout rootView, @NonNull ViewTopbarBinding appBar, @NonNull ImageView cbAgreement, @NonNull LinearLayout llAgreement, @NonNull LinearLayout llUserInfo, @NonNull RecyclerView recyclerView, @NonNull RoundedImageView rivHead, @NonNull TextView tvAll, @NonNull TextView tvExclusiveFlag, @NonNull TextView tvFinished, @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvRefuse, @NonNull TextView tvTakeOrder, @NonNull TextView tvTitle1, @NonNull TextView tvTotalPrice, @NonNull TextView tvViewingDistance, @NonNull View viewLine) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cbAgreement = cbAgreement;
    this.llAgreement = llAgreement;
    this.llUserInfo = llUserInfo;
    this.recyclerView = recyclerView;
    this.rivHead = rivHead;
    this.tvAll = tvAll;
    this.tvExclusiveFlag = tvExclusiveFlag;
    this.tvFinished = tvFinished;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvRefuse = tvRefuse;
    this.tvTakeOrder = tvTakeOrder;
    this.tvTitle1 = tvTitle1;
    this.tvTotalPrice = tvTotalPrice;
    this.tvViewingDistance = tvViewingDistance;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets attaching be optional. If attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_take_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeOrderInfoBinding bind(@NonNull View rootView) {
    int id;
    // All seventeen lookups share one labelled block. For example, if tvRefuse is missing, appBar
    // through tvName are found first, then id holds R.id.tvRefuse when the break fires, and the
    // message names com.obrora.jiayongandroid:id/tvRefuse.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is created as soon as the top bar is found, before the remaining
      // lookups run, so a failure further down discards it.
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.cbAgreement;
      ImageView cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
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

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvExclusiveFlag;
      TextView tvExclusiveFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveFlag == null) {
        break missingId;
      }

      id = R.id.tvFinished;
      TextView tvFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvFinished == null) {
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

      id = R.id.tvRefuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tvTakeOrder;
      TextView tvTakeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeOrder == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvViewingDistance;
      TextView tvViewingDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvViewingDistance == null) {
        break missingId;
      }

      // The last lookup; a missing viewLine is reported only after every other view has been
      // found.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all lookups have passed.
      return new ActivityTakeOrderInfoBinding((LinearLayout) rootView, binding_appBar, cbAgreement, llAgreement, llUserInfo, recyclerView, rivHead, tvAll, tvExclusiveFlag, tvFinished, tvMobile, tvName, tvRefuse, tvTakeOrder, tvTitle1, tvTotalPrice, tvViewingDistance, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
