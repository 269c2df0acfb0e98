/*
 * Binds the dialog_account_black_listed layout: a LinearLayout root holding a phone image and a
 * phone text. Only a three-argument inflate exists here; it inflates detached, optionally adds the
 * root to the parent, then calls bind. bind looks up both children by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.garrinia.features.userengagement.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.userengagement.login.R;

public final class DialogAccountBlackListedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView phoneImage;

    @NonNull
    public final KawaUiTextView phoneText;

    public DialogAccountBlackListedBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView phoneImage, @NonNull KawaUiTextView phoneText) {
        this.rootView = rootView;
        this.phoneImage = phoneImage;
        this.phoneText = phoneText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAccountBlackListedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use the parent for layout params without
        // attaching; the attaching happens explicitly below.
        View root = inflater.inflate(R.layout.dialog_account_black_listed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAccountBlackListedBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in field order, so if phone_image is absent, phone_text is never
            // searched and the error names phone_image.
            id = R.id.phone_image;
            AppCompatImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
            if (phoneImage == null) {
                break missingId;
            }

            id = R.id.phone_text;
            KawaUiTextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            return new DialogAccountBlackListedBinding((LinearLayout) rootView, phoneImage,
                    phoneText);
        }
        // Reached only after a break, with id still set to the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
