/*
 * Typed access to the pager, the bottom bar and the take-order bar item of activity_main. inflate
 * creates the layout and calls bind, which finds the three children by id and builds the instance.
 * There is no top bar in this layout, so no nested binding is involved.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obrora.jiayongandroid.R;
import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;

/**
 * Binding for activity_main: the page pager, the bottom bar and its take-order item.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBarLayout bbl;

  @NonNull
  public final BottomBarItem bblTakeOrder;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BottomBarLayout bbl,
      @NonNull BottomBarItem bblTakeOrder, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bbl = bbl;
    this.bblTakeOrder = bblTakeOrder;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; the view is attached
    // afterwards if attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bbl;
      BottomBarLayout bbl = ViewBindings.findChildViewById(rootView, id);
      if (bbl == null) {
        break missingId;
      }

      // bblTakeOrder is searched from the root, not from bbl, so it is found wherever it sits
      // under the root.
      id = R.id.bblTakeOrder;
      BottomBarItem bblTakeOrder = ViewBindings.findChildViewById(rootView, id);
      if (bblTakeOrder == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // A view of another class at this id makes the assignment throw ClassCastException instead
      // of a missing-view error.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, bbl, bblTakeOrder, viewPager);
    }
    // Example: if viewPager is absent, bbl and bblTakeOrder were found, id equals R.id.viewPager,
    // and the message names viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
