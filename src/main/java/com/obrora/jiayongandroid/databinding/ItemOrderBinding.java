/*
 * Holds direct references to the views of the item_order layout so callers can fill one order row
 * without repeated lookups. Either inflate overload creates the layout and hands it to bind, which
 * finds each required child by id and passes them all to the private constructor. bind can also be
 * called on a view that is already inflated. The root is a SwipeMenuLayout and is reachable twice,
 * through getRoot and through the public swipeMenuLayout field. Every field is set once in the
 * constructor and never changes afterwards.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.willy.ratingbar.BaseRatingBar;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * Same object as swipeMenuLayout. It is kept private so getRoot can return it typed as
   * SwipeMenuLayout rather than as a plain View.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final BaseRatingBar baseratingbarMain;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final LinearLayoutCompat llCancelTime;

  /**
   * Not looked up by id: bind fills it with the root itself, so it always equals getRoot().
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvCancelTime;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvExclusive;

  @NonNull
  public final TextView tvOrderAddress;

  @NonNull
  public final TextView tvOrderOptionTime;

  @NonNull
  public final TextView tvOrderOptionTimeTip;

  @NonNull
  public final TextView tvOrderServiceTime;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTotal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments can
   * be null.
   */
  private ItemOrderBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull BaseRatingBar baseratingbarMain, @NonNull LinearLayout itemView,
      @NonNull LinearLayoutCompat llCancelTime, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull TextView tvCancelTime, @NonNull TextView tvDel, @NonNull TextView tvExclusive,
      @NonNull TextView tvOrderAddress, @NonNull TextView tvOrderOptionTime,
      @NonNull TextView tvOrderOptionTimeTip, @NonNull TextView tvOrderServiceTime,
      @NonNull TextView tvOrderSn, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTotal,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseratingbarMain = baseratingbarMain;
    this.itemView = itemView;
    this.llCancelTime = llCancelTime;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvCancelTime = tvCancelTime;
    this.tvDel = tvDel;
    this.tvExclusive = tvExclusive;
    this.tvOrderAddress = tvOrderAddress;
    this.tvOrderOptionTime = tvOrderOptionTime;
    this.tvOrderOptionTimeTip = tvOrderOptionTimeTip;
    this.tvOrderServiceTime = tvOrderServiceTime;
    this.tvOrderSn = tvOrderSn;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTotal = tvOrderTotal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the caller must attach the view itself.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so LayoutInflater returns the layout root rather than
   * parent, which is what bind needs. parent is still passed so the root's layout parameters are
   * built for it. Attaching, when requested, is done afterwards with addView, which needs a
   * non-null parent: attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order and stores each id in id before trying it. The
   * first lookup that returns null breaks out of the labelled block, so the error names exactly
   * that view and the later ones are never tried. For example, if tvExclusive is absent, id holds
   * R.id.tvExclusive when the break happens. rootView must be a SwipeMenuLayout or the casts throw
   * ClassCastException.
   */
  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.baseratingbar_main;
      BaseRatingBar baseratingbarMain = ViewBindings.findChildViewById(rootView, id);
      if (baseratingbarMain == null) {
        break missingId;
      }

      id = R.id.itemView;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.llCancelTime;
      LinearLayoutCompat llCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (llCancelTime == null) {
        break missingId;
      }

      // The cast runs only after the first three lookups succeed. A root of the wrong type that is
      // also missing one of those views reports the missing view instead of a ClassCastException.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tvCancelTime;
      TextView tvCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTime == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvExclusive;
      TextView tvExclusive = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusive == null) {
        break missingId;
      }

      id = R.id.tvOrderAddress;
      TextView tvOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAddress == null) {
        break missingId;
      }

      id = R.id.tvOrderOptionTime;
      TextView tvOrderOptionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOptionTime == null) {
        break missingId;
      }

      id = R.id.tvOrderOptionTimeTip;
      TextView tvOrderOptionTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOptionTimeTip == null) {
        break missingId;
      }

      id = R.id.tvOrderServiceTime;
      TextView tvOrderServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderServiceTime == null) {
        break missingId;
      }

      id = R.id.tvOrderSn;
      TextView tvOrderSn = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderTotal;
      TextView tvOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemOrderBinding((SwipeMenuLayout) rootView, baseratingbarMain, itemView,
          llCancelTime, swipeMenuLayout, tvCancelTime, tvDel, tvExclusive, tvOrderAddress,
          tvOrderOptionTime, tvOrderOptionTimeTip, tvOrderServiceTime, tvOrderSn, tvOrderStatus,
          tvOrderTotal, tvTitle);
    }
    // Reached only through a break. Turns the numeric id into its resource name for the error, for
    // example "com.obrora.jiayongandroid:id/tvDel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
