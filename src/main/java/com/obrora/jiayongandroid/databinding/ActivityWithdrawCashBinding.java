/*
 * Gives typed access to a withdrawal screen's views. These include a nested top bar, an amount
 * field, balance, tax and amount texts, a date text, two payment-method rows with a check image
 * each, a tax row and a confirm button. inflate builds the view tree and passes its root to bind.
 * bind resolves thirteen child ids in order and either returns an instance with all of them set or
 * throws for the first id missing. getRoot returns the LinearLayout root that the caller displays.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.obrora.jiayongandroid.R;

/**
 * Holds the views of R.layout.activity_withdraw_cash.
 */
public final class ActivityWithdrawCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound through its own ViewTopbarBinding because the top bar is an included layout; its
   * children are reached through appBar.
   */
  @NonNull
  public final ViewTopbarBinding appBar;

  /**
   * BLLinearLayout comes from the com.noober.background library; it is exposed as-is, and this
   * binding applies no styling to it.
   */
  @NonNull
  public final BLLinearLayout bllTax;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etMoney;

  /**
   * The two check images are separate ImageViews with no link between them. Keeping only one
   * method shown as selected, for example by swapping images when llPayAli or llPayWeChat is
   * tapped, is up to the caller.
   */
  @NonNull
  public final ImageView ivPayAliCheck;

  @NonNull
  public final ImageView ivPayWeChatCheck;

  /**
   * These payment rows are BLLinearLayout containers, so a click listener on each covers the whole
   * row.
   */
  @NonNull
  public final BLLinearLayout llPayAli;

  @NonNull
  public final BLLinearLayout llPayWeChat;

  @NonNull
  public final TextView tvAllTiXian;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTaxMoney;

  @NonNull
  public final TextView tvTiXianMoney;

  @NonNull
  public final TextView tvWithdrawCashDate;

  private ActivityWithdrawCashBinding(@NonNull LinearLayout rootView, @NonNull ViewTopbarBinding appBar, @NonNull BLLinearLayout bllTax, @NonNull Button btnOk, @NonNull EditText etMoney, @NonNull ImageView ivPayAliCheck, @NonNull ImageView ivPayWeChatCheck, @NonNull BLLinearLayout llPayAli, @NonNull BLLinearLayout llPayWeChat, @NonNull TextView tvAllTiXian, @NonNull TextView tvBalance, @NonNull TextView tvTaxMoney, @NonNull TextView tvTiXianMoney, @NonNull TextView tvWithdrawCashDate) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bllTax = bllTax;
    this.btnOk = btnOk;
    this.etMoney = etMoney;
    this.ivPayAliCheck = ivPayAliCheck;
    this.ivPayWeChatCheck = ivPayWeChatCheck;
    this.llPayAli = llPayAli;
    this.llPayWeChat = llPayWeChat;
    this.tvAllTiXian = tvAllTiXian;
    this.tvBalance = tvBalance;
    this.tvTaxMoney = tvTaxMoney;
    this.tvTiXianMoney = tvTiXianMoney;
    this.tvWithdrawCashDate = tvWithdrawCashDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView below. With attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_withdraw_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawCashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so the break leaves it at the first missing view. For
    // example, if tvBalance is absent, the eight views before it are found and the message names
    // com.obrora.jiayongandroid:id/tvBalance.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested top-bar binding is built right after its view is found, before the remaining
      // twelve lookups, and is dropped if a later one fails.
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.bllTax;
      BLLinearLayout bllTax = ViewBindings.findChildViewById(rootView, id);
      if (bllTax == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.etMoney;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.ivPayAliCheck;
      ImageView ivPayAliCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPayAliCheck == null) {
        break missingId;
      }

      id = R.id.ivPayWeChatCheck;
      ImageView ivPayWeChatCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPayWeChatCheck == null) {
        break missingId;
      }

      id = R.id.llPayAli;
      BLLinearLayout llPayAli = ViewBindings.findChildViewById(rootView, id);
      if (llPayAli == null) {
        break missingId;
      }

      id = R.id.llPayWeChat;
      BLLinearLayout llPayWeChat = ViewBindings.findChildViewById(rootView, id);
      if (llPayWeChat == null) {
        break missingId;
      }

      id = R.id.tvAllTiXian;
      TextView tvAllTiXian = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTiXian == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvTaxMoney;
      TextView tvTaxMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxMoney == null) {
        break missingId;
      }

      id = R.id.tvTiXianMoney;
      TextView tvTiXianMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTiXianMoney == null) {
        break missingId;
      }

      id = R.id.tvWithdrawCashDate;
      TextView tvWithdrawCashDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawCashDate == null) {
        break missingId;
      }

      // Runs only when all thirteen views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityWithdrawCashBinding((LinearLayout) rootView, binding_appBar, bllTax, btnOk, etMoney, ivPayAliCheck, ivPayWeChatCheck, llPayAli, llPayWeChat, tvAllTiXian, tvBalance, tvTaxMoney, tvTiXianMoney, tvWithdrawCashDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
