/*
 * A section title row of view type 1, whose id comes from StringUtils.safeHashCode of the title.
 * Equality and hashCode depend on the title alone, compared as text.
 */
package com.garrinia.marketplace.purchase.cart.model;

import com.garrinia.core.utils.StringUtils;

public class CartTitleElement implements CartElement {

    public String title;

    public CartTitleElement(CartTitleElementBuilder builder) {

        title = CartTitleElementBuilder.getTitle(builder);
    }

    public String getTitle() {
        return title;
    }

    @Override
    public long getItemId() {
        return StringUtils.safeHashCode(title);
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        CartTitleElement that = (CartTitleElement) obj;

        return title != null ? title.equals(that.title) : that.title == null;
    }

    /**
     * A null title hashes to 0, which matches equals, where two null titles count as equal.
     */
    @Override
    public int hashCode() {
        return title != null ? title.hashCode() : 0;
    }

    /**
     * build() makes a new element from the current title, and a title that was never set stays
     * null.
     */
    public static final class CartTitleElementBuilder {

        public String title;

        public static String getTitle(CartTitleElementBuilder builder) {
            return builder.title;
        }

        public CartTitleElement build() {
            return new CartTitleElement(this);
        }

        public CartTitleElementBuilder title(String title) {
            this.title = title;
            return this;
        }
    }
}
