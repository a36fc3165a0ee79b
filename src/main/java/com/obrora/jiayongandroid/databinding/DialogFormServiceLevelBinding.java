/*
 * Binds the dialog_form_service_level layout. Its BLLinearLayout root holds a submit button, a
 * close icon, a title, six llStar rows and six tvPrice labels numbered 1 to 6. inflate creates the
 * tree and passes it to bind. bind runs fifteen id lookups in a fixed order and builds the binding
 * only if all succeed. A single missing view makes the whole bind fail, so the layout must keep
 * all fifteen ids for this class to work.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.noober.background.view.BLButton;
import com.noober.background.view.BLLinearLayout;

public final class DialogFormServiceLevelBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLButton btnSubmit;

  @NonNull
  public final ImageView ivClose;

  /**
   * The six star rows are separate fields, not an array; code that loops over them has to collect
   * llStar1 to llStar6 into its own list.
   */
  @NonNull
  public final LinearLayout llStar1;

  @NonNull
  public final LinearLayout llStar2;

  @NonNull
  public final LinearLayout llStar3;

  @NonNull
  public final LinearLayout llStar4;

  @NonNull
  public final LinearLayout llStar5;

  @NonNull
  public final LinearLayout llStar6;

  /**
   * tvPrice1 to tvPrice6 are likewise separate fields, with the same index range 1 to 6 as the
   * star rows.
   */
  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvPrice4;

  @NonNull
  public final TextView tvPrice5;

  @NonNull
  public final TextView tvPrice6;

  @NonNull
  public final TextView tvTitle;

  /**
   * Sixteen positional parameters, six of them LinearLayouts and seven TextViews. Swapping two
   * arguments of the same type still compiles but wires the wrong view to a field, so the call in
   * bind must list them in exactly this order.
   */
  private DialogFormServiceLevelBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLButton btnSubmit, @NonNull ImageView ivClose, @NonNull LinearLayout llStar1,
      @NonNull LinearLayout llStar2, @NonNull LinearLayout llStar3, @NonNull LinearLayout llStar4,
      @NonNull LinearLayout llStar5, @NonNull LinearLayout llStar6, @NonNull TextView tvPrice1,
      @NonNull TextView tvPrice2, @NonNull TextView tvPrice3, @NonNull TextView tvPrice4,
      @NonNull TextView tvPrice5, @NonNull TextView tvPrice6, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.llStar1 = llStar1;
    this.llStar2 = llStar2;
    this.llStar3 = llStar3;
    this.llStar4 = llStar4;
    this.llStar5 = llStar5;
    this.llStar6 = llStar6;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvPrice4 = tvPrice4;
    this.tvPrice5 = tvPrice5;
    this.tvPrice6 = tvPrice6;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving the root without parent-derived layout
   * params.
   */
  @NonNull
  public static DialogFormServiceLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFormServiceLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built detached. The parent, when given, only shapes the layout params, and a
    // separate addView does the attaching.
    View root = inflater.inflate(R.layout.dialog_form_service_level, parent, false);
    // attachToParent with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFormServiceLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of lookups is btnSubmit, ivClose, llStar1 to llStar6, tvPrice1 to tvPrice6, then
      // tvTitle; the first gap in that order is the one reported.
      id = R.id.btnSubmit;
      BLButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // llStar1 to llStar6 are looked up one by one; if llStar4 is missing, id is R.id.llStar4 at
      // the break, and no price views are searched.
      id = R.id.llStar1;
      LinearLayout llStar1 = ViewBindings.findChildViewById(rootView, id);
      if (llStar1 == null) {
        break missingId;
      }

      id = R.id.llStar2;
      LinearLayout llStar2 = ViewBindings.findChildViewById(rootView, id);
      if (llStar2 == null) {
        break missingId;
      }

      id = R.id.llStar3;
      LinearLayout llStar3 = ViewBindings.findChildViewById(rootView, id);
      if (llStar3 == null) {
        break missingId;
      }

      id = R.id.llStar4;
      LinearLayout llStar4 = ViewBindings.findChildViewById(rootView, id);
      if (llStar4 == null) {
        break missingId;
      }

      id = R.id.llStar5;
      LinearLayout llStar5 = ViewBindings.findChildViewById(rootView, id);
      if (llStar5 == null) {
        break missingId;
      }

      id = R.id.llStar6;
      LinearLayout llStar6 = ViewBindings.findChildViewById(rootView, id);
      if (llStar6 == null) {
        break missingId;
      }

      // Price lookups start only after all six star rows were found.
      id = R.id.tvPrice1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tvPrice2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tvPrice3;
      TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tvPrice4;
      TextView tvPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice4 == null) {
        break missingId;
      }

      id = R.id.tvPrice5;
      TextView tvPrice5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice5 == null) {
        break missingId;
      }

      id = R.id.tvPrice6;
      TextView tvPrice6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice6 == null) {
        break missingId;
      }

      // tvTitle comes last, so a missing title is only reported when all fourteen views before it
      // exist.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the cast requires the layout
      // root to be a BLLinearLayout.
      return new DialogFormServiceLevelBinding((BLLinearLayout) rootView, btnSubmit, ivClose,
          llStar1, llStar2, llStar3, llStar4, llStar5, llStar6, tvPrice1, tvPrice2, tvPrice3,
          tvPrice4, tvPrice5, tvPrice6, tvTitle);
    }
    // Only reached through a break; id names the single view that stopped the binding, even when
    // later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
