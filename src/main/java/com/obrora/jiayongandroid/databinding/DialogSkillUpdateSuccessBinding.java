/*
 * Binds the dialog_skill_update_success layout, whose root is a BLLinearLayout, with no child
 * fields. Both inflate overloads pass the inflated root to bind, which only checks and casts it.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrora.jiayongandroid.R;
import com.noober.background.view.BLLinearLayout;

public final class DialogSkillUpdateSuccessBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  private DialogSkillUpdateSuccessBinding(@NonNull BLLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkillUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkillUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_skill_update_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkillUpdateSuccessBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave getRoot returning null, so the explicit check rejects
    // it with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a BLLinearLayout; no children are looked up, so the binding exposes nothing
    // beyond getRoot.
    return new DialogSkillUpdateSuccessBinding((BLLinearLayout) rootView);
  }
}
