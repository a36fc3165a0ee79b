/*
 * Wraps item_my_comment, whose root is a SwipeMenuLayout holding an ImageView and four TextViews.
 * The inflate methods load the layout and delegate to bind. bind looks the five children up in
 * declaration order and throws on the first missing one. getRoot returns the root with its own
 * SwipeMenuLayout type rather than as a plain View.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.obrora.jiayongandroid.R;

/**
 * Holds the views of R.layout.item_my_comment.
 */
public final class ItemMyCommentBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMyCommentBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView ivComment, @NonNull TextView tvCode, @NonNull TextView tvComment, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.tvCode = tvCode;
    this.tvComment = tvComment;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with false gives the root LayoutParams from that parent without adding it.
    // The addView below is the only place it gets attached.
    View root = inflater.inflate(R.layout.item_my_comment, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so at a break it holds the ID whose lookup came back
    // null.
    missingId: {
      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when ivComment and all four TextViews were found, so no constructor argument
      // is null.
      return new ItemMyCommentBinding((SwipeMenuLayout) rootView, ivComment, tvCode, tvComment, tvTime, tvTitle);
    }
    // Example: with ivComment present and tvCode absent, the message ends in ":id/tvCode". The
    // remaining three TextViews are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
