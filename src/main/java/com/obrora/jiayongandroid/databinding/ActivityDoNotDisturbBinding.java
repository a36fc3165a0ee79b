/*
 * Binds the do-not-disturb settings layout to typed references for its top bar, a row and seven
 * switches. inflate creates the tree from R.layout.activity_do_not_disturb and hands its root to
 * bind. bind finds each of the nine children in order and stops at the first one it cannot find.
 * It then returns a fully populated binding, or throws with that child's resource name.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

public final class ActivityDoNotDisturbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores the nested top bar binding rather than its root view.
   */
  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final LinearLayout llDisturb;

  /**
   * Seven switches follow, each a separate required child matched by its own id.
   */
  @NonNull
  public final Switch switch1;

  @NonNull
  public final Switch switch2;

  @NonNull
  public final Switch switch3;

  @NonNull
  public final Switch switch4;

  @NonNull
  public final Switch switch5;

  @NonNull
  public final Switch switch6;

  @NonNull
  public final Switch switch7;

  /**
   * Private, so every instance has all nine children found by bind.
   */
  private ActivityDoNotDisturbBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopbarBinding appBar, @NonNull LinearLayout llDisturb,
      @NonNull Switch switch1, @NonNull Switch switch2, @NonNull Switch switch3,
      @NonNull Switch switch4, @NonNull Switch switch5, @NonNull Switch switch6,
      @NonNull Switch switch7) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.llDisturb = llDisturb;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.switch5 = switch5;
    this.switch6 = switch6;
    this.switch7 = switch7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoNotDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached, with no parent to supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoNotDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never forwarded, so the returned view is always the layout root. The
    // addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_do_not_disturb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoNotDisturbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order fixes what gets reported: if switch4 is absent, the top bar, llDisturb and
      // switch1 to switch3 have been found, and the message names switch4.
      id = R.id.appBar;
      // Searches descendants only, not rootView itself. A view with a matching id but a non-Switch
      // class makes the typed assignments below throw ClassCastException.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Already run by the time any later lookup fails.
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.llDisturb;
      LinearLayout llDisturb = ViewBindings.findChildViewById(rootView, id);
      if (llDisturb == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      Switch switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switch3;
      Switch switch3 = ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      id = R.id.switch4;
      Switch switch4 = ViewBindings.findChildViewById(rootView, id);
      if (switch4 == null) {
        break missingId;
      }

      id = R.id.switch5;
      Switch switch5 = ViewBindings.findChildViewById(rootView, id);
      if (switch5 == null) {
        break missingId;
      }

      id = R.id.switch6;
      Switch switch6 = ViewBindings.findChildViewById(rootView, id);
      if (switch6 == null) {
        break missingId;
      }

      id = R.id.switch7;
      Switch switch7 = ViewBindings.findChildViewById(rootView, id);
      if (switch7 == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws.
      return new ActivityDoNotDisturbBinding((LinearLayout) rootView, binding_appBar, llDisturb,
          switch1, switch2, switch3, switch4, switch5, switch6, switch7);
    }
    // Built from the id of the lookup that broke out, so exactly one missing view is named even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
