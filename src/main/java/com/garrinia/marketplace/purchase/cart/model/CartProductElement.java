/*
 * A product row of the cart list with view type 2, filled from its nested builder. Its id is its
 * hashCode, so the id follows the hashed fields: code, brand, image URL, color, quantity, maximum
 * quantity, both prices and discount. equals checks those same fields plus sponsored. Size,
 * available and selected take part in neither, and only selected has a setter after construction.
 */
package com.garrinia.marketplace.purchase.cart.model;

@SuppressWarnings({"CheckReturnValue", "BooleanMethodIsAlwaysInverted"})
public class CartProductElement implements CartElement {
    public String code;
    public String brand;
    public String imageUrl;
    public String color;
    public String size;
    public int quantity;
    public int maxQuantity;
    public float price;
    public float originalPrice;
    public int discount;
    public boolean available;
    public boolean selected;
    public boolean sponsored;

    // Copies the builder's fields one at a time through its static getters. Fields the builder
    // never set arrive as Java defaults such as null, 0, 0.0f and false.
    public CartProductElement(CartProductElementBuilder builder) {

        code = CartProductElementBuilder.getCode(builder);
        brand = CartProductElementBuilder.getBrand(builder);
        imageUrl = CartProductElementBuilder.getImageUrl(builder);
        color = CartProductElementBuilder.getColor(builder);
        size = CartProductElementBuilder.getSize(builder);
        quantity = CartProductElementBuilder.getQuantity(builder);
        maxQuantity = CartProductElementBuilder.getMaxQuantity(builder);
        price = CartProductElementBuilder.getPrice(builder);
        originalPrice = CartProductElementBuilder.getOriginalPrice(builder);
        discount = CartProductElementBuilder.getDiscount(builder);
        available = CartProductElementBuilder.isSelected(builder);
        sponsored = CartProductElementBuilder.isSponsored(builder);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getBrand() {
        return brand;
    }

    public String getSize() {
        return size;
    }

    public float getPrice() {
        return price;
    }

    public String getCode() {
        return code;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    // The id is recomputed from hashCode on each call. Changing quantity or price after
    // construction therefore gives a different id, and two products whose hashed fields match
    // share one id.
    @Override
    public long getItemId() {
        return hashCode();
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public String getColor() {
        return color;
    }

    public boolean isAvailable() {
        return available;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    // Floats go through Float.compare, which treats NaN as equal to itself and 0.0f as different
    // from -0.0f, unlike ==.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        CartProductElement that = (CartProductElement) obj;

        // The cheap int, boolean and float checks run before the string comparisons, and two null
        // strings count as equal.
        if (quantity != that.quantity) return false;
        if (maxQuantity != that.maxQuantity) return false;
        if (sponsored != that.sponsored) return false;
        if (Float.compare(that.price, price) != 0) return false;
        if (Float.compare(that.originalPrice, originalPrice) != 0) return false;
        if (discount != that.discount) return false;
        if (code != null ? !code.equals(that.code) : that.code != null) return false;
        if (brand != null ? !brand.equals(that.brand) : that.brand != null) return false;
        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)
            return false;
        return color != null ? color.equals(that.color) : that.color == null;
    }

    // Uses the same factor-31 scheme over nine fields. sponsored is checked by equals but not
    // hashed, and because every hashed field is also compared, equal products still get equal
    // hashes.
    @Override
    public int hashCode() {
        int result = code != null ? code.hashCode() : 0;
        result = 31 * result + (brand != null ? brand.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (color != null ? color.hashCode() : 0);
        result = 31 * result + quantity;
        result = 31 * result + maxQuantity;
        // A price of 0.0f or -0.0f adds 0, since -0.0f != +0.0f is false. Any other price adds its
        // raw IEEE bits; for example, 1.0f adds 1065353216.
        result = 31 * result + (price != +0.0f ? Float.floatToIntBits(price) : 0);
        result = 31 * result + (originalPrice != +0.0f ? Float.floatToIntBits(originalPrice) : 0);
        result = 31 * result + discount;
        return result;
    }

    public boolean isSelected() {
        return selected;
    }

    // Changes only this flag, which neither equals nor hashCode reads, so selecting a product
    // keeps its id and its equality.
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSponsored() {
        return sponsored;
    }

    // A mutable holder whose chained setters each return the builder. build() creates a new
    // element from the current values each time it is called.
    public static final class CartProductElementBuilder {
        public String code;
        public String brand;
        public String imageUrl;
        public String color;
        public String size;
        public int quantity;
        public int maxQuantity;
        public float price;
        public float originalPrice;
        public int discount;
        public boolean selected;
        public boolean sponsored;

        /**
         * These static getters only read builder fields for the element's constructor. They add no
         * defaults and no checks.
         */
        public static String getCode(CartProductElementBuilder builder) {
            return builder.code;
        }

        public static String getBrand(CartProductElementBuilder builder) {
            return builder.brand;
        }

        public static boolean isSelected(CartProductElementBuilder builder) {
            return builder.selected;
        }

        public static boolean isSponsored(CartProductElementBuilder builder) {
            return builder.sponsored;
        }

        public static String getImageUrl(CartProductElementBuilder builder) {
            return builder.imageUrl;
        }

        public static String getColor(CartProductElementBuilder builder) {
            return builder.color;
        }

        public static String getSize(CartProductElementBuilder builder) {
            return builder.size;
        }

        public static int getQuantity(CartProductElementBuilder builder) {
            return builder.quantity;
        }

        public static int getMaxQuantity(CartProductElementBuilder builder) {
            return builder.maxQuantity;
        }

        public static float getPrice(CartProductElementBuilder builder) {
            return builder.price;
        }

        public static float getOriginalPrice(CartProductElementBuilder builder) {
            return builder.originalPrice;
        }

        public static int getDiscount(CartProductElementBuilder builder) {
            return builder.discount;
        }

        public CartProductElement build() {
            return new CartProductElement(this);
        }

        public CartProductElementBuilder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public CartProductElementBuilder quantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        public CartProductElementBuilder brand(String brand) {
            this.brand = brand;
            return this;
        }

        public CartProductElementBuilder size(String size) {
            this.size = size;
            return this;
        }

        public CartProductElementBuilder color(String color) {
            this.color = color;
            return this;
        }

        public CartProductElementBuilder code(String code) {
            this.code = code;
            return this;
        }

        public CartProductElementBuilder price(float price) {
            this.price = price;
            return this;
        }

        public CartProductElementBuilder maxQuantity(int maxQuantity) {
            this.maxQuantity = maxQuantity;
            return this;
        }

        public CartProductElementBuilder originalPrice(float originalPrice) {
            this.originalPrice = originalPrice;
            return this;
        }

        public CartProductElementBuilder discount(int discount) {
            this.discount = discount;
            return this;
        }

        public CartProductElementBuilder selected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public CartProductElementBuilder sponsored(boolean sponsored) {
            this.sponsored = sponsored;
            return this;
        }
    }
}
