/*
 * Wraps the root ConstraintLayout of the item_skill layout in one typed object, whether the caller
 * inflates the layout or passes in a view it already has. Both inflate overloads end in bind,
 * which checks the root for null and casts it. The binding holds no child views.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrora.jiayongandroid.R;

public final class ItemSkillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemSkillBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skill, parent, false);
    // A true attachToParent needs a non-null parent. The inflater was told not to attach the view,
    // so it is added exactly once, here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSkillBinding((ConstraintLayout) rootView);
  }
}
