/*
 * Gives the settings screen typed, non-null references to its views so calling code needs no
 * lookups of its own. Either inflate overload builds the activity_settings layout and passes its
 * root to bind. bind finds each required child by id beneath that root, wraps the top bar in its
 * own binding, and calls the private constructor only after every lookup has succeeded. The fields
 * are final and point at the very views in the inflated hierarchy, so changing them through this
 * object changes what is displayed. If any id is absent, bind throws rather than returning a
 * partly filled binding.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.noober.background.view.BLTextView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The layout root handed to bind, kept private and exposed through getRoot; every other field
   * refers to a view beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the top bar instead of a raw View, so the bar's children are reached
   * through appBar's own fields.
   */
  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final BLTextView btvSystemMessageCount;

  @NonNull
  public final BLTextView btvVersion;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llBlackList;

  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final LinearLayout llChangeMobile;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llDisturb;

  @NonNull
  public final LinearLayout llEmergencyContact;

  @NonNull
  public final LinearLayout llLogOut;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llSystemMessage;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final LinearLayout llVersion;

  /**
   * rlPush and scPush are found under the ids rl_push and sc_push; the field names are
   * camel-cased, so searching the layout for the field names will not find them.
   */
  @NonNull
  public final RelativeLayout rlPush;

  @NonNull
  public final SwitchCompat scPush;

  @NonNull
  public final BLTextView tvLogout;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View viewLine;

  /**
   * Private so bind is the only way to build one, which guarantees no field is null. The parameter
   * order must match the call at the end of bind, so a view added to the layout needs an entry in
   * both places.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull ViewTopbarBinding appBar,
      @NonNull BLTextView btvSystemMessageCount, @NonNull BLTextView btvVersion,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llBlackList, @NonNull LinearLayout llCache,
      @NonNull LinearLayout llChangeMobile, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llDisturb, @NonNull LinearLayout llEmergencyContact,
      @NonNull LinearLayout llLogOut, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llSystemMessage, @NonNull LinearLayout llUserAgreement,
      @NonNull LinearLayout llVersion, @NonNull RelativeLayout rlPush, @NonNull SwitchCompat scPush,
      @NonNull BLTextView tvLogout, @NonNull TextView tvMobile, @NonNull TextView tvVersion,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btvSystemMessageCount = btvSystemMessageCount;
    this.btvVersion = btvVersion;
    this.llAboutUs = llAboutUs;
    this.llAgreement = llAgreement;
    this.llBlackList = llBlackList;
    this.llCache = llCache;
    this.llChangeMobile = llChangeMobile;
    this.llCode = llCode;
    this.llDisturb = llDisturb;
    this.llEmergencyContact = llEmergencyContact;
    this.llLogOut = llLogOut;
    this.llPassword = llPassword;
    this.llSystemMessage = llSystemMessage;
    this.llUserAgreement = llUserAgreement;
    this.llVersion = llVersion;
    this.rlPush = rlPush;
    this.scPush = scPush;
    this.tvLogout = tvLogout;
    this.tvMobile = tvMobile;
    this.tvVersion = tvVersion;
    this.viewLine = viewLine;
  }

  /**
   * Returns the stored root rather than looking it up, so repeated calls give the same
   * LinearLayout to place in a window or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element have nothing to be resolved
   * against; use the three-argument form when the view goes into a known container.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false: the parent only supplies layout params here and
    // attaching is done below. Inflating with attach true would return the parent rather than the
    // new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attaching requires a non-null parent; with attachToParent false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. rootView must be a LinearLayout, but that
   * cast is made only after all lookups pass, so a missing view is reported before a wrong root
   * type.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed: if llCache
    // is absent, the break leaves id equal to R.id.llCache and the message names that resource.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs straight after the bar is found and before the remaining ids here are
      // checked, so it is called even when a later lookup fails.
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.btvSystemMessageCount;
      BLTextView btvSystemMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (btvSystemMessageCount == null) {
        break missingId;
      }

      id = R.id.btvVersion;
      BLTextView btvVersion = ViewBindings.findChildViewById(rootView, id);
      if (btvVersion == null) {
        break missingId;
      }

      id = R.id.llAboutUs;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.llBlackList;
      LinearLayout llBlackList = ViewBindings.findChildViewById(rootView, id);
      if (llBlackList == null) {
        break missingId;
      }

      id = R.id.llCache;
      LinearLayout llCache = ViewBindings.findChildViewById(rootView, id);
      if (llCache == null) {
        break missingId;
      }

      id = R.id.llChangeMobile;
      LinearLayout llChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (llChangeMobile == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.llDisturb;
      LinearLayout llDisturb = ViewBindings.findChildViewById(rootView, id);
      if (llDisturb == null) {
        break missingId;
      }

      id = R.id.llEmergencyContact;
      LinearLayout llEmergencyContact = ViewBindings.findChildViewById(rootView, id);
      if (llEmergencyContact == null) {
        break missingId;
      }

      id = R.id.llLogOut;
      LinearLayout llLogOut = ViewBindings.findChildViewById(rootView, id);
      if (llLogOut == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.llSystemMessage;
      LinearLayout llSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (llSystemMessage == null) {
        break missingId;
      }

      id = R.id.llUserAgreement;
      LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.llVersion;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.rl_push;
      RelativeLayout rlPush = ViewBindings.findChildViewById(rootView, id);
      if (rlPush == null) {
        break missingId;
      }

      id = R.id.sc_push;
      SwitchCompat scPush = ViewBindings.findChildViewById(rootView, id);
      if (scPush == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      BLTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast throws ClassCastException
      // if the root is another type.
      return new ActivitySettingsBinding((LinearLayout) rootView, binding_appBar,
          btvSystemMessageCount, btvVersion, llAboutUs, llAgreement, llBlackList, llCache,
          llChangeMobile, llCode, llDisturb, llEmergencyContact, llLogOut, llPassword,
          llSystemMessage, llUserAgreement, llVersion, rlPush, scPush, tvLogout, tvMobile,
          tvVersion, viewLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the non-null promise on every field: a layout missing a view fails when
    // bound, not later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
