/*
 * Binds the dialog_choose_skill layout, whose tracked children are two LinearLayouts, llOk and
 * llReset, and a RecyclerView. Either inflate overload builds the tree and calls bind. bind looks
 * up the three views in that order and returns a holder only if all are present, so its fields are
 * never null.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

public final class DialogChooseSkillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as LinearLayout, and the lookup in bind casts the found view to that type.
   * The layout must therefore declare this id on a LinearLayout.
   */
  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogChooseSkillBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOk,
      @NonNull LinearLayout llReset, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llOk = llOk;
    this.llReset = llReset;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSkillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search is what lets the shared throw below name the right view. If
      // llReset were missing, id would still hold R.id.llReset at the break.
      id = R.id.llOk;
      LinearLayout llOk = ViewBindings.findChildViewById(rootView, id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.llReset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogChooseSkillBinding((LinearLayout) rootView, llOk, llReset, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
