/*
 * Binds the layout_xzxb tree: the root LinearLayout, a RadioGroup, three BLRadioButtons and a
 * TextView. inflate creates the tree and calls bind. bind casts the root, then looks up the five
 * children and stops at the first absent one with a NullPointerException naming it. On success the
 * constructor stores all six views plus the root, which is also exposed as llFwzxb.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLRadioButton;
import com.obrora.jiayongandroid.R;

public final class LayoutXzxbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as getRoot(). It is taken by casting the root in bind, not found by id.
   */
  @NonNull
  public final LinearLayout llFwzxb;

  @NonNull
  public final BLRadioButton rbFwzxbMan;

  @NonNull
  public final BLRadioButton rbFwzxbNoMan;

  @NonNull
  public final BLRadioButton rbFwzxbWoman;

  /**
   * Looked up after the three buttons. The search runs through the whole tree below the root, so
   * the buttons are found wherever they sit in it.
   */
  @NonNull
  public final RadioGroup rgFwzxb;

  @NonNull
  public final TextView tvFwzxbBt;

  private LayoutXzxbBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFwzxb, @NonNull BLRadioButton rbFwzxbMan, @NonNull BLRadioButton rbFwzxbNoMan, @NonNull BLRadioButton rbFwzxbWoman, @NonNull RadioGroup rgFwzxb, @NonNull TextView tvFwzxbBt) {
    this.rootView = rootView;
    this.llFwzxb = llFwzxb;
    this.rbFwzxbMan = rbFwzxbMan;
    this.rbFwzxbNoMan = rbFwzxbNoMan;
    this.rbFwzxbWoman = rbFwzxbWoman;
    this.rgFwzxb = rgFwzxb;
    this.tvFwzxbBt = tvFwzxbBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXzxbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXzxbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because the unattached root is added
    // to it by hand.
    View root = inflater.inflate(R.layout.layout_xzxb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXzxbBinding bind(@NonNull View rootView) {
    LinearLayout llFwzxb = (LinearLayout) rootView;
    int id;
    missingId: {
      // The three radio buttons share a type. The id assigned before each lookup is what separates
      // them, and it also names the failing one in the exception.
      id = R.id.rbFwzxbMan;
      BLRadioButton rbFwzxbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbFwzxbMan == null) {
        break missingId;
      }

      id = R.id.rbFwzxbNoMan;
      BLRadioButton rbFwzxbNoMan = ViewBindings.findChildViewById(rootView, id);
      if (rbFwzxbNoMan == null) {
        break missingId;
      }

      id = R.id.rbFwzxbWoman;
      BLRadioButton rbFwzxbWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbFwzxbWoman == null) {
        break missingId;
      }

      id = R.id.rgFwzxb;
      RadioGroup rgFwzxb = ViewBindings.findChildViewById(rootView, id);
      if (rgFwzxb == null) {
        break missingId;
      }

      id = R.id.tvFwzxbBt;
      TextView tvFwzxbBt = ViewBindings.findChildViewById(rootView, id);
      if (tvFwzxbBt == null) {
        break missingId;
      }
      // Positional arguments. Reordering the three BLRadioButtons would compile yet mismatch the
      // fields with the buttons.
      return new LayoutXzxbBinding((LinearLayout) rootView, llFwzxb, rbFwzxbMan, rbFwzxbNoMan, rbFwzxbWoman, rgFwzxb, tvFwzxbBt);
    }
    // Only a break lands here, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
