/*
 * Binds the activity_comment_employer layout, with a LinearLayout root, to seven child references:
 * a nested ViewTopbarBinding, a Button, two ImageViews, two LinearLayouts and a BLTextView.
 * Creation goes through inflate then bind, or through bind directly on an existing tree. bind
 * walks the ids in alphabetical order and either returns a fully populated binding or throws on
 * the first missing one. Nothing can be changed after construction.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.noober.background.view.BLTextView;

public final class ActivityCommentEmployerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivBad;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final LinearLayout llCommentBad;

  @NonNull
  public final LinearLayout llCommentGood;

  /**
   * Declared with the BLTextView class from com.noober.background, so the view under
   * R.id.tvAddBlack must be a BLTextView, or assigning the lookup result fails with
   * ClassCastException.
   */
  @NonNull
  public final BLTextView tvAddBlack;

  /**
   * ivBad and ivGood, and llCommentBad and llCommentGood, are same-typed pairs, so keeping the
   * argument order identical to the call in bind keeps each field on the right view.
   */
  private ActivityCommentEmployerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopbarBinding appBar, @NonNull Button btnNext, @NonNull ImageView ivBad,
      @NonNull ImageView ivGood, @NonNull LinearLayout llCommentBad,
      @NonNull LinearLayout llCommentGood, @NonNull BLTextView tvAddBlack) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnNext = btnNext;
    this.ivBad = ivBad;
    this.ivGood = ivGood;
    this.llCommentBad = llCommentBad;
    this.llCommentGood = llCommentGood;
    this.tvAddBlack = tvAddBlack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentEmployerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentEmployerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own LinearLayout; parent, if given, only
    // shapes its layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_comment_employer, parent, false);
    if (attachToParent) {
      // Called directly on parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentEmployerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivBad;
      ImageView ivBad = ViewBindings.findChildViewById(rootView, id);
      if (ivBad == null) {
        break missingId;
      }

      id = R.id.ivGood;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      // Example: with the first four found and llCommentBad absent, id becomes R.id.llCommentBad
      // before the break, and llCommentGood and tvAddBlack are not looked up.
      id = R.id.llCommentBad;
      LinearLayout llCommentBad = ViewBindings.findChildViewById(rootView, id);
      if (llCommentBad == null) {
        break missingId;
      }

      id = R.id.llCommentGood;
      LinearLayout llCommentGood = ViewBindings.findChildViewById(rootView, id);
      if (llCommentGood == null) {
        break missingId;
      }

      id = R.id.tvAddBlack;
      BLTextView tvAddBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBlack == null) {
        break missingId;
      }

      return new ActivityCommentEmployerBinding((LinearLayout) rootView, binding_appBar, btnNext,
          ivBad, ivGood, llCommentBad, llCommentGood, tvAddBlack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException whose message ends in the full resource name, such as
    // com.obrora.jiayongandroid:id/ivGood.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
