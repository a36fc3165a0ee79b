/*
 * Gives typed access to the views of activity_skill_list: a back image, a title, a search field
 * with its search text, a SlidingTabLayout and a ViewPager2. inflate builds the tree and passes
 * the root to bind. bind resolves the six children by id and fails with the name of the first one
 * missing. This binding only exposes the tab layout and the pager; connecting them and filling the
 * pager is left to the caller.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrora.jiayongandroid.R;

public final class ActivitySkillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  /**
   * The field name differs from its id: bind looks it up as R.id.tl_10, so an error message for it
   * shows tl_10 and not tl10.
   */
  @NonNull
  public final SlidingTabLayout tl10;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySkillListBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull SlidingTabLayout tl10, @NonNull TextView tvSearch,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.tl10 = tl10;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for adding getRoot() to the
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls attaching through the addView below instead of through the inflater.
    // A true value with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_skill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order etSearch, ivBack, tl_10, tvSearch, tvTitle, viewPager. For example,
    // if the pager is missing, the five earlier views are found and the exception names
    // com.obrora.jiayongandroid:id/viewPager.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tl_10;
      SlidingTabLayout tl10 = ViewBindings.findChildViewById(rootView, id);
      if (tl10 == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast means the layout's root must be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ActivitySkillListBinding((LinearLayout) rootView, etSearch, ivBack, tl10, tvSearch,
          tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
