/*
 * Binds the password-manager layout. inflate creates the view tree, and bind finds the top bar,
 * two row containers and a status text under the root. It then returns a binding whose final
 * fields point at them, or throws if any is missing. The lookups happen once, in the order written
 * in bind.
 */
package com.obrora.jiayongandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.jiayongandroid.R;

public final class ActivityPasswordManagerBinding implements ViewBinding {
    /**
     * Top-level LinearLayout returned by getRoot; here the name rootView does refer to the root
     * itself.
     */
    private final LinearLayout rootView;

    public final ViewTopbarBinding appBar;

    public final LinearLayout llLoginPassword;

    public final LinearLayout llWithdrawCashPassword;

    public final TextView tvWithdrawCashPasswordStatus;

    private ActivityPasswordManagerBinding(LinearLayout rootView, ViewTopbarBinding appBar,
            LinearLayout llLoginPassword, LinearLayout llWithdrawCashPassword,
            TextView tvWithdrawCashPasswordStatus) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.llLoginPassword = llLoginPassword;
        this.llWithdrawCashPassword = llWithdrawCashPassword;
        this.tvWithdrawCashPasswordStatus = tvWithdrawCashPasswordStatus;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPasswordManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPasswordManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must be non-null or addView throws. If it is false, a
        // given parent only supplies layout parameters for the inflated root.
        View root = inflater.inflate(R.layout.activity_password_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPasswordManagerBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id for the error message.
        int id;
        missingId: {
            // Checked first, so a layout lacking both the top bar and a later row reports appBar
            // in the exception.
            id = R.id.appBar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            ViewTopbarBinding binding_appBar = ViewTopbarBinding.bind(appBar);

            id = R.id.llLoginPassword;
            LinearLayout llLoginPassword = ViewBindings.findChildViewById(rootView, id);
            if (llLoginPassword == null) {
                break missingId;
            }

            id = R.id.llWithdrawCashPassword;
            LinearLayout llWithdrawCashPassword = ViewBindings.findChildViewById(rootView, id);
            if (llWithdrawCashPassword == null) {
                break missingId;
            }

            id = R.id.tvWithdrawCashPasswordStatus;
            TextView tvWithdrawCashPasswordStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawCashPasswordStatus == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, for example
            // when bind is handed a view from some other layout.
            return new ActivityPasswordManagerBinding((LinearLayout) rootView, binding_appBar,
                    llLoginPassword, llWithdrawCashPassword, tvWithdrawCashPasswordStatus);
        }
        // getResourceName yields the full name, such as package:id/llLoginPassword, so the message
        // shows a readable name instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
