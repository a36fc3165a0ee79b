/*
 * Binds the comment-service screen layout to typed, final view references. Both inflate overloads
 * build the tree from R.layout.activity_comment_service and pass its root to bind. bind looks up
 * eight required children by id. It then either returns one instance holding all of them or
 * throws, naming the first child it could not find. The top bar child is held as a
 * ViewTopbarBinding rather than as a raw view.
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

public final class ActivityCommentServiceBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the top bar as the ViewTopbarBinding that bind builds from the found view.
   */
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

  @NonNull
  public final BLTextView tvAddBlack;

  @NonNull
  public final BLTextView tvAddExclusive;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every field.
   */
  private ActivityCommentServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopbarBinding appBar, @NonNull Button btnNext, @NonNull ImageView ivBad,
      @NonNull ImageView ivGood, @NonNull LinearLayout llCommentBad,
      @NonNull LinearLayout llCommentGood, @NonNull BLTextView tvAddBlack,
      @NonNull BLTextView tvAddExclusive) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnNext = btnNext;
    this.ivBad = ivBad;
    this.ivGood = ivGood;
    this.llCommentBad = llCommentBad;
    this.llCommentGood = llCommentGood;
    this.tvAddBlack = tvAddBlack;
    this.tvAddExclusive = tvAddExclusive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is left detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; the parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_comment_service, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both btnNext and ivBad are absent, the
      // exception names btnNext only.
      id = R.id.appBar;
      // findChildViewById searches below rootView, not rootView itself. The typed assignments rely
      // on its generic return, so a view with the right id but another class throws
      // ClassCastException.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs before the later lookups, so it has already run even if one of them then fails.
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

      id = R.id.tvAddExclusive;
      BLTextView tvAddExclusive = ViewBindings.findChildViewById(rootView, id);
      if (tvAddExclusive == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException
      // even when every child is found.
      return new ActivityCommentServiceBinding((LinearLayout) rootView, binding_appBar, btnNext,
          ivBad, ivGood, llCommentBad, llCommentGood, tvAddBlack, tvAddExclusive);
    }
    // Reached only by a break, so id holds the id whose lookup just returned null, and
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
