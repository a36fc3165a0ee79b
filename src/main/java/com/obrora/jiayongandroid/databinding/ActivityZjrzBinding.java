/*
 * Gives typed access to the views of activity_zjrz: a nested top bar binding, three LinearLayout
 * children and six TextViews. Creation always goes through bind, reached from both inflate
 * overloads, which looks up each id in declaration order and calls the private constructor only
 * when none is missing. The instance then holds final references and no other state.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

/**
 * Holds the views of R.layout.activity_zjrz.
 */
public final class ActivityZjrzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final LinearLayout llHealth;

  @NonNull
  public final LinearLayout llIdAuth;

  @NonNull
  public final LinearLayout llSkill;

  @NonNull
  public final TextView tvHealth;

  @NonNull
  public final TextView tvHealthPoint;

  @NonNull
  public final TextView tvIdAuth;

  @NonNull
  public final TextView tvIdPoint;

  @NonNull
  public final TextView tvSkill;

  @NonNull
  public final TextView tvSkillPoint;

  /**
   * Reached only from bind, after every one of the ten looked-up views has passed its null check.
   */
  private ActivityZjrzBinding(@NonNull LinearLayout rootView, @NonNull ViewTopbarBinding appBar, @NonNull LinearLayout llHealth, @NonNull LinearLayout llIdAuth, @NonNull LinearLayout llSkill, @NonNull TextView tvHealth, @NonNull TextView tvHealthPoint, @NonNull TextView tvIdAuth, @NonNull TextView tvIdPoint, @NonNull TextView tvSkill, @NonNull TextView tvSkillPoint) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.llHealth = llHealth;
    this.llIdAuth = llIdAuth;
    this.llSkill = llSkill;
    this.tvHealth = tvHealth;
    this.tvHealthPoint = tvHealthPoint;
    this.tvIdAuth = tvIdAuth;
    this.tvIdPoint = tvIdPoint;
    this.tvSkill = tvSkill;
    this.tvSkillPoint = tvSkillPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZjrzBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZjrzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is what bind receives. If attachToParent is true,
    // parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_zjrz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZjrzBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its lookup, so a break leaves the first absent one in id. A
    // layout lacking llSkill and tvSkillPoint reports only llSkill, because the LinearLayout
    // children are checked before the TextViews.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.llHealth;
      LinearLayout llHealth = ViewBindings.findChildViewById(rootView, id);
      if (llHealth == null) {
        break missingId;
      }

      id = R.id.llIdAuth;
      LinearLayout llIdAuth = ViewBindings.findChildViewById(rootView, id);
      if (llIdAuth == null) {
        break missingId;
      }

      id = R.id.llSkill;
      LinearLayout llSkill = ViewBindings.findChildViewById(rootView, id);
      if (llSkill == null) {
        break missingId;
      }

      id = R.id.tvHealth;
      TextView tvHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvHealth == null) {
        break missingId;
      }

      id = R.id.tvHealthPoint;
      TextView tvHealthPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthPoint == null) {
        break missingId;
      }

      id = R.id.tvIdAuth;
      TextView tvIdAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvIdAuth == null) {
        break missingId;
      }

      id = R.id.tvIdPoint;
      TextView tvIdPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvIdPoint == null) {
        break missingId;
      }

      id = R.id.tvSkill;
      TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvSkill == null) {
        break missingId;
      }

      id = R.id.tvSkillPoint;
      TextView tvSkillPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillPoint == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, even though
      // every child was found.
      return new ActivityZjrzBinding((LinearLayout) rootView, binding_appBar, llHealth, llIdAuth, llSkill, tvHealth, tvHealthPoint, tvIdAuth, tvIdPoint, tvSkill, tvSkillPoint);
    }
    // Converts the failed id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
