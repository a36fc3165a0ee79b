/*
 * Gives typed access to the title, content and confirm text views of the
 * dialog_employer_check_order_unqualified layout, so callers don't repeat view lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind finds each child by id and is
 * the only place an instance is created. bind can also wrap a tree that was inflated elsewhere.
 * Every one of the three children must be present or bind throws, so each field of a returned
 * binding refers to a real view.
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

public final class DialogEmployerCheckOrderUnqualifiedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance only exists once bind has found all three views.
   */
  private DialogEmployerCheckOrderUnqualifiedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmployerCheckOrderUnqualifiedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmployerCheckOrderUnqualifiedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while parent is still used to
    // build the root's layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_employer_check_order_unqualified, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmployerCheckOrderUnqualifiedBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break jumps to the code below with the id of
    // the first view that was not found.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogEmployerCheckOrderUnqualifiedBinding((LinearLayout) rootView, tvContent,
          tvOk, tvTitle);
    }
    // getResourceName returns the full name, such as "com.obrora.jiayongandroid:id/tvOk" when tvOk
    // is absent, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
