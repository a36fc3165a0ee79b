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

import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.jiayongandroid.R;

/**
 * Holds the views of R.layout.activity_exclusive_info.
 */
public final class ActivityExclusiveInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  private ActivityExclusiveInfoBinding(@NonNull LinearLayout rootView, @NonNull ViewTopbarBinding appBar, @NonNull Button btnNext, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView1, @NonNull RoundedImageView rivHead, @NonNull TextView tvAddTime, @NonNull TextView tvCode, @NonNull TextView tvName, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnNext = btnNext;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.rivHead = rivHead;
    this.tvAddTime = tvAddTime;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExclusiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExclusiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exclusive_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExclusiveInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      return new ActivityExclusiveInfoBinding((LinearLayout) rootView, binding_appBar, btnNext, recyclerView, recyclerView1, rivHead, tvAddTime, tvCode, tvName, tvSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
