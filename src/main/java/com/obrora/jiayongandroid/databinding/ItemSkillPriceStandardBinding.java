/*
 * Binds the item_skill_price_standard layout, whose root is a TableLayout holding two text views,
 * one for a price and one for its title. Inflation always ends in bind, which looks up both
 * children by id in order. It throws with the name of the first child it cannot find, so a binding
 * never has a null field.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

public final class ItemSkillPriceStandardBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  private ItemSkillPriceStandardBinding(@NonNull TableLayout rootView, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTitle) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillPriceStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillPriceStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skill_price_standard, parent, false);
    // A true attachToParent requires a non-null parent. The view is added here because the
    // inflater was asked not to attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillPriceStandardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the id that failed. tvPrice is checked before tvPriceTitle, so if both are absent only
    // tvPrice is reported.
    missingId: {
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      return new ItemSkillPriceStandardBinding((TableLayout) rootView, tvPrice, tvPriceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
