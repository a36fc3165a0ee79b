/*
 * Wraps the activity_id_auth layout: inflate builds the view tree from that resource and hands it
 * to bind, which looks up seven required children by ID and keeps them in final public fields,
 * while getRoot returns the LinearLayout at the top. Callers can use inflate for a fresh tree or
 * bind for one that already exists. Either way, a missing child makes the whole call throw rather
 * than leaving a null field, so a built object always has every view set.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

public final class ActivityIdAuthBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which can declare LinearLayout instead of the
   * plain View that ViewBinding promises, because Java allows a narrower return type on an
   * override.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIdCardBackGround;

  @NonNull
  public final ImageView ivIdCardFound;

  @NonNull
  public final TextView tvIdCardBackGround;

  @NonNull
  public final TextView tvIdCardFound;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityIdAuthBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView ivBack, @NonNull ImageView ivIdCardBackGround,
      @NonNull ImageView ivIdCardFound, @NonNull TextView tvIdCardBackGround,
      @NonNull TextView tvIdCardFound, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.ivIdCardBackGround = ivIdCardBackGround;
    this.ivIdCardFound = ivIdCardFound;
    this.tvIdCardBackGround = tvIdCardBackGround;
    this.tvIdCardFound = tvIdCardFound;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means a given parent only supplies layout params. The root is then
    // added by hand so this method still returns the layout's own root; inflating with true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_id_auth, parent, false);
    // Passing true with a null parent reaches addView on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first absent
    // view in this order. For example, if btnNext is found but ivBack is not, the exception
    // message ends with the resource name of R.id.ivBack in package:type/entry form.
    missingId: {
      id = R.id.btnNext;
      // findChildViewById is generic, so a view that has this ID but is not a Button fails here
      // with a ClassCastException, not with the missing-ID error.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIdCardBackGround;
      ImageView ivIdCardBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardBackGround == null) {
        break missingId;
      }

      id = R.id.ivIdCardFound;
      ImageView ivIdCardFound = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardFound == null) {
        break missingId;
      }

      id = R.id.tvIdCardBackGround;
      TextView tvIdCardBackGround = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardBackGround == null) {
        break missingId;
      }

      id = R.id.tvIdCardFound;
      TextView tvIdCardFound = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardFound == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree's root is not a LinearLayout.
      return new ActivityIdAuthBinding((LinearLayout) rootView, btnNext, ivBack, ivIdCardBackGround,
          ivIdCardFound, tvIdCardBackGround, tvIdCardFound, tvTitle);
    }
    // Reached only through a break, so id is always the one ID that no child of rootView carried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
