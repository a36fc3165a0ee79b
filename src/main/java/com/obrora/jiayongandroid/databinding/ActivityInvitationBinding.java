/*
 * Wraps activity_invitation, whose root LinearLayout holds a nested top bar, a RecyclerView inside
 * or beside a SmartRefreshLayout, and eight TextViews. inflate builds the tree from the resource
 * and passes it to bind. bind looks up all eleven children in a fixed order, wraps the top bar in
 * its own binding, and builds the object only if every lookup succeeds. Otherwise it throws naming
 * the first missing ID. getRoot returns the root view.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityInvitationBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout so getRoot can return that type; the public fields cover
   * only the children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding made by ViewTopbarBinding.bind, not the raw appBar view.
   */
  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final TextView diamondCount;

  @NonNull
  public final TextView generalCount;

  @NonNull
  public final TextView goldCount;

  @NonNull
  public final TextView invitationCount;

  @NonNull
  public final TextView platinumCount;

  /**
   * Kept as a separate field from refreshLayout; both come from the same root lookup, whatever
   * their nesting in the layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView touristCount;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so instances exist only after bind has checked all eleven views.
   */
  private ActivityInvitationBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopbarBinding appBar, @NonNull TextView diamondCount,
      @NonNull TextView generalCount, @NonNull TextView goldCount,
      @NonNull TextView invitationCount, @NonNull TextView platinumCount,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView touristCount, @NonNull TextView tvInvitationCode,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.diamondCount = diamondCount;
    this.generalCount = generalCount;
    this.goldCount = goldCount;
    this.invitationCount = invitationCount;
    this.platinumCount = platinumCount;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.touristCount = touristCount;
    this.tvInvitationCode = tvInvitationCode;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root by hand returns the layout's own root even when a
    // parent is given. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it holds the first ID that was not found. For
    // example, if the five count TextViews are present but recyclerView is missing, the message
    // names R.id.recyclerView and no later child is searched.
    missingId: {
      id = R.id.appBar;
      // Looked up as a plain View because ViewTopbarBinding.bind takes a View.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.diamondCount;
      TextView diamondCount = ViewBindings.findChildViewById(rootView, id);
      if (diamondCount == null) {
        break missingId;
      }

      id = R.id.generalCount;
      TextView generalCount = ViewBindings.findChildViewById(rootView, id);
      if (generalCount == null) {
        break missingId;
      }

      id = R.id.goldCount;
      TextView goldCount = ViewBindings.findChildViewById(rootView, id);
      if (goldCount == null) {
        break missingId;
      }

      id = R.id.invitationCount;
      TextView invitationCount = ViewBindings.findChildViewById(rootView, id);
      if (invitationCount == null) {
        break missingId;
      }

      id = R.id.platinumCount;
      TextView platinumCount = ViewBindings.findChildViewById(rootView, id);
      if (platinumCount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById is generic, so a view with this ID of another class throws
      // ClassCastException here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Found by the same search from rootView as the other children, not from inside
      // recyclerView.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.touristCount;
      TextView touristCount = ViewBindings.findChildViewById(rootView, id);
      if (touristCount == null) {
        break missingId;
      }

      id = R.id.tvInvitationCode;
      TextView tvInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityInvitationBinding((LinearLayout) rootView, binding_appBar, diamondCount,
          generalCount, goldCount, invitationCount, platinumCount, recyclerView, refreshLayout,
          touristCount, tvInvitationCode, tvShare);
    }
    // Reached only through a break, so id is always a checked ID that no child of rootView
    // carried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
