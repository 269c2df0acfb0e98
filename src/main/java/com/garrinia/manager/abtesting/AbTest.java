/*
 * Lists the experiment identifiers, each constant paired with a fixed key string that is readable
 * through the public value field or through getValue(); allTests() hands back the constants as an
 * array.
 */
package com.garrinia.manager.abtesting;

public enum AbTest {
    SALES_TEST_AVAILABILITY("sales_ab_soldoutproducts"),
    SALES_AB_DISCOUNT_V2("sales_ab_discountV2"),
    SALES_AB_MEDIA_CATALOG("sales_ab_mediacatalog"),
    RETURN_FLOW_REVAMP("android_returns_revamp_"),
    ACCOUNT_NATIVE_ADDRESS_MANAGER("ps_android_address_myaccount_"),

    ORDER_PIPE_FLOW_NEW_CART("core_tech_new_cart"),
    ORDER_PIPE_FLOW_NEW_CART_ANDROID("core_tech_new_cart_android"),
    ORDER_PIPE_FLOW_ITALY_VARIANT("core_tech_new_cart_italy"),
    ORDER_PIPE_FLOW_GERMANY_VARIANT("core_tech_new_cart_germany_v2"),

    FLASH_SALES_FLOW("core_tech_new_flash_sales"),

    GETFEEDBACK("core_getfeedback");

    /**
     * Set once by the constructor. The field and getValue() return the same string.
     */
    public final String value;

    AbTest(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Builds a new array on every call, so callers may change it without affecting later calls. It
     * lists all eleven constants in declaration order, and a constant added to the enum does not
     * appear here unless it is also added to this list.
     */
    public static final AbTest[] allTests(){
        return new AbTest[]{
                SALES_TEST_AVAILABILITY,
                SALES_AB_DISCOUNT_V2,
                SALES_AB_MEDIA_CATALOG,
                RETURN_FLOW_REVAMP,
                ACCOUNT_NATIVE_ADDRESS_MANAGER,
                ORDER_PIPE_FLOW_NEW_CART,
                ORDER_PIPE_FLOW_NEW_CART_ANDROID,
                ORDER_PIPE_FLOW_ITALY_VARIANT,
                ORDER_PIPE_FLOW_GERMANY_VARIANT,
                FLASH_SALES_FLOW,
                GETFEEDBACK
        };
    }
}
