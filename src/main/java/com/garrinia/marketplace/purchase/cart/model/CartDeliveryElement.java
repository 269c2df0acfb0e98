/*
 * Holds one delivery block of the cart list, with view type 3 and an id chosen by the caller. The
 * nested builder collects the values, and the constructor copies them one by one. Equality and
 * hash use itemId, title, subtitle and deliveryInfos, so two elements that differ only in note
 * compare equal.
 */
package com.garrinia.marketplace.purchase.cart.model;

import com.garrinia.marketplace.purchase.model.CartDeliveryInfo;

import java.util.List;

public class CartDeliveryElement implements CartElement {

    public int itemId;
    public CharSequence title;
    public CharSequence subtitle;
    public String note;
    /**
     * The same list reference that was passed to the builder's deliveryInfos setter, since no step
     * copies it.
     */
    public List<CartDeliveryInfo> deliveryInfos;

    /**
     * Builder fields that were never set keep their defaults: itemId 0, a null title, subtitle and
     * list, and an empty note string.
     */
    public CartDeliveryElement(CartDeliveryElementBuilder builder) {

        itemId = CartDeliveryElementBuilder.getItemId(builder);
        title = CartDeliveryElementBuilder.getTitle(builder);
        subtitle = CartDeliveryElementBuilder.getSubtitle(builder);
        note = CartDeliveryElementBuilder.getNote(builder);
        deliveryInfos = CartDeliveryElementBuilder.getDeliveryInfos(builder);
    }

    public List<CartDeliveryInfo> getDeliveryInfos() {
        return deliveryInfos;
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public String getNote() {
        return note;
    }

    public CharSequence getTitle() {
        return title;
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public long getItemId() {
        return itemId;
    }

    /**
     * note is left out of the comparison. The other four fields must all match, and two nulls
     * count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        CartDeliveryElement that = (CartDeliveryElement) obj;

        if (itemId != that.itemId) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
            return false;
        }
        return deliveryInfos != null ? deliveryInfos.equals(that.deliveryInfos) : that.deliveryInfos == null;
    }

    /**
     * Mixes the same four fields as equals with the factor 31, and a null field adds 0. For
     * example, itemId 1 with every other field null gives ((1*31)*31)*31 = 29791.
     */
    @Override
    public int hashCode() {
        int result = itemId;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (deliveryInfos != null ? deliveryInfos.hashCode() : 0);
        return result;
    }

    /**
     * Each setter returns the builder itself, so calls can be chained before build(). build() can
     * be called more than once, and each call makes a new element from the current values.
     */
    public static final class CartDeliveryElementBuilder {

        public int itemId;
        public CharSequence title;
        public CharSequence subtitle;
        public String note = "";
        public List<CartDeliveryInfo> deliveryInfos;

        public static int getItemId(CartDeliveryElementBuilder builder) {
            return builder.itemId;
        }

        public static CharSequence getTitle(CartDeliveryElementBuilder builder) {
            return builder.title;
        }

        public static CharSequence getSubtitle(CartDeliveryElementBuilder builder) {
            return builder.subtitle;
        }

        public static String getNote(CartDeliveryElementBuilder builder) {
            return builder.note;
        }

        public static List getDeliveryInfos(CartDeliveryElementBuilder builder) {
            return builder.deliveryInfos;
        }

        public CartDeliveryElement build() {
            return new CartDeliveryElement(this);
        }

        public CartDeliveryElementBuilder deliveryInfos(List<CartDeliveryInfo> deliveryInfos) {
            this.deliveryInfos = deliveryInfos;
            return this;
        }

        public CartDeliveryElementBuilder itemId(int itemId) {
            this.itemId = itemId;
            return this;
        }

        public CartDeliveryElementBuilder subtitle(CharSequence subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public CartDeliveryElementBuilder note(String note) {
            this.note = note;
            return this;
        }

        public CartDeliveryElementBuilder title(CharSequence title) {
            this.title = title;
            return this;
        }
    }
}
