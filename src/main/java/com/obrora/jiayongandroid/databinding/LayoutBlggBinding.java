/*
 * Wraps the layout_blgg view tree in an object holding typed references to its root LinearLayout
 * and three TextViews, so callers read fields instead of searching the tree. Both inflate
 * overloads build the tree and pass it to bind. bind looks up each child by ID and either returns
 * a filled instance or throws, naming the first ID it could not find. All fields are final and set
 * once in the private constructor.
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

public final class LayoutBlggBinding implements ViewBinding {
  /**
   * Same object as llBlgg: bind passes the one root view for both, and getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBlgg;

  @NonNull
  public final TextView tvBlggBt;

  @NonNull
  public final TextView tvBlggContent;

  @NonNull
  public final TextView tvBlggTitle;

  private LayoutBlggBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBlgg,
      @NonNull TextView tvBlggBt, @NonNull TextView tvBlggContent, @NonNull TextView tvBlggTitle) {
    this.rootView = rootView;
    this.llBlgg = llBlgg;
    this.tvBlggBt = tvBlggBt;
    this.tvBlggContent = tvBlggContent;
    this.tvBlggTitle = tvBlggTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that its layout parameters apply to the
    // root, while the returned view stays the layout's own root instead of the parent. Attaching
    // is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_blgg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlggBinding bind(@NonNull View rootView) {
    LinearLayout llBlgg = (LinearLayout) rootView;

    int id;
    // Lookups run in the order tvBlggBt, tvBlggContent, tvBlggTitle. id holds the ID just tried,
    // so a break leaves it on the first missing view.
    missingId: {
      id = R.id.tvBlggBt;
      TextView tvBlggBt = ViewBindings.findChildViewById(rootView, id);
      if (tvBlggBt == null) {
        break missingId;
      }

      id = R.id.tvBlggContent;
      TextView tvBlggContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBlggContent == null) {
        break missingId;
      }

      id = R.id.tvBlggTitle;
      TextView tvBlggTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlggTitle == null) {
        break missingId;
      }

      return new LayoutBlggBinding((LinearLayout) rootView, llBlgg, tvBlggBt, tvBlggContent,
          tvBlggTitle);
    }
    // Example: if only tvBlggContent is absent, id is R.id.tvBlggContent and the message ends with
    // a name of the form package:id/tvBlggContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
