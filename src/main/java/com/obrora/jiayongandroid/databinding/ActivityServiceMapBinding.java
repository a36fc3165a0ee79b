/*
 * Binds the activity_service_map layout, a LinearLayout root with a back icon, a title, a label
 * and an AMap MapView, and exposes each as a final field. inflate builds the view tree and passes
 * it to bind. bind resolves the four children by id and throws a NullPointerException naming the
 * first one that is absent.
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

import com.amap.api.maps.MapView;
import com.obrora.jiayongandroid.R;

public final class ActivityServiceMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only the reference is stored, and nothing here calls any MapView method, so whatever the map
   * needs must be driven by the code holding this binding.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final TextView tvLookService;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once all four lookups have returned non-null views.
   */
  private ActivityServiceMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull MapView map, @NonNull TextView tvLookService, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.map = map;
    this.tvLookService = tvLookService;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added with parent.addView
   * rather than by the inflater.
   */
  @NonNull
  public static ActivityServiceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceMapBinding bind(@NonNull View rootView) {
    int id;
    // If map is missing, ivBack is found, id moves to R.id.map, and the break skips to the throw,
    // giving a message ending in id/map.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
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
      // The cast requires the root to be a LinearLayout; ClassCastException is thrown here
      // otherwise.
      return new ActivityServiceMapBinding((LinearLayout) rootView, ivBack, map, tvLookService, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
