/*
 * Binds the item_vip_buy_time layout: a LinearLayout root with a buy-time text view and a plain
 * line view. inflate hands the inflated tree to bind, which finds both children by id. bind throws
 * with the name of the first absent child, so a returned binding never holds null fields.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

public final class ItemVipBuyTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuyTime;

  /**
   * Declared as a plain View, so the lookup accepts a child of any view class under this id.
   */
  @NonNull
  public final View viewLine;

  private ItemVipBuyTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBuyTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvBuyTime = tvBuyTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBuyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBuyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_buy_time, parent, false);
    // A true attachToParent needs a non-null parent. The inflater was asked not to attach the
    // view, so this is the only attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBuyTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tvBuyTime is found but viewLine is not, id is left on viewLine and the message names its
    // resource.
    missingId: {
      id = R.id.tvBuyTime;
      TextView tvBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTime == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemVipBuyTimeBinding((LinearLayout) rootView, tvBuyTime, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
