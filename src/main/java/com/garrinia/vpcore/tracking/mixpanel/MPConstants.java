/*
 * Groups Mixpanel naming constants into nested interfaces. Only Properties holds values: the
 * event-property keys that MixpanelEvent2's builder passes to putProperty. The other nested
 * interfaces, including Events with its Pages and Clicks, declare nothing.
 */
package com.garrinia.vpcore.tracking.mixpanel;

public interface MPConstants {

    interface PeopleProperties {
    }


    interface PeoplePropertiesValues {
    }


    interface SuperProperties {
    }


    interface TempProperties {
    }


    interface AccessPropertiesValues {
    }


    /**
     * Event properties
     */
    interface Properties {
        String ITEMS_IN_CART = "Items in Cart";

        String BUTTON_TYPE = "Button Type";

        String BRAND_NAME = "Brand Name";

        String OPERATION_CODE = "Operation Code";
        String OPERATION_SECTOR = "Sector";
        String OPERATION_SUB_SECTOR = "Sub Sector";

        String PRODUCT_FAMILY_ID = "Product Family ID";
        String PRODUCT_PRICE = "Product Price";

        String ORDER_ID = "Order ID";
        String ORDER_STATUS = "Order Status";
        /**
         * Same text as the literal key used by EventBuilder.deliveryDate, so an order delivery
         * date and a formatted delivery date overwrite each other in one event.
         */
        String ORDER_DELIVERY_DATE = "Delivery Date";
        String ORDER_VALIDATION_DATE = "Order Date";

        String DISCOUNT_RATE = "Discount Rate";

        String PRODUCT_CROSS_SELL = "Product Cross-Sell";
    }


    interface Events {

        interface Pages {
        }

        interface Clicks {
        }
    }

    interface FilterCategoryPropertiesValues {
    }

    interface Extra {
    }
}
