/*
 * Holds typed references to every view of the product selection screen layout, so callers reach
 * them as fields instead of looking them up. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and hands the root to bind. bind looks up each child
 * by ID in a fixed order and either builds the holder or throws an exception naming the first ID
 * it could not find. The object keeps no state beyond its final view fields, set once in the
 * constructor.
 */
package com.dornero.productselection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.badge.KawaUiBadge;
import com.dornero.kawaui.atom.notification.KawaUiNotification;
import com.dornero.kawaui.atom.progressbar.KawaUiCircularProgressBar;
import com.dornero.kawaui.atom.sticky_button.KawaUiStickyButtonQuantitySelectorOneAction;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.kawaui.atom.textview.price.KawaUiPrice;
import com.dornero.kawaui.atom.textview.retail.KawaUiRetailPrice;
import com.dornero.productselection.R;

/**
 * Every field is final and set only by the constructor, so a binding points at one view tree for
 * its whole life; inflating or binding again yields a new object.
 */
public final class FragmentProductSelectionBinding implements ViewBinding {
    /**
     * The inflated layout's root; bind casts its argument to ConstraintLayout, so a layout whose
     * root element is another type fails there with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final KawaUiStickyButtonQuantitySelectorOneAction addToCartStickyButtonWithQuantity;

    @NonNull
    public final View headerBackground;

    @NonNull
    public final Barrier headerBarrier;

    @NonNull
    public final Space imageBottomSpace;

    @NonNull
    public final RecyclerView optionsList;

    @NonNull
    public final KawaUiTextView optionsTitle;

    @NonNull
    public final KawaUiBadge productSelectionDiscount;

    @NonNull
    public final ImageView productSelectionImage;

    @NonNull
    public final KawaUiPrice productSelectionPrice;

    @NonNull
    public final KawaUiRetailPrice productSelectionRetailPrice;

    @NonNull
    public final KawaUiTextView productSelectionTitle;

    @NonNull
    public final ImageView saleLogo;

    @NonNull
    public final KawaUiNotification selectionNotification;

    @NonNull
    public final KawaUiCircularProgressBar selectionProgressBar;

    @NonNull
    public final KawaUiTextView singleOptionName;

    @NonNull
    public final Toolbar toolbarSelection;

    @NonNull
    public final View toolbarShadow;

    public FragmentProductSelectionBinding(@NonNull ConstraintLayout rootView,
        @NonNull KawaUiStickyButtonQuantitySelectorOneAction addToCartStickyButtonWithQuantity,
        @NonNull View headerBackground, @NonNull Barrier headerBarrier,
        @NonNull Space imageBottomSpace, @NonNull RecyclerView optionsList,
        @NonNull KawaUiTextView optionsTitle, @NonNull KawaUiBadge productSelectionDiscount,
        @NonNull ImageView productSelectionImage, @NonNull KawaUiPrice productSelectionPrice,
        @NonNull KawaUiRetailPrice productSelectionRetailPrice,
        @NonNull KawaUiTextView productSelectionTitle, @NonNull ImageView saleLogo,
        @NonNull KawaUiNotification selectionNotification,
        @NonNull KawaUiCircularProgressBar selectionProgressBar,
        @NonNull KawaUiTextView singleOptionName, @NonNull Toolbar toolbarSelection,
        @NonNull View toolbarShadow) {
        this.rootView = rootView;
        this.addToCartStickyButtonWithQuantity = addToCartStickyButtonWithQuantity;
        this.headerBackground = headerBackground;
        this.headerBarrier = headerBarrier;
        this.imageBottomSpace = imageBottomSpace;
        this.optionsList = optionsList;
        this.optionsTitle = optionsTitle;
        this.productSelectionDiscount = productSelectionDiscount;
        this.productSelectionImage = productSelectionImage;
        this.productSelectionPrice = productSelectionPrice;
        this.productSelectionRetailPrice = productSelectionRetailPrice;
        this.productSelectionTitle = productSelectionTitle;
        this.saleLogo = saleLogo;
        this.selectionNotification = selectionNotification;
        this.selectionProgressBar = selectionProgressBar;
        this.singleOptionName = singleOptionName;
        this.toolbarSelection = toolbarSelection;
        this.toolbarShadow = toolbarShadow;
    }

    /**
     * Satisfies the ViewBinding contract, so code that holds only that interface can still get the
     * top view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the view tree from the product selection layout and binds it; with attachToParent
     * true the new root is added as the parent's last child.
     */
    @NonNull
    public static FragmentProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which is what bind needs; passing the parent still lets its layout params be applied to
        // that root.
        View root = inflater.inflate(R.layout.fragment_product_selection, parent, false);
        // A true flag with a null parent fails on this call, so attaching requires a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductSelectionBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup failed.
        int id;
        // Each lookup below breaks out of this block on a null result; leaving early skips the
        // return and falls through to the error after the block, so only a complete set of views
        // reaches the constructor.
        missingId: {
            // Lookups run in this order and stop at the first miss, so when several views are
            // absent only the first in this sequence is reported.
            id = R.id.add_to_cart_sticky_button_with_quantity;
            KawaUiStickyButtonQuantitySelectorOneAction addToCartStickyButtonWithQuantity = ViewBindings.findChildViewById(rootView, id);
            // findChildViewById returns whatever view type the variable asks for, so a view with
            // this ID but of another class fails with a ClassCastException rather than being
            // reported as missing.
            if (addToCartStickyButtonWithQuantity == null) {
                break missingId;
            }

            id = R.id.header_background;
            View headerBackground = ViewBindings.findChildViewById(rootView, id);
            if (headerBackground == null) {
                break missingId;
            }

            id = R.id.header_barrier;
            Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
            // For example, if the layout had no header barrier, the first two lookups would
            // succeed, id would be left at R.id.header_barrier, and the exception would name that
            // resource.
            if (headerBarrier == null) {
                break missingId;
            }

            id = R.id.image_bottom_space;
            Space imageBottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (imageBottomSpace == null) {
                break missingId;
            }

            id = R.id.options_list;
            RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
            if (optionsList == null) {
                break missingId;
            }

            id = R.id.options_title;
            KawaUiTextView optionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (optionsTitle == null) {
                break missingId;
            }

            id = R.id.product_selection_discount;
            KawaUiBadge productSelectionDiscount = ViewBindings.findChildViewById(rootView, id);
            if (productSelectionDiscount == null) {
                break missingId;
            }

            id = R.id.product_selection_image;
            ImageView productSelectionImage = ViewBindings.findChildViewById(rootView, id);
            if (productSelectionImage == null) {
                break missingId;
            }

            id = R.id.product_selection_price;
            KawaUiPrice productSelectionPrice = ViewBindings.findChildViewById(rootView, id);
            if (productSelectionPrice == null) {
                break missingId;
            }

            id = R.id.product_selection_retail_price;
            KawaUiRetailPrice productSelectionRetailPrice = ViewBindings.findChildViewById(rootView, id);
            if (productSelectionRetailPrice == null) {
                break missingId;
            }

            id = R.id.product_selection_title;
            KawaUiTextView productSelectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (productSelectionTitle == null) {
                break missingId;
            }

            id = R.id.sale_logo;
            ImageView saleLogo = ViewBindings.findChildViewById(rootView, id);
            if (saleLogo == null) {
                break missingId;
            }

            id = R.id.selection_notification;
            KawaUiNotification selectionNotification = ViewBindings.findChildViewById(rootView, id);
            if (selectionNotification == null) {
                break missingId;
            }

            id = R.id.selection_progress_bar;
            KawaUiCircularProgressBar selectionProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (selectionProgressBar == null) {
                break missingId;
            }

            id = R.id.single_option_name;
            KawaUiTextView singleOptionName = ViewBindings.findChildViewById(rootView, id);
            if (singleOptionName == null) {
                break missingId;
            }

            id = R.id.toolbar_selection;
            Toolbar toolbarSelection = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSelection == null) {
                break missingId;
            }

            id = R.id.toolbar_shadow;
            View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
            if (toolbarShadow == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; arguments are positional and several share
            // a type (three text views, two image views, two plain views), so swapping two of them
            // would still compile but bind the wrong views.
            return new FragmentProductSelectionBinding((ConstraintLayout) rootView,
                addToCartStickyButtonWithQuantity, headerBackground, headerBarrier, imageBottomSpace,
                optionsList, optionsTitle, productSelectionDiscount, productSelectionImage,
                productSelectionPrice, productSelectionRetailPrice, productSelectionTitle, saleLogo,
                selectionNotification, selectionProgressBar, singleOptionName, toolbarSelection,
                toolbarShadow);
        }
        // Turns the failed numeric ID into its full resource name, of the form
        // package:id/toolbar_shadow, so the message tells which layout entry is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is not caught here, so binding fails for the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
