/*
 * Gives typed access to the views of activity_set_login_password_tow: two password fields, a check
 * box beside each, a confirm button and the nested top bar. inflate creates the view tree and
 * hands it to bind. bind resolves every child by id in a fixed order and throws as soon as one is
 * absent, so a returned instance always has all six references set. getRoot exposes the
 * LinearLayout root for the caller to display.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

/**
 * Binding for activity_set_login_password_tow: two password fields with show/hide boxes.
 */
public final class ActivitySetLoginPasswordTowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wrapped in its own binding because the top bar is an included layout; its children are reached
   * through appBar.
   */
  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final Button btnOk;

  /**
   * The boxes and fields are paired only by name; this class adds no listeners, so any show or
   * hide behaviour must be wired up by the caller.
   */
  @NonNull
  public final CheckBox cbPassword;

  @NonNull
  public final CheckBox cbRePassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRePassword;

  private ActivitySetLoginPasswordTowBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopbarBinding appBar, @NonNull Button btnOk, @NonNull CheckBox cbPassword,
      @NonNull CheckBox cbRePassword, @NonNull EditText etPassword,
      @NonNull EditText etRePassword) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnOk = btnOk;
    this.cbPassword = cbPassword;
    this.cbRePassword = cbRePassword;
    this.etPassword = etPassword;
    this.etRePassword = etRePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLoginPasswordTowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLoginPasswordTowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps attaching optional. When
    // attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_set_login_password_tow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetLoginPasswordTowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run appBar, btnOk, cbPassword, cbRePassword, etPassword, etRePassword. If both
    // password fields were missing, only etPassword would be reported, because the first failed
    // lookup breaks out with id still holding its value.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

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

      id = R.id.cbRePassword;
      CheckBox cbRePassword = ViewBindings.findChildViewById(rootView, id);
      if (cbRePassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etRePassword;
      EditText etRePassword = ViewBindings.findChildViewById(rootView, id);
      if (etRePassword == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivitySetLoginPasswordTowBinding((LinearLayout) rootView, binding_appBar, btnOk,
          cbPassword, cbRePassword, etPassword, etRePassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
