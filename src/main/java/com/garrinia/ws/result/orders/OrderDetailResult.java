/*
 * Response describing one order: datas carries addresses, total, active flag, a timeline of dates,
 * parcel trackers, items of partial parcels and an order URL. Integer tracker status codes 0 to 11
 * are declared as named constants. constructAddress turns an OrderAddress into multi-line display
 * text.
 */
package com.garrinia.ws.result.orders;

import android.text.TextUtils;

import com.garrinia.ws.result.WsMsgResult;

import java.util.ArrayList;
import java.util.Date;

public class OrderDetailResult extends WsMsgResult {

    /**
     * The tracker codes run from 0 to 11 with no gaps, and 0 names the unknown case.
     */
    public final static int STATUS_UNKNOWN_TRACKER = 0;
    public final static int STATUS_VALIDATED_TRACKER = 1;
    public final static int STATUS_PREPARED_TRACKER = 2;
    public final static int STATUS_PARCEL_START_TRACKER = 3;
    public final static int STATUS_SORTING_CENTER_TRACKER = 4;
    public final static int STATUS_CURRENT_DELIVERY_TRACKER = 5;
    public final static int STATUS_PARCEL_DELIVERED_TRACKER = 6;
    public final static int STATUS_PARCEL_PENDING_TRACKER = 7;
    public final static int STATUS_PARCEL_REDIRECTED_TRACKER = 8;
    public final static int STATUS_BACK_PARCEL_REFUSED_TRACKER = 9;
    public final static int STATUS_CHANGE_POINt_RELAY_TRACKER = 10;
    public final static int STATUS_FAILED_AVISAGE_TRACKER = 11;

    public OrderDetail datas;

    public static class OrderDetail {
        public ArrayList<OrderAddress> adresses;
        public int orderId;
        public int status;
        public double totalAmount;
        public boolean isActive;
        public OrderTimeLine orderHistory;
        public ArrayList<OrderTracker> parcelTrackers;
        public ArrayList<OrderItem> partialParcelItems;
        public String urlOrder;
        /**
         * Reuses the complementary-info type nested in OrdersHistoryResult rather than declaring
         * its own.
         */
        public OrdersHistoryResult.OrderComplementaryInfo complementaryInfo;
    }

    public static class OrderTimeLine {
        /**
         * All timeline dates are java.util.Date objects, whereas OrderTracker keeps its dates as
         * strings.
         */
        public Date validationDate;
        public Date preparationDate;
        public Date receptionDate;
        public Date expeditionDate;
        public Date deliveryDate;

        public OrderTimeLine() {

        }
    }

    public static class OrderAddress {
        public String firstName;
        public String lastName;
        public String companyName;
        public String address1;
        public String address2;
        public String address3;
        public String zipCode;
        public String city;
        public String telephone;
        public int addressTypeId;

        public OrderAddress() {

        }

        /**
         * Builds the address line by line. Each non-empty address1..3 ends in a newline, then the
         * zip code and the city share the last line, split by a space. TextUtils.isEmpty treats
         * null and "" alike, so missing parts leave no blank line. For example, address1 "1 Main
         * St", address2 null, zipCode "75001" and city "Paris" give "1 Main St\n75001 Paris". If
         * every part is empty the result is "".
         */
        public String constructAddress() {
            String address = (TextUtils.isEmpty(address1) ? "" : address1 + "\n")
                    + (TextUtils.isEmpty(address2) ? "" : address2 + "\n")
                    + (TextUtils.isEmpty(address3) ? "" : address3 + "\n")
                    + (TextUtils.isEmpty(zipCode) ? "" : zipCode + " ")
                    + (TextUtils.isEmpty(city) ? "" : city);
            return address;
        }

    }

    public static class OrderItem {
        public int quantity;
        public String productName;
        public int productId;
        public String imageUrl;
    }

    public static class OrderTracker {
        public String parcelTracker;
        public String preparationDate;
        public String pickupDate;
        public String finalStatusDate;
        public int finalStatus;
        public String trackingWebSite;
        /**
         * The items carried in this parcel, using the same OrderItem shape as partialParcelItems.
         */
        public ArrayList<OrderItem> parcelItems;
    }
}
