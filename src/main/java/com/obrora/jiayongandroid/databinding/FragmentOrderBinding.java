/*
 * Collects the views of the fragment_order layout: two ConstraintLayout containers, four TextViews
 * and a ViewPager2 under a LinearLayout root. inflate builds the tree and calls bind. bind
 * resolves each id in field order and builds the binding only when all seven are found. The first
 * absent view is reported in a NullPointerException, so a binding never holds a null field.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obrora.jiayongandroid.R;

/**
 * Holds the two tabs (orders issued, orders received) with their badges and the ViewPager2 of fragment_order.
 */
public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout flIssue;

  @NonNull
  public final ConstraintLayout flReceive;

  @NonNull
  public final TextView tvIssue;

  @NonNull
  public final TextView tvIssueNum;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvReceiveNum;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives the root and seven views by position. The four TextView parameters share a type, so
   * the argument order in bind must match this list exactly, or the views would be silently
   * swapped.
   */
  private FragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout flIssue, @NonNull ConstraintLayout flReceive, @NonNull TextView tvIssue, @NonNull TextView tvIssueNum, @NonNull TextView tvReceive, @NonNull TextView tvReceiveNum, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flIssue = flIssue;
    this.flReceive = flReceive;
    this.tvIssue = tvIssue;
    this.tvIssueNum = tvIssueNum;
    this.tvReceive = tvReceive;
    this.tvReceiveNum = tvReceiveNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater derive the root's layout params, while attaching is
    // deferred to the check below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run flIssue, flReceive, tvIssue, tvIssueNum, tvReceive, tvReceiveNum and then
    // viewPager. For example, with tvIssueNum and viewPager both absent, the error names
    // tvIssueNum, because the block is left at the first null.
    missingId: {
      id = R.id.flIssue;
      ConstraintLayout flIssue = ViewBindings.findChildViewById(rootView, id);
      if (flIssue == null) {
        break missingId;
      }

      id = R.id.flReceive;
      ConstraintLayout flReceive = ViewBindings.findChildViewById(rootView, id);
      if (flReceive == null) {
        break missingId;
      }

      id = R.id.tvIssue;
      TextView tvIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue == null) {
        break missingId;
      }

      id = R.id.tvIssueNum;
      TextView tvIssueNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueNum == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvReceiveNum;
      TextView tvReceiveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveNum == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The ViewPager2 is only located here. bind sets no adapter or page callback on it, so that
      // setup is left to the code that uses the binding.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException at this
      // point.
      return new FragmentOrderBinding((LinearLayout) rootView, flIssue, flReceive, tvIssue, tvIssueNum, tvReceive, tvReceiveNum, viewPager);
    }
    // Only reached by break, with id set to the failed lookup, so the message carries that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
