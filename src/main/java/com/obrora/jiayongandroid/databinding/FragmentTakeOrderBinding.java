/*
 * Holds typed references to the views of the fragment_take_order layout, so callers reach them
 * through fields instead of findViewById. Either inflate overload loads the layout and passes the
 * new tree to bind. bind looks up twelve child views by id and builds the holder only once all of
 * them are found. Otherwise it throws with the name of the first missing id. Every field is final
 * and set once in the private constructor, so a binding always refers to the one tree it was built
 * from.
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

public final class FragmentTakeOrderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private and reached through getRoot. bind casts it to LinearLayout
   * only after all twelve lookups pass, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout flExclusiveOrder;

  @NonNull
  public final ConstraintLayout flGeneralOrder;

  @NonNull
  public final LinearLayout llClearUnRead;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout llSkillCate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvExclusive;

  @NonNull
  public final TextView tvExclusiveUnredNum;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final TextView tvGeneralUnredNum;

  @NonNull
  public final TextView tvNewOrder;

  /**
   * Private, so instances come only from bind, and bind passes a constructor argument only after
   * checking it is non-null.
   */
  private FragmentTakeOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout flExclusiveOrder, @NonNull ConstraintLayout flGeneralOrder,
      @NonNull LinearLayout llClearUnRead, @NonNull LinearLayout llRefresh,
      @NonNull LinearLayout llSkillCate, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvExclusive,
      @NonNull TextView tvExclusiveUnredNum, @NonNull TextView tvGeneral,
      @NonNull TextView tvGeneralUnredNum, @NonNull TextView tvNewOrder) {
    this.rootView = rootView;
    this.flExclusiveOrder = flExclusiveOrder;
    this.flGeneralOrder = flGeneralOrder;
    this.llClearUnRead = llClearUnRead;
    this.llRefresh = llRefresh;
    this.llSkillCate = llSkillCate;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvExclusive = tvExclusive;
    this.tvExclusiveUnredNum = tvExclusiveUnredNum;
    this.tvGeneral = tvGeneral;
    this.tvGeneralUnredNum = tvGeneralUnredNum;
    this.tvNewOrder = tvNewOrder;
  }

  /**
   * Returns the stored root itself. Because it is the same View, adding it to a second parent
   * while it still has one makes Android throw.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout params declared on the XML root are not resolved against any
   * container and the tree is left detached.
   */
  @NonNull
  public static FragmentTakeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build layout params, but it returns
    // the layout's own root rather than parent, and bind needs that root to cast and search.
    View root = inflater.inflate(R.layout.fragment_take_order, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that failed. If
    // tvExclusive and tvNewOrder are both missing, tvExclusive is reported because it is checked
    // first.
    missingId: {
      id = R.id.flExclusiveOrder;
      ConstraintLayout flExclusiveOrder = ViewBindings.findChildViewById(rootView, id);
      if (flExclusiveOrder == null) {
        break missingId;
      }

      id = R.id.flGeneralOrder;
      ConstraintLayout flGeneralOrder = ViewBindings.findChildViewById(rootView, id);
      if (flGeneralOrder == null) {
        break missingId;
      }

      id = R.id.llClearUnRead;
      LinearLayout llClearUnRead = ViewBindings.findChildViewById(rootView, id);
      if (llClearUnRead == null) {
        break missingId;
      }

      id = R.id.llRefresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.llSkillCate;
      LinearLayout llSkillCate = ViewBindings.findChildViewById(rootView, id);
      if (llSkillCate == null) {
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

      id = R.id.tvExclusive;
      TextView tvExclusive = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusive == null) {
        break missingId;
      }

      id = R.id.tvExclusiveUnredNum;
      TextView tvExclusiveUnredNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveUnredNum == null) {
        break missingId;
      }

      id = R.id.tvGeneral;
      TextView tvGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneral == null) {
        break missingId;
      }

      id = R.id.tvGeneralUnredNum;
      TextView tvGeneralUnredNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralUnredNum == null) {
        break missingId;
      }

      id = R.id.tvNewOrder;
      TextView tvNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNewOrder == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views, so the constructor never
      // receives a null.
      return new FragmentTakeOrderBinding((LinearLayout) rootView, flExclusiveOrder, flGeneralOrder,
          llClearUnRead, llRefresh, llSkillCate, recyclerView, refreshLayout, tvExclusive,
          tvExclusiveUnredNum, tvGeneral, tvGeneralUnredNum, tvNewOrder);
    }
    // getResourceName turns the numeric id left by the failing step into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException rather than a resource exception, so a caller
    // that wants to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
