/*
 * Gives typed access to the views of activity_vip_rule: a back image, a title, a RadioGroup with
 * five radio buttons and a WebView. inflate creates the tree and passes the root to bind. bind
 * looks up the nine children by id and throws with the name of the first missing one. Selection
 * handling and page loading are not set up here; the caller works through these fields.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

public final class ActivityVipRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Each radio button is found directly under the root by its own id, not through rg. This binding
   * neither checks that they sit inside rg nor sets an initial checked button.
   */
  @NonNull
  public final RadioButton rbDiamondsVip;

  @NonNull
  public final RadioButton rbGoldVip;

  @NonNull
  public final RadioButton rbOrdinaryVip;

  @NonNull
  public final RadioButton rbPlatinumVip;

  @NonNull
  public final RadioButton rbTourist;

  /**
   * The group is returned as found; any checked-change listener must be added by the caller.
   */
  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvTitle;

  /**
   * No settings or content are applied to the WebView here; loading a page is the caller's job.
   */
  @NonNull
  public final WebView webView;

  private ActivityVipRuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RadioButton rbDiamondsVip, @NonNull RadioButton rbGoldVip,
      @NonNull RadioButton rbOrdinaryVip, @NonNull RadioButton rbPlatinumVip,
      @NonNull RadioButton rbTourist, @NonNull RadioGroup rg, @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rbDiamondsVip = rbDiamondsVip;
    this.rbGoldVip = rbGoldVip;
    this.rbOrdinaryVip = rbOrdinaryVip;
    this.rbPlatinumVip = rbPlatinumVip;
    this.rbTourist = rbTourist;
    this.rg = rg;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it only on request. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_vip_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipRuleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ivBack, the five radio buttons, rg, tvTitle, webView. For example, a layout
    // without rbTourist fails after four buttons are found, and the message names
    // com.obrora.jiayongandroid:id/rbTourist.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rbDiamondsVip;
      RadioButton rbDiamondsVip = ViewBindings.findChildViewById(rootView, id);
      if (rbDiamondsVip == null) {
        break missingId;
      }

      id = R.id.rbGoldVip;
      RadioButton rbGoldVip = ViewBindings.findChildViewById(rootView, id);
      if (rbGoldVip == null) {
        break missingId;
      }

      id = R.id.rbOrdinaryVip;
      RadioButton rbOrdinaryVip = ViewBindings.findChildViewById(rootView, id);
      if (rbOrdinaryVip == null) {
        break missingId;
      }

      id = R.id.rbPlatinumVip;
      RadioButton rbPlatinumVip = ViewBindings.findChildViewById(rootView, id);
      if (rbPlatinumVip == null) {
        break missingId;
      }

      id = R.id.rbTourist;
      RadioButton rbTourist = ViewBindings.findChildViewById(rootView, id);
      if (rbTourist == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires a LinearLayout root,
      // otherwise ClassCastException is thrown.
      return new ActivityVipRuleBinding((LinearLayout) rootView, ivBack, rbDiamondsVip, rbGoldVip,
          rbOrdinaryVip, rbPlatinumVip, rbTourist, rg, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
