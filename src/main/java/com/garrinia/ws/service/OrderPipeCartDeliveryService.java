/*
 * Sends cart delivery requests. These cover reading and editing the member's address book, listing
 * and checking pickup points, and attaching a home address or a pickup point to a cart. Each
 * method formats an endpoint from getDataHost(), wraps its arguments in a nested parameter holder
 * where needed, and calls the inherited sendRequest, which delivers the outcome to the callback.
 * The four address-book calls all expect a GetAddressBookResult reply.
 */
package com.garrinia.ws.service;

import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.address.GetAddressBookResult;
import com.garrinia.ws.result.cart.GetPickupPointListResult;
import com.garrinia.ws.result.cart.IsPickupPointAvailableResult;
import com.garrinia.ws.result.cart.SetCartAddressResult;
import com.garrinia.ws.result.cart.SetCartPickupPointResult;
import com.garrinia.ws.volley.Requestable;

import java.util.Locale;

public abstract class OrderPipeCartDeliveryService extends WebService {


    /**
     * Only the host is formatted in; no ids go into the path.
     */
    public static void getAddressBook(Requestable requestable, ServiceCallback<GetAddressBookResult> callback) {
        sendRequest(requestable, callback, GetAddressBookResult.class, String.format(Locale.US, "%s/2.0/basket/getaddressbook", getDataHost()), true);
    }

    /**
     * The search inputs travel in a GetPickupPointListParam payload rather than the URL. The
     * postaCode argument is stored as zipCode.
     */
    public static void getPickupPointList(int cartId, String address, String postaCode, String city, Requestable requestable, ServiceCallback<GetPickupPointListResult> callback) {
        sendRequest(requestable, callback, GetPickupPointListResult.class, String.format(Locale.US, "%s/2.0/pickuppoint/getpickuppointlist", getDataHost()), new GetPickupPointListParam(cartId, address, postaCode, city), true);
    }

    /**
     * cartId is the only path segment; for example, cart 42 gives .../ispickuppointavailable/42.
     */
    public static void isPickupPointAvailable(int cartId, Requestable requestable, ServiceCallback<IsPickupPointAvailableResult> callback) {
        sendRequest(requestable, callback, IsPickupPointAvailableResult.class, String.format(Locale.US, "%s/2.0/pickuppoint/ispickuppointavailable/%d", getDataHost(), cartId), true);
    }

    /**
     * The int argument becomes the single path segment. The reply is the address book, as with
     * setFavoriteAddress and unsetFavoriteAddress.
     */
    public static void removeMemberAddress(int memberId, Requestable requestable, ServiceCallback<GetAddressBookResult> callback) {
        sendRequest(requestable, callback, GetAddressBookResult.class, String.format(Locale.US, "%s/2.0/member/removememberaddress/%d", getDataHost(), memberId), true);
    }

    /**
     * addressId is stored in the payload's sequence field, next to cartId and with phone as
     * telephone.
     */
    public static void setCartAddress(int cartId, int addressId, String phone, Requestable requestable, ServiceCallback<SetCartAddressResult> callback) {
        sendRequest(requestable, callback, SetCartAddressResult.class, String.format(Locale.US, "%s/2.0/basket/setcartaddress", getDataHost()), new SetCartAddressParam(cartId, addressId, phone), true);
    }

    /**
     * Maps the fifteen pickup-point values by position into SetCartPickupPointParam. For example,
     * offercatalogId becomes refSequenceAddress, pupRef becomes pickupPointId, pupEnseigne becomes
     * companyName, pupIsoCode becomes countryId and pupRefbelvia becomes type. Many arguments
     * share a type, so reordering them here would silently change the payload without a compile
     * error.
     */
    public static void setCartPickupPoint(int offercatalogId, String pupRef, String pupEnseigne, String pupAddress1, String pupAddress2, String pupAddress3, String pupPOIName, String pupPostalCode, String pupInsee, float pupDist, String pupCity, int pupIsoCode, int pupRefbelvia, String phoneNumber, int cartId, Requestable requestable, ServiceCallback<SetCartPickupPointResult> callback) {
        sendRequest(requestable, callback, SetCartPickupPointResult.class, String.format(Locale.US, "%s/2.0/basket/setcartpickuppoint", getDataHost()), new SetCartPickupPointParam(offercatalogId, pupRef, pupEnseigne, pupAddress1, pupAddress2, pupAddress3, pupPOIName, pupPostalCode, pupInsee, pupDist, pupCity, pupIsoCode, pupRefbelvia, phoneNumber, cartId), true);
    }

    /**
     * addressId goes into the path, and the reply returns the address book.
     */
    public static void setFavoriteAddress(int addressId, Requestable requestable, ServiceCallback<GetAddressBookResult> callback) {
        sendRequest(requestable, callback, GetAddressBookResult.class, String.format(Locale.US, "%s/2.0/member/setfavoriteaddress/%d", getDataHost(), addressId), true);
    }

    /**
     * The int argument is the only path segment, and the reply is again a GetAddressBookResult.
     */
    public static void unsetFavoriteAddress(int memberId, Requestable requestable, ServiceCallback<GetAddressBookResult> callback) {
        sendRequest(requestable, callback, GetAddressBookResult.class, String.format(Locale.US, "%s/2.0/member/unsetfavoriteaddress/%d", getDataHost(), memberId), true);
    }

    /**
     * Payload holder for getPickupPointList. zipCode holds the value passed in as postaCode.
     */
    public static final class GetPickupPointListParam {
        public int cartId;
        public String address;
        public String zipCode;
        public String city;


        public GetPickupPointListParam(int cartId, String address, String zipCode, String city) {

            this.cartId = cartId;
            this.address = address;
            this.zipCode = zipCode;
            this.city = city;
        }

    }

    /**
     * Payload holder for setCartAddress. sequence holds the address id chosen by the caller.
     */
    public static final class SetCartAddressParam {
        public int cartId;
        public int sequence;
        public String telephone;

        public SetCartAddressParam(int cartId, int sequence, String telephone) {
            this.cartId = cartId;
            this.sequence = sequence;
            this.telephone = telephone;
        }
    }

    /**
     * Payload holder for setCartPickupPoint. distance is its only float field, and its int fields
     * are refSequenceAddress, countryId, type and cartId.
     */
    public static final class SetCartPickupPointParam {
        public int refSequenceAddress;
        public String pickupPointId;
        public String companyName;
        public String address1;
        public String address2;
        public String address3;
        public String pointOfInterest;
        public String zipCode;
        public String inseeCode;
        public float distance;
        public String city;
        public int countryId;
        public int type;
        public String telephone;
        public int cartId;

        public SetCartPickupPointParam(int refSequenceAddress, String pickupPointId, String companyName, String address1, String address2, String address3, String pointOfInterest, String zipCode, String inseeCode, float distance, String city, int countryId, int type, String telephone, int cartId) {

            this.refSequenceAddress = refSequenceAddress;
            this.pickupPointId = pickupPointId;
            this.companyName = companyName;
            this.address1 = address1;
            this.address2 = address2;
            this.address3 = address3;
            this.pointOfInterest = pointOfInterest;
            this.zipCode = zipCode;
            this.inseeCode = inseeCode;
            this.distance = distance;
            this.city = city;
            this.countryId = countryId;
            this.type = type;
            this.telephone = telephone;
            this.cartId = cartId;
        }

    }


}
