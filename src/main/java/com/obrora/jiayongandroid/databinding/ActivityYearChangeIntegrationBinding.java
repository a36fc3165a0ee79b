/*
 * Provides typed access to the views of activity_year_change_integration: a nested top bar
 * binding, btnNext and four TextViews. Each inflate overload funnels into bind, which resolves the
 * ids one by one and constructs the binding once all of them are found. A missing id ends with an
 * exception naming it.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

/**
 * Holds the views of R.layout.activity_year_change_integration.
 */
public final class ActivityYearChangeIntegrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView tvDuihuanBili;

  @NonNull
  public final TextView tvJifen;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvYear;

  /**
   * Private and called only from bind once all six children have been found.
   */
  private ActivityYearChangeIntegrationBinding(@NonNull LinearLayout rootView, @NonNull ViewTopbarBinding appBar, @NonNull Button btnNext, @NonNull TextView tvDuihuanBili, @NonNull TextView tvJifen, @NonNull TextView tvMoney, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnNext = btnNext;
    this.tvDuihuanBili = tvDuihuanBili;
    this.tvJifen = tvJifen;
    this.tvMoney = tvMoney;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYearChangeIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYearChangeIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root itself reaches bind. When attachToParent
    // is true, the caller must pass a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_year_change_integration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYearChangeIntegrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in a fixed order and the first null breaks out with id still set. If tvMoney
    // and tvYear were both missing, only tvMoney would be reported.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tvDuihuanBili;
      TextView tvDuihuanBili = ViewBindings.findChildViewById(rootView, id);
      if (tvDuihuanBili == null) {
        break missingId;
      }

      id = R.id.tvJifen;
      TextView tvJifen = ViewBindings.findChildViewById(rootView, id);
      if (tvJifen == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ActivityYearChangeIntegrationBinding((LinearLayout) rootView, binding_appBar, btnNext, tvDuihuanBili, tvJifen, tvMoney, tvYear);
    }
    // Builds the message from the resource name of the id that failed, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
