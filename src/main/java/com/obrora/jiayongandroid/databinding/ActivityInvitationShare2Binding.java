/*
 * Wraps activity_invitation_share2: a root LinearLayout holding a nested top bar and a
 * RecyclerView. inflate builds the tree from the resource and then calls bind, which checks both
 * children in order, builds the top bar's own binding, and throws naming the first one missing.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

public final class ActivityInvitationShare2Binding implements ViewBinding {
  /**
   * Private and typed as LinearLayout, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding made by ViewTopbarBinding.bind from the appBar view.
   */
  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final RecyclerView rvList;

  private ActivityInvitationShare2Binding(@NonNull LinearLayout rootView,
      @NonNull ViewTopbarBinding appBar, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationShare2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationShare2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root is returned. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_invitation_share2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationShare2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only two lookups: if appBar is absent, rvList is never searched and id names R.id.appBar.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.rvList;
      // A view carrying this ID that is not a RecyclerView causes a ClassCastException here.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityInvitationShare2Binding((LinearLayout) rootView, binding_appBar, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
