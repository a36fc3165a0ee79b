/*
 * Binds the item_members_message_adapter layout, a LinearLayout root with a BLView and two
 * TextViews, tvContent and tvTime. inflate creates the views and passes the root to bind. bind
 * looks up the three children by id and returns the binding only when all are present; otherwise
 * it throws, naming the first one missing.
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
import com.noober.background.view.BLView;

public final class ItemMembersMessageAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLView blView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private ItemMembersMessageAdapterBinding(@NonNull LinearLayout rootView, @NonNull BLView blView,
      @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.blView = blView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembersMessageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the view is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembersMessageAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, addView adds the root, so a
    // null parent in that case throws.
    View root = inflater.inflate(R.layout.item_members_message_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembersMessageAdapterBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // blView is checked first, then tvContent, then tvTime; the first null breaks out.
    missingId: {
      id = R.id.blView;
      BLView blView = ViewBindings.findChildViewById(rootView, id);
      if (blView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws for any other root class.
      return new ItemMembersMessageAdapterBinding((LinearLayout) rootView, blView, tvContent,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
