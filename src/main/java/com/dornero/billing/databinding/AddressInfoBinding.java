/*
 * Binds the address info block: bind looks up each child by id in a fixed order, stops at the
 * first missing required view and reports its resource name, then builds the holder with the root
 * cast to ConstraintLayout. The barrier is the only lookup allowed to come back null.
 */
package com.dornero.billing.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.billing.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class AddressInfoBinding implements ViewBinding {
    /**
     * The same object as the View handed to bind, and what getRoot returns.
     */
    public final ConstraintLayout rootView;

    public final KawaUiTextView address;

    /**
     * May be null, so code reading it must check before use.
     */
    public final Barrier addressInfoBarrier;

    public final KawaUiButton changeAddress;

    public final KawaUiTextView fullName;

    public final KawaUiTextView title;

    public final KawaUiTextView zipCodeAndCity;

    public AddressInfoBinding(ConstraintLayout rootView,
            KawaUiTextView address, Barrier addressInfoBarrier,
            KawaUiButton changeAddress, KawaUiTextView fullName,
            KawaUiTextView title, KawaUiTextView zipCodeAndCity) {
        this.rootView = rootView;
        this.address = address;
        this.addressInfoBarrier = addressInfoBarrier;
        this.changeAddress = changeAddress;
        this.fullName = fullName;
        this.title = title;
        this.zipCodeAndCity = zipCodeAndCity;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AddressInfoBinding bind(View rootView) {
        // Each required lookup writes its id here before searching, so the value at a break is the
        // id that failed; for example, if change_address is absent the message names
        // change_address even though address was found first.
        int id;
        missingId: {
            id = R.id.address;
            KawaUiTextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            // Optional view: may be absent in some layout variants
            Barrier addressInfoBarrier = ViewBindings.findChildViewById(rootView, R.id.address_info_barrier);

            id = R.id.change_address;
            KawaUiButton changeAddress = ViewBindings.findChildViewById(rootView, id);
            if (changeAddress == null) {
                break missingId;
            }

            id = R.id.full_name;
            KawaUiTextView fullName = ViewBindings.findChildViewById(rootView, id);
            if (fullName == null) {
                break missingId;
            }

            id = R.id.title;
            KawaUiTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.zip_code_and_city;
            KawaUiTextView zipCodeAndCity = ViewBindings.findChildViewById(rootView, id);
            if (zipCodeAndCity == null) {
                break missingId;
            }

            return new AddressInfoBinding((ConstraintLayout) rootView, address, addressInfoBarrier,
                    changeAddress, fullName, title, zipCodeAndCity);
        }
        // Reached only by a break; getResourceName turns the numeric id into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
