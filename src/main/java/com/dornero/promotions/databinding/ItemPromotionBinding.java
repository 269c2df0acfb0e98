/*
 * Binds one promotion card layout, rooted at a CardView, to typed fields for its texts, icons,
 * checkbox, guideline and separators. inflate creates the tree from item_promotion and passes it
 * to bind. bind looks up thirteen children by id in a fixed order and fails with a
 * NullPointerException naming the first one that is absent. The result is one holder per inflated
 * card, with final fields that give direct access to its views. Only the three-argument inflate
 * exists, so callers always state the parent and whether to attach.
 */
package com.dornero.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.checkbox.KawaUiCheckbox;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.promotions.R;

/**
 * Fields are final and set only by the constructor, so a holder stays bound to the card tree it
 * was created from.
 */
public final class ItemPromotionBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView background;

    /**
     * Typed as a plain View, so any view class carrying this id satisfies the lookup; only View
     * methods are available without a cast.
     */
    @NonNull
    public final View clickableSection;

    @NonNull
    public final KawaUiTextView discountValue;

    @NonNull
    public final KawaUiTextView expirationDate;

    @NonNull
    public final ImageView freeShippingIcon;

    /**
     * Also a plain View; the lookup does not care which view subclass sits under this id.
     */
    @NonNull
    public final View leftSideColor;

    @NonNull
    public final KawaUiTextView minimumAmount;

    @NonNull
    public final KawaUiTextView name;

    @NonNull
    public final LinearLayout promotionInfo;

    @NonNull
    public final KawaUiTextView promoCode;

    @NonNull
    public final KawaUiCheckbox selection;

    /**
     * The lookup only needs some descendant of the card with this id; a missing guideline fails
     * binding just like a missing text.
     */
    @NonNull
    public final Guideline separationGuideline;

    @NonNull
    public final LinearLayout separator;

    /**
     * Same instance as rootView, because bind casts the root rather than searching for a child.
     */
    @NonNull
    public final CardView container;

    /**
     * Several parameters share a type, such as the five text views, the two ImageViews, the two
     * LinearLayouts and the two CardViews. Passing them out of order would compile without
     * complaint; bind is the caller shown, and it follows this order.
     */
    public ItemPromotionBinding(@NonNull CardView rootView,
                                @NonNull ImageView background,
                                @NonNull View clickableSection,
                                @NonNull KawaUiTextView discountValue,
                                @NonNull KawaUiTextView expirationDate,
                                @NonNull ImageView freeShippingIcon,
                                @NonNull View leftSideColor,
                                @NonNull KawaUiTextView minimumAmount,
                                @NonNull KawaUiTextView name,
                                @NonNull KawaUiTextView promoCode,
                                @NonNull CardView container,
                                @NonNull LinearLayout promotionInfo,
                                @NonNull KawaUiCheckbox selection,
                                @NonNull Guideline separationGuideline,
                                @NonNull LinearLayout separator) {
        this.rootView = rootView;
        this.background = background;
        this.clickableSection = clickableSection;
        this.discountValue = discountValue;
        this.expirationDate = expirationDate;
        this.freeShippingIcon = freeShippingIcon;
        this.leftSideColor = leftSideColor;
        this.minimumAmount = minimumAmount;
        this.name = name;
        this.promoCode = promoCode;
        this.container = container;
        this.promotionInfo = promotionInfo;
        this.selection = selection;
        this.separationGuideline = separationGuideline;
        this.separator = separator;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation; parent only supplies layout params. With
        // attachToParent true, parent must be non-null, since addView is called on it directly.
        View root = inflater.inflate(R.layout.item_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPromotionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each failed lookup breaks out with id still set to the view just searched. The code
        // after the block therefore reports exactly the first absent view, checking background
        // first and separator last.
        missingId:
        {
            id = R.id.background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.clickable_section;
            View clickableSection = ViewBindings.findChildViewById(rootView, id);
            if (clickableSection == null) {
                break missingId;
            }

            id = R.id.discount_value;
            KawaUiTextView discountValue = ViewBindings.findChildViewById(rootView, id);
            if (discountValue == null) {
                break missingId;
            }

            id = R.id.expiration_date;
            KawaUiTextView expirationDate = ViewBindings.findChildViewById(rootView, id);
            if (expirationDate == null) {
                break missingId;
            }

            id = R.id.free_shipping_icon;
            ImageView freeShippingIcon = ViewBindings.findChildViewById(rootView, id);
            if (freeShippingIcon == null) {
                break missingId;
            }

            id = R.id.left_side_color;
            View leftSideColor = ViewBindings.findChildViewById(rootView, id);
            if (leftSideColor == null) {
                break missingId;
            }

            id = R.id.minimum_amount;
            KawaUiTextView minimumAmount = ViewBindings.findChildViewById(rootView, id);
            if (minimumAmount == null) {
                break missingId;
            }

            id = R.id.name;
            KawaUiTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.promo_code;
            KawaUiTextView promoCode = ViewBindings.findChildViewById(rootView, id);
            if (promoCode == null) {
                break missingId;
            }

            // The root itself is cast to CardView. A different root type raises ClassCastException
            // here even if every child exists, and only after the nine lookups before it have
            // succeeded.
            CardView container = (CardView) rootView;

            id = R.id.promotion_info;
            LinearLayout promotionInfo = ViewBindings.findChildViewById(rootView, id);
            if (promotionInfo == null) {
                break missingId;
            }

            id = R.id.selection;
            KawaUiCheckbox selection = ViewBindings.findChildViewById(rootView, id);
            if (selection == null) {
                break missingId;
            }

            id = R.id.separation_guideline;
            Guideline separationGuideline = ViewBindings.findChildViewById(rootView, id);
            if (separationGuideline == null) {
                break missingId;
            }

            id = R.id.separator;
            LinearLayout separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // rootView and container receive the same CardView instance.
            return new ItemPromotionBinding((CardView) rootView, background, clickableSection,
                    discountValue, expirationDate, freeShippingIcon, leftSideColor, minimumAmount,
                    name, promoCode, container, promotionInfo, selection, separationGuideline,
                    separator);
        }
        // Turns the numeric id into its qualified resource name, so the message reads like
        // package:id/separator rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
