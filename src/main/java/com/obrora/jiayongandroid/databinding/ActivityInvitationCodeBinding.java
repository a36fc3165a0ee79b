/*
 * Wraps activity_invitation_code, whose root is a ConstraintLayout holding a nested top bar and a
 * RoundedImageView. inflate builds the tree from the resource and then calls bind. bind checks
 * both children, wraps the top bar in its own binding, and throws naming the first missing ID.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityInvitationCodeBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout, so getRoot returns that type rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewTopbarBinding appBar;

  /**
   * The resource ID is iv_qr_code while the field is named ivQrCode. Changing the ID in the layout
   * means changing the R.id reference in bind.
   */
  @NonNull
  public final RoundedImageView ivQrCode;

  private ActivityInvitationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewTopbarBinding appBar, @NonNull RoundedImageView ivQrCode) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivQrCode = ivQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the ConstraintLayout itself is returned. attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so if appBar is found but iv_qr_code is not, the exception
    // names R.id.iv_qr_code.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.iv_qr_code;
      RoundedImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityInvitationCodeBinding((ConstraintLayout) rootView, binding_appBar,
          ivQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
