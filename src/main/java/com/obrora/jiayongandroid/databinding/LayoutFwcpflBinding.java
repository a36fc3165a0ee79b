/*
 * Binds the layout_fwcpfl view tree to typed fields for its root LinearLayout and three TextViews.
 * Callers obtain an instance through either inflate overload, or through bind on a view they
 * already hold. bind checks that every child exists before calling the private constructor. If any
 * child is missing, it throws with the resource name of the first one absent.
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

public final class LayoutFwcpflBinding implements ViewBinding {
  /**
   * Refers to the same LinearLayout as llFwcpfl.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFwcpfl;

  @NonNull
  public final TextView tvFwcpflBt;

  @NonNull
  public final TextView tvFwcpflContent;

  @NonNull
  public final TextView tvFwcpflTitle;

  private LayoutFwcpflBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFwcpfl,
      @NonNull TextView tvFwcpflBt, @NonNull TextView tvFwcpflContent,
      @NonNull TextView tvFwcpflTitle) {
    this.rootView = rootView;
    this.llFwcpfl = llFwcpfl;
    this.tvFwcpflBt = tvFwcpflBt;
    this.tvFwcpflContent = tvFwcpflContent;
    this.tvFwcpflTitle = tvFwcpflTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFwcpflBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFwcpflBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value while the parent still supplies
    // layout parameters. Attaching follows as a separate step, which needs a non-null parent if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fwcpfl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFwcpflBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the root is not a LinearLayout.
    LinearLayout llFwcpfl = (LinearLayout) rootView;

    int id;
    // Searches go tvFwcpflBt, tvFwcpflContent, tvFwcpflTitle. id is assigned before each one, so
    // on a break it identifies the first child not found.
    missingId: {
      id = R.id.tvFwcpflBt;
      TextView tvFwcpflBt = ViewBindings.findChildViewById(rootView, id);
      if (tvFwcpflBt == null) {
        break missingId;
      }

      id = R.id.tvFwcpflContent;
      TextView tvFwcpflContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFwcpflContent == null) {
        break missingId;
      }

      id = R.id.tvFwcpflTitle;
      TextView tvFwcpflTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFwcpflTitle == null) {
        break missingId;
      }

      return new LayoutFwcpflBinding((LinearLayout) rootView, llFwcpfl, tvFwcpflBt, tvFwcpflContent,
          tvFwcpflTitle);
    }
    // Example: an absent tvFwcpflTitle lets the first two checks pass, and the message ends with a
    // name of the form package:id/tvFwcpflTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
