/*
 * Holds typed references to the views of the order_detail_webview_activity layout: a
 * ConstraintLayout root with a progress bar, a returns button, a Toolbar, a toolbar title text and
 * a VPWebView. Besides the usual three-argument inflate, a one-argument form builds the layout
 * with no parent. bind resolves the five children in order and throws with the name of the first
 * missing id.
 */
package com.dornero.features.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.orders.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.progressbar.KawaUiCircularProgressBar;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.ui.widget.VPWebView;

public final class OrderDetailWebviewActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final KawaUiCircularProgressBar progressBar;

    @NonNull
    public final KawaUiButton returnsButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final KawaUiTextView toolbarTitle;

    @NonNull
    public final VPWebView webView;

    public OrderDetailWebviewActivityBinding(@NonNull ConstraintLayout rootView, @NonNull KawaUiCircularProgressBar progressBar, @NonNull KawaUiButton returnsButton, @NonNull Toolbar toolbar, @NonNull KawaUiTextView toolbarTitle, @NonNull VPWebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.returnsButton = returnsButton;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderDetailWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false keeps the returned view as the new root rather than the
     * parent. attachToParent true needs a non-null parent because addView is then called on it.
     */
    @NonNull
    public static OrderDetailWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_detail_webview_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the cast at the end throws ClassCastException. The
     * lookups search only the views beneath rootView.
     */
    @NonNull
    public static OrderDetailWebviewActivityBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A failed lookup breaks straight to the throw after this block. Because toolbar is
        // checked before toolbar_title, a layout missing both reports toolbar.
        missingId: {
            id = R.id.progress_bar;
            KawaUiCircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.returns_button;
            KawaUiButton returnsButton = ViewBindings.findChildViewById(rootView, id);
            if (returnsButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            KawaUiTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.web_view;
            VPWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new OrderDetailWebviewActivityBinding((ConstraintLayout) rootView, progressBar, returnsButton,
                    toolbar, toolbarTitle, webView);
        }
        // id still holds the value assigned just before the failing lookup, so getResourceName
        // names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
