/*
 * Binds the item_my_baozhengjin layout, a SwipeMenuLayout root with six TextViews: tvCode, tvDel,
 * tvMoney, tvPayCode, tvTime and tvTitle. The inflate overloads create the view tree and pass its
 * root to bind, and bind can also be called on a view inflated elsewhere. bind looks up the six
 * ids one after another and constructs the binding only after all are found, so no field of a
 * returned binding is null. A gap aborts with an exception naming the id.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemMyBaozhengjinBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPayCode;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMyBaozhengjinBinding(@NonNull SwipeMenuLayout rootView, @NonNull TextView tvCode,
      @NonNull TextView tvDel, @NonNull TextView tvMoney, @NonNull TextView tvPayCode,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvDel = tvDel;
    this.tvMoney = tvMoney;
    this.tvPayCode = tvPayCode;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the SwipeMenuLayout itself, narrowing the View return type that ViewBinding declares.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBaozhengjinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBaozhengjinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so inflate returns the item root. parent only
    // supplies layout params, and addView does any attaching.
    View root = inflater.inflate(R.layout.item_my_baozhengjin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBaozhengjinBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Example: with tvMoney missing, tvCode and tvDel are found, id is set to R.id.tvMoney, and
    // that lookup returns null. The break then skips tvPayCode, tvTime and tvTitle.
    missingId: {
      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvPayCode;
      TextView tvPayCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCode == null) {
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

      return new ItemMyBaozhengjinBinding((SwipeMenuLayout) rootView, tvCode, tvDel, tvMoney,
          tvPayCode, tvTime, tvTitle);
    }
    // Here id is always the one whose lookup returned null, because every break follows its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
