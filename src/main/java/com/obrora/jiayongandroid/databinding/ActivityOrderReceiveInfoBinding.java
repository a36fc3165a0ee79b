/*
 * Wraps the inflated order-info layout in one object that holds typed references to its required
 * child views, so callers reach them through fields instead of repeated lookups. Both inflate
 * overloads lead into bind. bind looks up each child in a fixed order, then either builds the
 * binding through the private constructor or throws an exception naming the first id it did not
 * find. The only state is the final view references, which are set once and never reassigned.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Instances come only from bind, either directly or through inflate, and each view looked up there
 * is checked against null before the constructor runs.
 */
public final class ActivityOrderReceiveInfoBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot. It is distinct from the rootView field,
     * which holds a nested scroll container found by id inside it.
     */
    private final LinearLayout rootLayout;

    /**
     * Binding for the included top bar, built from the view found under the appBar id rather than
     * holding the raw view itself.
     */
    public final ViewTopbarBinding appBar;

    public final BLLinearLayout llApplyStart;

    public final LinearLayout llIndemnification;

    public final LinearLayout llPayView;

    public final LinearLayout llPrice1;

    public final LinearLayout llPrice2;

    public final LinearLayout llTechnical;

    public final LinearLayout llTotal;

    public final LinearLayout llTotal1;

    public final LinearLayout llUserInfo;

    public final RecyclerView recyclerView;

    public final RoundedImageView rivHead;

    /**
     * Despite its name this is not the root: it is the descendant whose id is rootView.
     */
    public final NestedScrollView rootView;

    public final RecyclerView rvUnStart;

    public final LinearLayout technicalOrder;

    public final BLTextView tvApplyFinish;

    public final TextView tvApplyStart;

    public final BLTextView tvCancelOrder;

    public final BLTextView tvCanceled;

    public final BLTextView tvDdgzqrksfw;

    public final BLTextView tvDdgzys;

    public final BLTextView tvFinished;

    public final TextView tvIndemnificationPrice;

    public final TextView tvMobile;

    public final TextView tvName;

    public final BLTextView tvNavigation;

    public final BLTextView tvPay;

    public final TextView tvPrice1;

    public final TextView tvPrice2;

    public final TextView tvPriceTitle1;

    public final TextView tvPriceTitle2;

    public final BLTextView tvQpj;

    public final TextView tvTechnicalPrice;

    public final TextView tvTip;

    public final TextView tvTitle1;

    public final TextView tvTotalPrice;

    public final TextView tvTotalPrice1;

    public final View viewLine;

    public final View viewLine1;

    public final View viewLine2;

    /**
     * Only stores the references; all lookup and null checking happens in bind. The argument order
     * must match the call there one for one, since many neighbouring parameters share a type and a
     * swap would still compile but bind the wrong views.
     */
    private ActivityOrderReceiveInfoBinding(LinearLayout rootLayout,
            ViewTopbarBinding appBar, BLLinearLayout llApplyStart,
            LinearLayout llIndemnification, LinearLayout llPayView, LinearLayout llPrice1,
            LinearLayout llPrice2, LinearLayout llTechnical, LinearLayout llTotal,
            LinearLayout llTotal1, LinearLayout llUserInfo, RecyclerView recyclerView,
            RoundedImageView rivHead, NestedScrollView rootView, RecyclerView rvUnStart,
            LinearLayout technicalOrder, BLTextView tvApplyFinish, TextView tvApplyStart, BLTextView tvCancelOrder,
            BLTextView tvCanceled, BLTextView tvDdgzqrksfw, BLTextView tvDdgzys,
            BLTextView tvFinished, TextView tvIndemnificationPrice, TextView tvMobile,
            TextView tvName, BLTextView tvNavigation, BLTextView tvPay, TextView tvPrice1,
            TextView tvPrice2, TextView tvPriceTitle1, TextView tvPriceTitle2, BLTextView tvQpj,
            TextView tvTechnicalPrice, TextView tvTip, TextView tvTitle1, TextView tvTotalPrice,
            TextView tvTotalPrice1, View viewLine, View viewLine1, View viewLine2) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.llApplyStart = llApplyStart;
        this.llIndemnification = llIndemnification;
        this.llPayView = llPayView;
        this.llPrice1 = llPrice1;
        this.llPrice2 = llPrice2;
        this.llTechnical = llTechnical;
        this.llTotal = llTotal;
        this.llTotal1 = llTotal1;
        this.llUserInfo = llUserInfo;
        this.recyclerView = recyclerView;
        this.rivHead = rivHead;
        this.rootView = rootView;
        this.rvUnStart = rvUnStart;
        this.technicalOrder = technicalOrder;
        this.tvApplyFinish = tvApplyFinish;
        this.tvApplyStart = tvApplyStart;
        this.tvCancelOrder = tvCancelOrder;
        this.tvCanceled = tvCanceled;
        this.tvDdgzqrksfw = tvDdgzqrksfw;
        this.tvDdgzys = tvDdgzys;
        this.tvFinished = tvFinished;
        this.tvIndemnificationPrice = tvIndemnificationPrice;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvNavigation = tvNavigation;
        this.tvPay = tvPay;
        this.tvPrice1 = tvPrice1;
        this.tvPrice2 = tvPrice2;
        this.tvPriceTitle1 = tvPriceTitle1;
        this.tvPriceTitle2 = tvPriceTitle2;
        this.tvQpj = tvQpj;
        this.tvTechnicalPrice = tvTechnicalPrice;
        this.tvTip = tvTip;
        this.tvTitle1 = tvTitle1;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTotalPrice1 = tvTotalPrice1;
        this.viewLine = viewLine;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
    }

    /**
     * Returns the view to attach to a window or parent; it is the same object bind received, cast
     * to LinearLayout.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and is
     * left detached; the caller must attach getRoot itself.
     */
    @NonNull
    public static ActivityOrderReceiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, the inflater uses it to generate layout parameters for the root,
     * even though attaching is deferred to the lines below. If attachToParent is true with a null
     * parent, parent.addView throws a NullPointerException, so a parent is required in that case.
     */
    @NonNull
    public static ActivityOrderReceiveInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the layout's own root rather than the parent.
        // bind needs that, because it casts this view to LinearLayout and searches beneath it.
        View root = inflater.inflate(R.layout.activity_order_receive_info, parent, false);
        // Adding the child by hand after inflation gives the same end result as attaching during
        // inflation, while keeping root pointing at the inflated view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree with this layout's structure, not only one produced by inflate, but
     * each of the 40 required children must be present under the given root.
     */
    @NonNull
    public static ActivityOrderReceiveInfoBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id for the error message.
        int id;
        // The labeled block replaces a chain of nested ifs. The success path returns from inside
        // it, so control reaches the code after the block only through a break, with id still
        // holding the id that failed.
        missingId: {
            // Setting id before each lookup is what makes the error message accurate. Checks run
            // top to bottom, so if both tvPay and tvTip were absent, the exception would name
            // tvPay, the earlier one.
            id = R.id.appBar;
            // ViewBindings.findChildViewById searches the root's descendants, and its generic
            // return type lets each result be assigned to the expected view class without a
            // written cast. A view of the wrong class under that id fails with ClassCastException
            // at the assignment rather than coming back null.
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // ViewTopbarBinding.bind runs here, as soon as the top bar view is found and before
            // any later id of this layout is checked.
            ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

            id = R.id.llApplyStart;
            BLLinearLayout llApplyStart = ViewBindings.findChildViewById(rootView, id);
            if (llApplyStart == null) {
                break missingId;
            }

            id = R.id.llIndemnification;
            LinearLayout llIndemnification = ViewBindings.findChildViewById(rootView, id);
            if (llIndemnification == null) {
                break missingId;
            }

            id = R.id.llPayView;
            LinearLayout llPayView = ViewBindings.findChildViewById(rootView, id);
            if (llPayView == null) {
                break missingId;
            }

            id = R.id.llPrice1;
            LinearLayout llPrice1 = ViewBindings.findChildViewById(rootView, id);
            if (llPrice1 == null) {
                break missingId;
            }

            id = R.id.llPrice2;
            LinearLayout llPrice2 = ViewBindings.findChildViewById(rootView, id);
            if (llPrice2 == null) {
                break missingId;
            }

            id = R.id.llTechnical;
            LinearLayout llTechnical = ViewBindings.findChildViewById(rootView, id);
            if (llTechnical == null) {
                break missingId;
            }

            id = R.id.llTotal;
            LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
            if (llTotal == null) {
                break missingId;
            }

            id = R.id.llTotal1;
            LinearLayout llTotal1 = ViewBindings.findChildViewById(rootView, id);
            if (llTotal1 == null) {
                break missingId;
            }

            id = R.id.llUserInfo;
            LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (llUserInfo == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rivHead;
            RoundedImageView rivHead = ViewBindings.findChildViewById(rootView, id);
            if (rivHead == null) {
                break missingId;
            }

            id = R.id.rootView;
            // Named rootView2 because the parameter already uses rootView; this is the scroll
            // container that ends up in the rootView field, not the view passed in.
            NestedScrollView rootView2 = ViewBindings.findChildViewById(rootView, id);
            if (rootView2 == null) {
                break missingId;
            }

            id = R.id.rvUnStart;
            RecyclerView rvUnStart = ViewBindings.findChildViewById(rootView, id);
            if (rvUnStart == null) {
                break missingId;
            }

            id = R.id.technicalOrder;
            LinearLayout technicalOrder = ViewBindings.findChildViewById(rootView, id);
            if (technicalOrder == null) {
                break missingId;
            }

            id = R.id.tvApplyFinish;
            BLTextView tvApplyFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyFinish == null) {
                break missingId;
            }

            id = R.id.tvApplyStart;
            TextView tvApplyStart = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyStart == null) {
                break missingId;
            }

            id = R.id.tvCancelOrder;
            BLTextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelOrder == null) {
                break missingId;
            }

            id = R.id.tvCanceled;
            BLTextView tvCanceled = ViewBindings.findChildViewById(rootView, id);
            if (tvCanceled == null) {
                break missingId;
            }

            id = R.id.tvDdgzqrksfw;
            BLTextView tvDdgzqrksfw = ViewBindings.findChildViewById(rootView, id);
            if (tvDdgzqrksfw == null) {
                break missingId;
            }

            id = R.id.tvDdgzys;
            BLTextView tvDdgzys = ViewBindings.findChildViewById(rootView, id);
            if (tvDdgzys == null) {
                break missingId;
            }

            id = R.id.tvFinished;
            BLTextView tvFinished = ViewBindings.findChildViewById(rootView, id);
            if (tvFinished == null) {
                break missingId;
            }

            id = R.id.tvIndemnificationPrice;
            TextView tvIndemnificationPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvIndemnificationPrice == null) {
                break missingId;
            }

            id = R.id.tvMobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNavigation;
            BLTextView tvNavigation = ViewBindings.findChildViewById(rootView, id);
            if (tvNavigation == null) {
                break missingId;
            }

            id = R.id.tvPay;
            BLTextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tvPrice1;
            TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice1 == null) {
                break missingId;
            }

            id = R.id.tvPrice2;
            TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice2 == null) {
                break missingId;
            }

            id = R.id.tvPriceTitle1;
            TextView tvPriceTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTitle1 == null) {
                break missingId;
            }

            id = R.id.tvPriceTitle2;
            TextView tvPriceTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTitle2 == null) {
                break missingId;
            }

            id = R.id.tvQpj;
            BLTextView tvQpj = ViewBindings.findChildViewById(rootView, id);
            if (tvQpj == null) {
                break missingId;
            }

            id = R.id.tvTechnicalPrice;
            TextView tvTechnicalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTechnicalPrice == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTitle1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tvTotalPrice;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = R.id.tvTotalPrice1;
            TextView tvTotalPrice1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice1 == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.viewLine1;
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            id = R.id.viewLine2;
            View viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }

            // The cast assumes the layout's top-level element is a LinearLayout. Binding any other
            // root throws ClassCastException here, after every child lookup has already passed.
            return new ActivityOrderReceiveInfoBinding((LinearLayout) rootView, binding_appBar,
                    llApplyStart, llIndemnification, llPayView, llPrice1, llPrice2, llTechnical,
                    llTotal, llTotal1, llUserInfo, recyclerView, rivHead, rootView2, rvUnStart,
                    technicalOrder, tvApplyFinish, tvApplyStart, tvCancelOrder, tvCanceled, tvDdgzqrksfw, tvDdgzys,
                    tvFinished, tvIndemnificationPrice, tvMobile, tvName, tvNavigation, tvPay,
                    tvPrice1, tvPrice2, tvPriceTitle1, tvPriceTitle2, tvQpj, tvTechnicalPrice,
                    tvTip, tvTitle1, tvTotalPrice, tvTotalPrice1, viewLine, viewLine1, viewLine2);
        }
        // Resolved only on failure, turning the numeric id into its full resource name, such as
        // package:id/tvPay, so the message identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception leaves no partially built binding behind, so a layout missing any of these
        // ids fails at bind time rather than later at first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
