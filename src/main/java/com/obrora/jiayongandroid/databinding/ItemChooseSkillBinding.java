/*
 * Binds item_choose_skill: its LinearLayout root, which is also exposed as mainView, plus one
 * title TextView. bind casts the root first, then looks up tvTitle, and throws with that id's
 * resource name if it is absent.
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

public final class ItemChooseSkillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind assigns the cast root to it instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView tvTitle;

  private ItemChooseSkillBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseSkillBinding bind(@NonNull View rootView) {
    // This cast comes before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when tvTitle exists.
    LinearLayout mainView = (LinearLayout) rootView;

    int id;
    // tvTitle is the only lookup, so after a break id always holds R.id.tvTitle.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // mainView and the cast rootView are the same reference here.
      return new ItemChooseSkillBinding((LinearLayout) rootView, mainView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
