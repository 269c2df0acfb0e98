/*
 * Binds item_view_email, whose root is a KawaUiTextInput holding one required child, go_to_login.
 * inflate() creates the view and passes it to bind(). bind() finds that child, casts the root and
 * returns the binding, or throws with the resource name when the child is absent.
 */
package com.garrinia.features.userengagement.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textinput.KawaUiTextInput;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.userengagement.registration.R;

public final class ItemViewEmailBinding implements ViewBinding {

    public final KawaUiTextInput rootView;

    public final KawaUiTextView goToLogin;

    public ItemViewEmailBinding(KawaUiTextInput kawaUiTextInput, KawaUiTextView kawaUiTextView) {
        this.rootView = kawaUiTextInput;
        this.goToLogin = kawaUiTextView;
    }

    public static ItemViewEmailBinding bind(View view) {
        int id = R.id.go_to_login;
        KawaUiTextView kawaUiTextView = (KawaUiTextView) ViewBindings.findChildViewById(view, id);
        if (kawaUiTextView != null) {
            // The root view itself is the text input, so a layout whose root is not a
            // KawaUiTextInput fails here with ClassCastException.
            return new ItemViewEmailBinding((KawaUiTextInput) view, kawaUiTextView);
        }
        String concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(concat);
    }

    public static ItemViewEmailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_view_email, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The view is attached to viewGroup before binding, so it remains attached if bind()
        // throws.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public KawaUiTextInput getRoot() {
        return this.rootView;
    }
}
