/*
 * View binding for the payment fragment layout: a FrameLayout root holding a single WebView.
 * inflate builds the layout and then hands it to bind, which looks up the WebView by its ID and
 * fails fast if that view is absent.
 */
package com.garrinia.payment.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinia.payment.feature.R;

public final class FragmentPaymentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final WebView webView;

    public FragmentPaymentBinding(@NonNull FrameLayout root, @NonNull WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned root is the inflated FrameLayout itself and
        // not the parent. The view is attached by hand on the next line.
        final View root = inflater.inflate(R.layout.fragment_payment, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static FragmentPaymentBinding bind(@NonNull View view) {
        int id;
        WebView webView;

        id = R.id.payment_web_view;
        webView = (WebView) ViewBindings.findChildViewById(view, id);
        if(webView == null) {
            // A layout without payment_web_view fails here, and the message names the missing
            // resource ID.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The cast requires the bound view to be a FrameLayout; any other root type throws
        // ClassCastException.
        return new FragmentPaymentBinding((FrameLayout) view, webView);
    }
}
