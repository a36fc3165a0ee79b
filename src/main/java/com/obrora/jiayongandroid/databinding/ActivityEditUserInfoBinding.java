package com.obrora.jiayongandroid.databinding;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.jiayongandroid.R;

/**
 * Holds the views of R.layout.activity_edit_user_info.
 */
public final class ActivityEditUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopbarBinding appBar;

  @NonNull
  public final EditText etMySign;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llChangeHeadPic;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSex;

  private ActivityEditUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ViewTopbarBinding appBar, @NonNull EditText etMySign, @NonNull LinearLayout llBirthday, @NonNull LinearLayout llChangeHeadPic, @NonNull LinearLayout llSex, @NonNull RoundedImageView rivHead, @NonNull TextView tvBirthday, @NonNull TextView tvSave, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.etMySign = etMySign;
    this.llBirthday = llBirthday;
    this.llChangeHeadPic = llChangeHeadPic;
    this.llSex = llSex;
    this.rivHead = rivHead;
    this.tvBirthday = tvBirthday;
    this.tvSave = tvSave;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

      id = R.id.etMySign;
      EditText etMySign = ViewBindings.findChildViewById(rootView, id);
      if (etMySign == null) {
        break missingId;
      }

      id = R.id.llBirthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.llChangeHeadPic;
      LinearLayout llChangeHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (llChangeHeadPic == null) {
        break missingId;
      }

      id = R.id.llSex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.rivHead;
      RoundedImageView rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      return new ActivityEditUserInfoBinding((LinearLayout) rootView, binding_appBar, etMySign, llBirthday, llChangeHeadPic, llSex, rivHead, tvBirthday, tvSave, tvSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
