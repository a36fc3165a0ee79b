/*
 * Binds the pay-order layout: a flat screen with a pay button, a back image, two option rows, two
 * more images and three text views. inflate builds the tree and delegates to bind. bind looks up
 * those nine children in order, then returns the binding or throws naming the first absent id.
 * Unlike the other bindings here, it holds no nested top bar binding.
 */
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

/**
 * Each public field is final and set once by the constructor, so it keeps pointing at the view
 * found during bind.
 */
public final class ActivityPayOrderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnPay;

    public final ImageView ivBack;

    public final ImageView ivPayAliCheck;

    public final ImageView ivPayWeChatCheck;

    public final LinearLayout llPayAli;

    public final LinearLayout llPayWeChat;

    public final TextView tvMoney;

    public final TextView tvServices;

    public final TextView tvTitle;

    private ActivityPayOrderBinding(LinearLayout rootView, Button btnPay, ImageView ivBack,
            ImageView ivPayAliCheck, ImageView ivPayWeChatCheck, LinearLayout llPayAli,
            LinearLayout llPayWeChat, TextView tvMoney, TextView tvServices, TextView tvTitle) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.ivBack = ivBack;
        this.ivPayAliCheck = ivPayAliCheck;
        this.ivPayWeChatCheck = ivPayWeChatCheck;
        this.llPayAli = llPayAli;
        this.llPayWeChat = llPayWeChat;
        this.tvMoney = tvMoney;
        this.tvServices = tvServices;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument inflate with no parent, so the root gets no container
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root. Attaching happens next,
        // only when requested, and then a non-null parent is required.
        View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup here is required, with no optional views, so any absent id ends in the
     * exception after the block.
     */
    @NonNull
    public static ActivityPayOrderBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id for the error message.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several are absent: a tree
            // lacking both btnPay and tvTitle reports btnPay.
            id = R.id.btnPay;
            Button btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivPayAliCheck;
            ImageView ivPayAliCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivPayAliCheck == null) {
                break missingId;
            }

            id = R.id.ivPayWeChatCheck;
            ImageView ivPayWeChatCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivPayWeChatCheck == null) {
                break missingId;
            }

            id = R.id.llPayAli;
            LinearLayout llPayAli = ViewBindings.findChildViewById(rootView, id);
            if (llPayAli == null) {
                break missingId;
            }

            id = R.id.llPayWeChat;
            LinearLayout llPayWeChat = ViewBindings.findChildViewById(rootView, id);
            if (llPayWeChat == null) {
                break missingId;
            }

            id = R.id.tvMoney;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tvServices;
            TextView tvServices = ViewBindings.findChildViewById(rootView, id);
            if (tvServices == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor's declared order. Several neighbours share
            // ImageView, LinearLayout or TextView types, so a swap would compile but bind the
            // wrong views.
            return new ActivityPayOrderBinding((LinearLayout) rootView, btnPay, ivBack, ivPayAliCheck,
                    ivPayWeChatCheck, llPayAli, llPayWeChat, tvMoney, tvServices, tvTitle);
        }
        // Reached only through a break, so id holds the first missing id; getResourceName turns it
        // into a name such as package:id/tvMoney for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
