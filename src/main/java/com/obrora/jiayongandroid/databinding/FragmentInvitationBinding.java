/*
 * Wraps the invitation layout R.layout.fragment_invitation in one object: a LinearLayout root
 * holding count text views, an invitation code view, a share view, a RecyclerView and a
 * SmartRefreshLayout, each exposed as a public field. Callers get an instance in one of two ways:
 * inflate builds the view tree and then hands it to bind, or they call bind on a tree that already
 * exists. bind looks up all ten child views by id and constructs the object only when every one is
 * found, so each field of an existing instance is non-null. If any view is absent, bind throws
 * before an instance is made.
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

public final class FragmentInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private FragmentInvitationBinding(@NonNull LinearLayout rootView, @NonNull TextView diamondCount,
      @NonNull TextView generalCount, @NonNull TextView goldCount,
      @NonNull TextView invitationCount, @NonNull TextView platinumCount,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView touristCount, @NonNull TextView tvInvitationCode,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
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
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes yield layout params suited to that
    // container, while false keeps the inflater from attaching it; attaching happens only below,
    // and only when asked.
    View root = inflater.inflate(R.layout.fragment_invitation, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly; a null parent here ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a view is missing and the break
    // leaves the block, id still names that first missing view; later views are not searched.
    missingId: {
      id = R.id.diamondCount;
      // findChildViewById is typed to the variable, so a view with this id but of another class
      // fails with ClassCastException rather than giving null.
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
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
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

      // The cast holds only when the layout's root element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FragmentInvitationBinding((LinearLayout) rootView, diamondCount, generalCount,
          goldCount, invitationCount, platinumCount, recyclerView, refreshLayout, touristCount,
          tvInvitationCode, tvShare);
    }
    // Turns the numeric id into its full resource name, such as
    // "com.obrora.jiayongandroid:id/tvShare", so the message names the view instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
