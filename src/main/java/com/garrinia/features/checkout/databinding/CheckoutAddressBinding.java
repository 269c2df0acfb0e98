/*
 * Binds the views of a checkout address layout. bind looks up each required child by its resource
 * ID in a fixed order and stops at the first one it cannot find, throwing an exception that names
 * that ID. When every child is present, it casts the given view to the root ConstraintLayout and
 * hands all the views to the constructor, which only stores them in public final fields. getRoot
 * returns that root.
 */
package com.garrinia.features.checkout.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.checkout.R;

public final class CheckoutAddressBinding implements ViewBinding {
    /**
     * This is the view passed to bind. bind also passes the same object as addressContainer, so
     * both fields point to one layout.
     */
    public final ConstraintLayout rootView;
    public final KawaUiTextView address;
    public final KawaUiTextView addressError;
    public final KawaUiButton changeAddress;
    public final ImageView checkedIcon;
    public final KawaUiTextView deliveryPrice;
    public final Barrier endBarrier;
    public final AppCompatImageView logo;
    public final KawaUiTextView nameSurname;
    public final KawaUiTextView phone;
    /**
     * This field is not looked up by ID. When built through bind, it holds the root view itself,
     * the same ConstraintLayout as rootView.
     */
    public final ConstraintLayout addressContainer;
    public final Barrier startBarrier;
    public final KawaUiTextView zipCodeAndCity;

    /**
     * The arguments come in a fixed positional order that differs from the field order, so any new
     * argument must go where bind passes it. The constructor checks nothing and accepts nulls.
     */
    public CheckoutAddressBinding(ConstraintLayout constraintLayout, KawaUiTextView kawaUiTextView, KawaUiTextView kawaUiTextView2, KawaUiButton kawaUiButton, ImageView imageView, KawaUiTextView kawaUiTextView3, Barrier barrier, AppCompatImageView appCompatImageView, KawaUiTextView kawaUiTextView4, KawaUiTextView kawaUiTextView5, ConstraintLayout constraintLayout2, Barrier barrier2, KawaUiTextView kawaUiTextView6) {
        this.rootView = constraintLayout;
        this.address = kawaUiTextView;
        this.addressError = kawaUiTextView2;
        this.changeAddress = kawaUiButton;
        this.checkedIcon = imageView;
        this.deliveryPrice = kawaUiTextView3;
        this.endBarrier = barrier;
        this.logo = appCompatImageView;
        this.nameSurname = kawaUiTextView4;
        this.phone = kawaUiTextView5;
        this.addressContainer = constraintLayout2;
        this.startBarrier = barrier2;
        this.zipCodeAndCity = kawaUiTextView6;
    }

    /**
     * Each lookup sets id before searching, so when a lookup fails, id still holds the missing ID
     * and the final throw can report it. For example, if address and address_error are found but
     * change_address is not, the message names change_address. A view that is present but of the
     * wrong class fails at its cast with a ClassCastException instead.
     */
    public static CheckoutAddressBinding bind(View view) {
        int id = R.id.address;
        KawaUiTextView kawaUiTextView = (KawaUiTextView) ViewBindings.findChildViewById(view, id);
        if (kawaUiTextView != null) {
            id = R.id.address_error;
            KawaUiTextView kawaUiTextView2 = (KawaUiTextView) ViewBindings.findChildViewById(view, id);
            if (kawaUiTextView2 != null) {
                id = R.id.change_address;
                KawaUiButton kawaUiButton = (KawaUiButton) ViewBindings.findChildViewById(view, id);
                if (kawaUiButton != null) {
                    id = R.id.checked_icon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.delivery_price;
                        KawaUiTextView kawaUiTextView3 = (KawaUiTextView) ViewBindings.findChildViewById(view, id);
                        if (kawaUiTextView3 != null) {
                            id = R.id.end_barrier;
                            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
                            if (barrier != null) {
                                id = R.id.logo;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                if (appCompatImageView != null) {
                                    id = R.id.name_surname;
                                    KawaUiTextView kawaUiTextView4 = (KawaUiTextView) ViewBindings.findChildViewById(view, id);
                                    if (kawaUiTextView4 != null) {
                                        id = R.id.phone;
                                        KawaUiTextView kawaUiTextView5 = (KawaUiTextView) ViewBindings.findChildViewById(view, id);
                                        if (kawaUiTextView5 != null) {
                                            // The root cast happens only after the first nine
                                            // children are found. If the view is not a
                                            // ConstraintLayout, this throws ClassCastException
                                            // rather than the missing-view exception.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                            id = R.id.start_barrier;
                                            Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(view, id);
                                            if (barrier2 != null) {
                                                id = R.id.zip_code_and_city;
                                                KawaUiTextView kawaUiTextView6 = (KawaUiTextView) ViewBindings.findChildViewById(view, id);
                                                if (kawaUiTextView6 != null) {
                                                    return new CheckoutAddressBinding(constraintLayout, kawaUiTextView, kawaUiTextView2, kawaUiButton, imageView, kawaUiTextView3, barrier, appCompatImageView, kawaUiTextView4, kawaUiTextView5, constraintLayout, barrier2, kawaUiTextView6);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the numeric ID
        // into its resource name for the message, and the exception is a NullPointerException even
        // though nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
