package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

public final class ActivityAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LayoutFwdzBinding fwdzLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TextView tvLookService;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final View viewUnClick;

  private ActivityAppointmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull LayoutFwdzBinding fwdzLayout, @NonNull ImageView ivBack, @NonNull LinearLayout llRootView, @NonNull TextView tvLookService, @NonNull TextView tvTitle, @NonNull TextView tvTotalMoney, @NonNull View viewUnClick) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.fwdzLayout = fwdzLayout;
    this.ivBack = ivBack;
    this.llRootView = llRootView;
    this.tvLookService = tvLookService;
    this.tvTitle = tvTitle;
    this.tvTotalMoney = tvTotalMoney;
    this.viewUnClick = viewUnClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fwdzLayout;
      View fwdzLayout = ViewBindings.findChildViewById(rootView, id);
      if (fwdzLayout == null) {
        break missingId;
      }
      LayoutFwdzBinding binding_fwdzLayout = LayoutFwdzBinding.bind(fwdzLayout);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llRootView;
      LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.tvLookService;
      TextView tvLookService = ViewBindings.findChildViewById(rootView, id);
      if (tvLookService == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.viewUnClick;
      View viewUnClick = ViewBindings.findChildViewById(rootView, id);
      if (viewUnClick == null) {
        break missingId;
      }
      return new ActivityAppointmentBinding((LinearLayout) rootView, btnSubmit, binding_fwdzLayout, ivBack, llRootView, tvLookService, tvTitle, tvTotalMoney, viewUnClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
