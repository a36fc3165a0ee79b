/*
 * Binds layout_sngd to typed fields: an EditText, two LinearLayouts, a BLRadioGroup, two
 * BLRadioButtons, two TextViews and a plain View, plus the root LinearLayout. The inflate
 * overloads expand the layout and pass the root to bind. bind makes eight id lookups in
 * alphabetical order and builds the holder, or throws naming the first view it could not find.
 */
package com.obrora.jiayongandroid.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;

/**
 * Every field is final and assigned once, only after all eight lookups succeed.
 */
@SuppressLint("NonConstantResourceId")
public final class LayoutSngdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText, so callers can read the typed value directly from this field.
   */
  @NonNull
  public final EditText etRoomHeight;

  @NonNull
  public final LinearLayout llRoomHeight;

  /**
   * The same object as rootView, cast from the layout root inside bind.
   */
  @NonNull
  public final LinearLayout llSngd;

  @NonNull
  public final BLRadioGroup rgSngd;

  @NonNull
  public final TextView tvSngdBt;

  /**
   * tvSngdCheck1 and tvSngdCheck2 are found independently of rgSngd, so bind does not verify that
   * they belong to that group.
   */
  @NonNull
  public final BLRadioButton tvSngdCheck1;

  @NonNull
  public final BLRadioButton tvSngdCheck2;

  @NonNull
  public final TextView tvSngdTitle;

  /**
   * Typed only as View, so any view class carrying this id passes the lookup.
   */
  @NonNull
  public final View vRoomHeight;

  private LayoutSngdBinding(@NonNull LinearLayout rootView, @NonNull EditText etRoomHeight,
      @NonNull LinearLayout llRoomHeight, @NonNull LinearLayout llSngd,
      @NonNull BLRadioGroup rgSngd, @NonNull TextView tvSngdBt,
      @NonNull BLRadioButton tvSngdCheck1, @NonNull BLRadioButton tvSngdCheck2,
      @NonNull TextView tvSngdTitle, @NonNull View vRoomHeight) {
    this.rootView = rootView;
    this.etRoomHeight = etRoomHeight;
    this.llRoomHeight = llRoomHeight;
    this.llSngd = llSngd;
    this.rgSngd = rgSngd;
    this.tvSngdBt = tvSngdBt;
    this.tvSngdCheck1 = tvSngdCheck1;
    this.tvSngdCheck2 = tvSngdCheck2;
    this.tvSngdTitle = tvSngdTitle;
    this.vRoomHeight = vRoomHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSngdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the tree comes back detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSngdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; any attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_sngd, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSngdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup and left on the failing one. If etRoomHeight and llRoomHeight
      // resolve but rgSngd is null, the break leaves id as R.id.rgSngd. A view with a matching id
      // but a different class throws ClassCastException on assignment rather than reaching the
      // break.
      id = R.id.etRoomHeight;
      EditText etRoomHeight = ViewBindings.findChildViewById(rootView, id);
      if (etRoomHeight == null) {
        break missingId;
      }

      id = R.id.llRoomHeight;
      LinearLayout llRoomHeight = ViewBindings.findChildViewById(rootView, id);
      if (llRoomHeight == null) {
        break missingId;
      }

      // The cast follows the first two lookups, so a missing etRoomHeight or llRoomHeight is
      // reported before a wrong root type could raise ClassCastException.
      LinearLayout llSngd = (LinearLayout) rootView;

      id = R.id.rgSngd;
      BLRadioGroup rgSngd = ViewBindings.findChildViewById(rootView, id);
      if (rgSngd == null) {
        break missingId;
      }

      id = R.id.tvSngdBt;
      TextView tvSngdBt = ViewBindings.findChildViewById(rootView, id);
      if (tvSngdBt == null) {
        break missingId;
      }

      id = R.id.tvSngdCheck1;
      BLRadioButton tvSngdCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSngdCheck1 == null) {
        break missingId;
      }

      id = R.id.tvSngdCheck2;
      BLRadioButton tvSngdCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSngdCheck2 == null) {
        break missingId;
      }

      id = R.id.tvSngdTitle;
      TextView tvSngdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSngdTitle == null) {
        break missingId;
      }

      id = R.id.vRoomHeight;
      View vRoomHeight = ViewBindings.findChildViewById(rootView, id);
      if (vRoomHeight == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and llSngd refer to one view.
      return new LayoutSngdBinding((LinearLayout) rootView, etRoomHeight, llRoomHeight, llSngd,
          rgSngd, tvSngdBt, tvSngdCheck1, tvSngdCheck2, tvSngdTitle, vRoomHeight);
    }
    // Reached only through a break, with id naming the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
