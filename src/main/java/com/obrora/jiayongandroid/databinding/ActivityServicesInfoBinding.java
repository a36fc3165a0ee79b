/*
 * Binds the activity_services_info layout: a LinearLayout root with an included top bar, a Banner,
 * a button, a city chooser row with its label, a price list and a WebView. inflate builds the
 * hierarchy and hands it to bind. bind resolves the seven children in name order and wraps the bar
 * in a nested ViewTopbarBinding. It constructs an instance only when all of them are present and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.youth.banner.Banner;

public final class ActivityServicesInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopbarBinding appBar;

  /**
   * Only the reference to the Banner is kept; no adapter or setting is applied to it here.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btn;

  /**
   * llChooseCity is a LinearLayout like the root but a distinct child found by its own id, and it
   * is not what getRoot returns.
   */
  @NonNull
  public final LinearLayout llChooseCity;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvCity;

  /**
   * The WebView is only referenced here; loading content and applying any settings happen in the
   * code that uses this binding.
   */
  @NonNull
  public final WebView webView;

  /**
   * Arguments are positional; only bind calls this, after every lookup succeeded.
   */
  private ActivityServicesInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopbarBinding appBar, @NonNull Banner banner, @NonNull Button btn,
      @NonNull LinearLayout llChooseCity, @NonNull RecyclerView rvPrice, @NonNull TextView tvCity,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.btn = btn;
    this.llChooseCity = llChooseCity;
    this.rvPrice = rvPrice;
    this.tvCity = tvCity;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and attaches manually when asked; a null parent with
   * attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityServicesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_services_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicesInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labelled block with id still naming it. For example,
    // webView is checked last, so if it alone is missing, the six earlier lookups succeed and the
    // message ends in id/webView.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Wraps the included bar's view in its own binding; if that call throws, the later lookups
      // never run.
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.llChooseCity;
      LinearLayout llChooseCity = ViewBindings.findChildViewById(rootView, id);
      if (llChooseCity == null) {
        break missingId;
      }

      id = R.id.rvPrice;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; the argument order mirrors the
      // constructor's parameter list.
      return new ActivityServicesInfoBinding((LinearLayout) rootView, binding_appBar, banner, btn,
          llChooseCity, rvPrice, tvCity, webView);
    }
    // Turns the failing numeric id into its package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
