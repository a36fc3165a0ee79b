/*
 * Binds the dialog_add_skill_price layout: a LinearLayout root with a RecyclerView and the two
 * text views tvCancel and tvOk. inflate creates the tree and forwards it to bind, which finds each
 * view by id in a fixed order. bind then builds the instance through the private constructor, or
 * throws naming the first id it could not find.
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

public final class DialogAddSkillPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RecyclerView so callers can set an adapter or layout manager without a cast; bind
   * checks only that the view is present.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private DialogAddSkillPriceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddSkillPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSkillPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent, when given, only shapes layout params, and a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_add_skill_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddSkillPriceBinding bind(@NonNull View rootView) {
    int id;
    // Order is recyclerView, tvCancel, tvOk; if recyclerView is found but tvCancel is not, id is
    // R.id.tvCancel at the break and tvOk is never looked up.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned non-null; the root cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new DialogAddSkillPriceBinding((LinearLayout) rootView, recyclerView, tvCancel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
