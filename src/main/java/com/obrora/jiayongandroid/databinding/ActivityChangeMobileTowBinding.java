/*
 * Gives typed access to the views of activity_change_mobile_tow, whose root is a LinearLayout: the
 * included bar as a ViewTopbarBinding, one Button, two EditTexts and one TextView. It has the same
 * field set as ActivityChangeMobileOneBinding but inflates a different layout. Callers go through
 * inflate or bind, and bind throws naming the first absent id.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

public final class ActivityChangeMobileTowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Private, so bind is the sole way in. The two EditText parameters must keep the same order as
   * in the call from bind.
   */
  private ActivityChangeMobileTowBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopbarBinding appBar, @NonNull Button btnNext, @NonNull EditText etCode,
      @NonNull EditText etMobile, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnNext = btnNext;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMobileTowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMobileTowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps root as the layout's LinearLayout. The optional parent
    // only shapes its layout params until the manual addView.
    View root = inflater.inflate(R.layout.activity_change_mobile_tow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMobileTowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.appBar;
      // Looked up as a plain View because it is wrapped into a nested binding two lines down
      // rather than stored directly.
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

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      // If every earlier lookup passes and only tvSendCode is absent, this is the last break,
      // leaving id as R.id.tvSendCode for the message.
      if (tvSendCode == null) {
        break missingId;
      }

      return new ActivityChangeMobileTowBinding((LinearLayout) rootView, binding_appBar, btnNext,
          etCode, etMobile, tvSendCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
