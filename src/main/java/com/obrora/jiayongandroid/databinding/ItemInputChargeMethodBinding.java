/*
 * Binds the item_input_charge_method layout, a LinearLayout holding an EditText named etSkillPrice
 * and two TextViews. inflate produces the view tree and passes it to bind. bind resolves the three
 * children in order and builds the binding only when all exist; the first missing one is reported
 * by resource name in a NullPointerException.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

/**
 * Exposes the children as public final fields, so callers read and change the views directly
 * through them.
 */
public final class ItemInputChargeMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSkillPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private ItemInputChargeMethodBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSkillPrice, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etSkillPrice = etSkillPrice;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputChargeMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputChargeMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, then adds the root
    // through addView. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_input_charge_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputChargeMethodBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // If etSkillPrice is missing, tvTitle and tvUnit are never looked up.
    missingId: {
      id = R.id.etSkillPrice;
      EditText etSkillPrice = ViewBindings.findChildViewById(rootView, id);
      if (etSkillPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a LinearLayout.
      return new ItemInputChargeMethodBinding((LinearLayout) rootView, etSkillPrice, tvTitle,
          tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
