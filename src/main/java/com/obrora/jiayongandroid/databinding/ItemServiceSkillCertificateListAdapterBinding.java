/*
 * Binds the item_service_skill_certificate_list_adapter layout, a LinearLayout holding one
 * ImageView and three TextViews. inflate creates the view tree and passes it to bind, which looks
 * up each child by id. bind either builds the binding through the private constructor or throws
 * NullPointerException naming the first id not found.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

public final class ItemServiceSkillCertificateListAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final TextView tvPoint;

  /**
   * Filled from R.id.tv_status_text; the field name is the camel-case form of that snake-case id.
   */
  @NonNull
  public final TextView tvStatusText;

  /**
   * Found through R.id.tv_title, not R.id.tvTitle as in the other bindings here, so the layout
   * must carry that snake-case id.
   */
  @NonNull
  public final TextView tvTitle;

  private ItemServiceSkillCertificateListAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv4, @NonNull TextView tvPoint, @NonNull TextView tvStatusText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv4 = iv4;
    this.tvPoint = tvPoint;
    this.tvStatusText = tvStatusText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceSkillCertificateListAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceSkillCertificateListAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned. When attachToParent is true the
    // root is added with addView, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_service_skill_certificate_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceSkillCertificateListAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is iv4, tvPoint, tv_status_text, tv_title. The break at the first null leaves
    // id on that view for the message.
    missingId: {
      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemServiceSkillCertificateListAdapterBinding((LinearLayout) rootView, iv4,
          tvPoint, tvStatusText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
