/*
 * Exposes the views of activity_my_comment: the top bar as a nested ViewTopbarBinding, two
 * ConstraintLayout sections, two TextViews, and the list with its refresh container. inflate
 * creates the layout and passes its root to bind. bind finds all seven views in field order and
 * only then constructs the binding, so every field of a returned instance is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_my_comment.
 */
public final class ActivityMyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final ConstraintLayout flAnnouncement;

  @NonNull
  public final ConstraintLayout flNotice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAnnouncement;

  @NonNull
  public final TextView tvNotice;

  /**
   * The fields are assigned once here and are final, so replacing a view means binding again.
   */
  private ActivityMyCommentBinding(@NonNull LinearLayout rootView, @NonNull ViewTopbarBinding appBar, @NonNull ConstraintLayout flAnnouncement, @NonNull ConstraintLayout flNotice, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAnnouncement, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.flAnnouncement = flAnnouncement;
    this.flNotice = flNotice;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAnnouncement = tvAnnouncement;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while attachToRoot stays
    // false. addView then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included top bar is wrapped in its own binding before the remaining lookups run.
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.flAnnouncement;
      // flAnnouncement and flNotice are typed ConstraintLayout here. The generic lookup casts at
      // this assignment, so a different view class at the id throws ClassCastException.
      ConstraintLayout flAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (flAnnouncement == null) {
        break missingId;
      }

      id = R.id.flNotice;
      ConstraintLayout flNotice = ViewBindings.findChildViewById(rootView, id);
      if (flNotice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAnnouncement;
      TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups returned views; the root cast requires a
      // LinearLayout root.
      return new ActivityMyCommentBinding((LinearLayout) rootView, binding_appBar, flAnnouncement, flNotice, recyclerView, refreshLayout, tvAnnouncement, tvNotice);
    }
    // Example: with tvNotice absent, id is R.id.tvNotice at the break, and the message ends with
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
