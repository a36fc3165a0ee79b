/*
 * Gives typed access to the views of activity_withdraw_cash_old_password through twelve final
 * fields: the root LinearLayout, a nested top bar binding, and ten further children. Every path to
 * an instance runs through bind, which checks eleven ids in a fixed order before calling the
 * private constructor. That guarantees no field is null. inflate only creates and optionally
 * attaches the view tree, and then defers to bind.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.noober.background.view.BLLinearLayout;

/**
 * Binding for activity_withdraw_cash_old_password: digit slots in bll, show box, forget link, ok.
 */
public final class ActivityWithdrawCashOldPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included top bar. bind finds its root view by R.id.appBar and passes
   * that view to ViewTopbarBinding.bind before any other id of this layout is searched.
   */
  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final BLLinearLayout bll;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox cbPassword;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvForget;

  /**
   * Only bind calls this constructor, and only after every argument was found, so the non-null
   * annotations hold for every instance.
   */
  private ActivityWithdrawCashOldPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopbarBinding appBar, @NonNull BLLinearLayout bll, @NonNull Button btnOk,
      @NonNull CheckBox cbPassword, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tvForget) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bll = bll;
    this.btnOk = btnOk;
    this.cbPassword = cbPassword;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvForget = tvForget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawCashOldPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent: the root is neither attached nor given layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawCashOldPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root for bind. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_withdraw_cash_old_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawCashOldPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block serves as one shared error exit, and id always holds the lookup in
    // progress. tvForget is checked last, so if it alone is missing, every other lookup has
    // already succeeded and the message names tvForget.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so ViewTopbarBinding.bind always receives a view
      // that was found.
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.bll;
      BLLinearLayout bll = ViewBindings.findChildViewById(rootView, id);
      if (bll == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cbPassword;
      CheckBox cbPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbPassword == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tvForget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      return new ActivityWithdrawCashOldPasswordBinding((LinearLayout) rootView, binding_appBar,
          bll, btnOk, cbPassword, tv1, tv2, tv3, tv4, tv5, tv6, tvForget);
    }
    // Turns the failed int id into its full resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
