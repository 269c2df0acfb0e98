/*
 * Binds an address_information view tree that already exists, with no inflate method here, and
 * exposes nine children as fields. bind looks them up in a fixed order under a ConstraintLayout
 * root; the included phone_and_name view is wrapped in a NamePhoneBinding as soon as it is found,
 * so its own children are checked in the same pass. The first missing id stops binding and raises
 * a NullPointerException that names it; ConfirmationContentBinding builds this from its
 * address_information include.
 */
package com.dornero.confirmation.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.confirmation.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

@SuppressLint("NonConstantResourceId")
public final class AddressInformationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final KawaUiTextView address;

    @NonNull
    public final KawaUiTextView deliveryTitle;

    /**
     * Held as a plain View: bind only checks that it exists and applies no narrower type.
     */
    @NonNull
    public final View logoBarrier;

    @NonNull
    public final KawaUiTextView name;

    /**
     * A sub-binding, not a view; phoneAndName.getRoot() gives the included view itself.
     */
    @NonNull
    public final NamePhoneBinding phoneAndName;

    @NonNull
    public final KawaUiTextView pickupPointBrand;

    @NonNull
    public final ImageView pickupPointLogo;

    @NonNull
    public final KawaUiTextView pupHint;

    @NonNull
    public final KawaUiTextView zipAndCity;

    public AddressInformationBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull KawaUiTextView address,
                                     @NonNull KawaUiTextView deliveryTitle,
                                     @NonNull View logoBarrier,
                                     @NonNull KawaUiTextView name,
                                     @NonNull NamePhoneBinding phoneAndName,
                                     @NonNull KawaUiTextView pickupPointBrand,
                                     @NonNull ImageView pickupPointLogo,
                                     @NonNull KawaUiTextView pupHint,
                                     @NonNull KawaUiTextView zipAndCity) {
        this.rootView = rootView;
        this.address = address;
        this.deliveryTitle = deliveryTitle;
        this.logoBarrier = logoBarrier;
        this.name = name;
        this.phoneAndName = phoneAndName;
        this.pickupPointBrand = pickupPointBrand;
        this.pickupPointLogo = pickupPointLogo;
        this.pupHint = pupHint;
        this.zipAndCity = zipAndCity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * ViewBindings.findChildViewById returns null when no child carries the id, which is what
     * sends control to the throw below instead of failing inside the lookup.
     */
    @NonNull
    public static AddressInformationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.address;
            KawaUiTextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.delivery_title;
            KawaUiTextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
            if (deliveryTitle == null) {
                break missingId;
            }

            // Although only its presence is checked, it is required like every other child;
            // dropping this id from the layout makes every bind of this layout fail.
            id = R.id.logo_barrier;
            View logoBarrier = ViewBindings.findChildViewById(rootView, id);
            if (logoBarrier == null) {
                break missingId;
            }

            id = R.id.name;
            KawaUiTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.phone_and_name;
            View phoneAndName = ViewBindings.findChildViewById(rootView, id);
            if (phoneAndName == null) {
                break missingId;
            }
            // Runs before pickup_point_brand is checked, so a failure inside the phone and name
            // block is reported ahead of any later missing view.
            NamePhoneBinding bindPhoneAndName = NamePhoneBinding.bind(phoneAndName);

            id = R.id.pickup_point_brand;
            KawaUiTextView pickupPointBrand = ViewBindings.findChildViewById(rootView, id);
            if (pickupPointBrand == null) {
                break missingId;
            }

            id = R.id.pickup_point_logo;
            ImageView pickupPointLogo = ViewBindings.findChildViewById(rootView, id);
            if (pickupPointLogo == null) {
                break missingId;
            }

            id = R.id.pup_hint;
            KawaUiTextView pupHint = ViewBindings.findChildViewById(rootView, id);
            if (pupHint == null) {
                break missingId;
            }

            id = R.id.zip_and_city;
            KawaUiTextView zipAndCity = ViewBindings.findChildViewById(rootView, id);
            if (zipAndCity == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the cast requires the layout's root
            // element to be a ConstraintLayout.
            return new AddressInformationBinding((ConstraintLayout) rootView, address, deliveryTitle, logoBarrier,
                    name, bindPhoneAndName, pickupPointBrand, pickupPointLogo, pupHint, zipAndCity);
        }
        // id holds the id assigned just before the failed lookup, e.g. R.id.pup_hint when that
        // view is absent, and getResourceName makes it readable in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
