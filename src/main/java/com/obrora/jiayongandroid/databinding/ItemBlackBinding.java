/*
 * Holds references to the item_black layout, whose root is a SwipeMenuLayout, and to six child
 * views inside it: a rounded head image, four TextViews and a BLTextView. The inflate overloads
 * create the tree and pass it to bind. bind resolves the six children in declaration order and
 * returns a binding only when none is missing. A single failing lookup stops the scan and throws,
 * so a partly filled binding is never returned.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.noober.background.view.BLTextView;

public final class ItemBlackBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout so getRoot returns that class directly.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as BLTextView while the other text fields are plain TextView. The view found under
   * R.id.tvSex must be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvSex;

  private ItemBlackBinding(@NonNull SwipeMenuLayout rootView, @NonNull RoundedImageView rivHead,
      @NonNull TextView tvAddTime, @NonNull TextView tvCode, @NonNull TextView tvDel,
      @NonNull TextView tvName, @NonNull BLTextView tvSex) {
    this.rootView = rootView;
    this.rivHead = rivHead;
    this.tvAddTime = tvAddTime;
    this.tvCode = tvCode;
    this.tvDel = tvDel;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML are not resolved. Use the three-argument
    // form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_black, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Order checked is rivHead, tvAddTime, tvCode, tvDel, tvName, tvSex. The first null breaks out
    // with id still set to that entry, so only one missing view is ever reported.
    missingId: {
      id = R.id.rivHead;
      RoundedImageView rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tvAddTime;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSex;
      BLTextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a SwipeMenuLayout is reported as
      // ClassCastException even when all six children exist.
      return new ItemBlackBinding((SwipeMenuLayout) rootView, rivHead, tvAddTime, tvCode, tvDel,
          tvName, tvSex);
    }
    // Converts the failing id into its resource name; the thrown type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
