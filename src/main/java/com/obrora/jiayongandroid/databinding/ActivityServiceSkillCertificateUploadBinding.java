/*
 * Binds the activity_service_skill_certificate_upload layout: a LinearLayout root with an included
 * top bar, a button, a list and start and end time labels. Both inflate overloads produce the
 * hierarchy and pass it to bind. bind checks the five children in name order and wraps the bar in
 * a nested ViewTopbarBinding. It returns an instance only if every child exists and otherwise
 * throws a NullPointerException naming the first absent id.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

public final class ActivityServiceSkillCertificateUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final Button btn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * tvEndTime precedes tvStartTime in the fields, the constructor and the lookups because of name
   * order, not time order.
   */
  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Both time labels are TextView, so a swapped pair here or in the call from bind would compile
   * and show each time in the other label.
   */
  private ActivityServiceSkillCertificateUploadBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopbarBinding appBar, @NonNull Button btn, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btn = btn;
    this.recyclerView = recyclerView;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceSkillCertificateUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root; this method does so with parent.addView, which requires
   * a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityServiceSkillCertificateUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_skill_certificate_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceSkillCertificateUploadBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id still set. For example, a missing btn leaves
    // id at R.id.btn after appBar succeeds, and recyclerView and both time labels are never
    // checked.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Wraps the included bar's view in its own binding before the button is looked up.
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and the argument order must match the
      // constructor.
      return new ActivityServiceSkillCertificateUploadBinding((LinearLayout) rootView,
          binding_appBar, btn, recyclerView, tvEndTime, tvStartTime);
    }
    // Builds the error text from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
