/*
 * Turns app models into the labels and data objects sent as Mixpanel tracking properties. Every
 * method is static and stateless. Several methods pick a label through an ordered chain of checks,
 * where the first match wins and a fixed fallback applies. The model converters pass fields
 * straight through, except that the operation converters add a category derived from the operation
 * code. buildCartEvent returns an unfinished event builder so callers can add more properties.
 */
package com.garrinia.tracking.mixpanel;

import android.text.TextUtils;

import com.garrinia.datasource.CartDataSource;
import com.garrinia.features.product.base.model.ProductDetailData;
import com.garrinia.model.ArianeInfo;
import com.garrinia.model.annotation.GenderType;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.vpcore.tracking.model.ArianeTrackingData;
import com.garrinia.vpcore.tracking.model.OperationTrackingData;
import com.garrinia.vpcore.tracking.model.OrderTrackingData;
import com.garrinia.vpcore.tracking.model.ProductFamilyTrackingData;
import com.garrinia.ws.model.CartAddress;
import com.garrinia.ws.model.CartOperationDetails;
import com.garrinia.ws.model.CartProductDetail;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.result.orders.OrderDetailResult;

import java.util.List;

import org.json.JSONArray;

public class MixpanelTrackingMapper {

    /**
     * A null arianeInfo gives both names null. With viewAllFromSale set, the universe is "view
     * all" and the sub-universe stays null. Otherwise universe is preferred over operationUniverse
     * for the universe name. Any operationUniverse forces the sub-universe label to "view all
     * universe", even if subUniverse is set. For example, universe "Mode" plus an
     * operationUniverse gives ("Mode", "view all universe").
     */
    public static ArianeTrackingData toArianeModel(ArianeInfo arianeInfo) {
        String universeName = null;
        String subUniverseName = null;
        if (arianeInfo != null) {
            if (arianeInfo.viewAllFromSale) {
                universeName = "view all";
            } else {
                if (arianeInfo.universe != null) {
                    universeName = arianeInfo.universe.name;
                } else if (arianeInfo.operationUniverse != null) {
                    universeName = arianeInfo.operationUniverse.name;
                }

                if (arianeInfo.operationUniverse != null) {
                    subUniverseName = "view all universe";
                } else if (arianeInfo.subUniverse != null) {
                    subUniverseName = arianeInfo.subUniverse.name;
                }
            }
        }
        return new ArianeTrackingData(universeName, subUniverseName);
    }

    /**
     * Prefix checks run in order, are case-sensitive, and the first match wins. For example,
     * "LP42" gives "Rosedeal" and "XYZ" falls through to "Classics". A null code throws
     * NullPointerException.
     */
    public static String getCategoryFromCode(String operationCode) {
        if (operationCode.startsWith("VPV"))
            return "Travel";
        if (operationCode.startsWith("RZDL") || operationCode.startsWith("LP"))
            return "Rosedeal";
        if (operationCode.startsWith("OD"))
            return "One Day";
        if (operationCode.startsWith("M_"))
            return "Food";
        if (operationCode.startsWith("WNE"))
            return "Wine";
        if (operationCode.startsWith("KOO"))
            return "Kooroo";
        if (operationCode.startsWith("VPT"))
            return "Ticket-Minute";
        if (operationCode.startsWith("VPE") || operationCode.startsWith("VPF")) {
            return "Entertainment";
        }
        return "Classics";
    }

    /**
     * Null or empty gives an empty string; "Maison" gives "Maison homepage".
     */
    public static String toHomepageLabel(String universeName) {
        return TextUtils.isEmpty(universeName) ? "" : universeName + " homepage";
    }

    /**
     * Fills four JSON arrays in one pass over the cart. The operation-code array gets one entry
     * per operation, while the three product arrays get one entry per product, so only the product
     * arrays line up index by index. An operation with null products adds only its code. A null
     * list or taxInfo throws NullPointerException.
     */
    public static MixpanelEvent2.EventBuilder buildCartEvent(
        String eventName,
        int cartId,
        int itemsQuantity,
        CartDataSource.TaxInfo taxInfo,
        List<CartOperationDetails> cartOperationDetailsList) {

        final JSONArray productOperationCode = new JSONArray();
        final JSONArray cartProductIDs = new JSONArray();
        final JSONArray familyIDs = new JSONArray();
        final JSONArray cartProductDesignation = new JSONArray();
        // An empty list skips the loop, and the event is sent with empty arrays.
        if (!cartOperationDetailsList.isEmpty()) {
            for (CartOperationDetails details : cartOperationDetailsList) {
                productOperationCode.put(details.getOperationCode());
                if (details.products != null) {
                    for (CartProductDetail product : details.products) {
                        familyIDs.put(product.productFamilyId);
                        cartProductIDs.put(product.productId);
                        cartProductDesignation.put(product.designation);
                    }
                }
            }
        }
        return MixpanelEvent2.EventBuilder.forEvent(eventName)
            .putProperty("Funnel Type", "Classic")
            .putProperty("Cart ID", cartId)
            .putProperty("Cart Product Operation Code", productOperationCode)
            .putProperty("Cart Size", itemsQuantity)
            .putProperty("Cart Value HT", taxInfo.getAmountTaxFree())
            .putProperty("Cart Value TTC", taxInfo.getAmountWithTax())
            .putProperty("Cart Products", cartProductDesignation)
            .putProperty("Cart Product IDs", cartProductIDs)
            .putProperty("Product Family ID", familyIDs);
    }

    /**
     * Returns "Withdrawal point" as soon as any address has type 4; an empty list gives "Post".
     */
    public static String getShippingType(List<CartAddress> addressList) {
        for (CartAddress address : addressList) {
            if (address.addressType == 4) {
                return "Withdrawal point";
            }
        }
        return "Post";
    }

    /**
     * A non-empty name is needed for any label. Id 1 always gives "Sales homepage", and ids of 0
     * or below give "". For example, (5, "Maison") gives "Maison homepage". A null name throws
     * NullPointerException.
     */
    public static String getSalesPageLabel(long operationUniverseId, String operationUniverseName) {
        String label = "";
        if (operationUniverseId >= 1 && !operationUniverseName.isEmpty()) {
            if (operationUniverseId == 1) {
                label = "Sales homepage";
            } else {
                label = toHomepageLabel(operationUniverseName);
            }
        }
        return label;
    }

    /**
     * Priority runs in this order: a complete order status, then return status, then article
     * status. A matching return status therefore hides the article status.
     */
    public static String getOrderStatusLabel(String articleStatus, String returnStatus, String orderStatus) {
        String label = "";
        if ("complete".equals(orderStatus)) {
            label = "Remboursement validé";
        } else if ("open".equals(returnStatus)) {
            label = "Retour enregistré";
        } else if ("accepted".equals(returnStatus)) {
            label = "Retour validé";
        } else if ("package_received".equals(returnStatus)) {
            label = "Retour recu";
        } else if ("cancelled".equals(returnStatus)) {
            label = "Retour refusé";
        } else {

            // Reached only when no order or return status matched. A null articleStatus here
            // throws NullPointerException. Codes "60" and "70" share a label, and "120" or any
            // unknown code leaves the label empty.
            switch (articleStatus) {
                case "60":
                case "70":
                    label = "Article Attente validation";
                    break;
                case "80":
                    label = "Article validé";
                    break;
                case "90":
                    label = "Article expédié";
                    break;
                case "100":
                    label = "Article livré";
                    break;
                case "2000":
                    label = "Article annulé";
                    break;
                case "120":
                default:
            }
        }
        return label;
    }

    /**
     * The last argument is derived from the operation code, so a null code makes this throw.
     */
    public static OperationTrackingData toProductTrackingModel(ProductDetailData data) {
        return new OperationTrackingData(
            data.getOperationCategory(),
            data.getOperationCode(),
            data.getOperationOpeningTimeOfDay(),
            data.getOperationSaleSector(),
            data.getOperationSaleSubSector(),
            getCategoryFromCode(data.getOperationCode())
        );
    }

    /**
     * Sale sector and sub-sector stay null when operationDetail is missing.
     */
    public static OperationTrackingData toOperationTrackingModel(Operation mOperation) {
        Integer saleSector = null;
        Integer saleSubSector = null;
        if (mOperation.operationDetail != null) {
            saleSector = mOperation.operationDetail.saleSector;
            saleSubSector = mOperation.operationDetail.saleSubSector;
        }
        return new OperationTrackingData(
            mOperation.category,
            mOperation.operationCode,
            mOperation.openingTimeOfDay,
            saleSector,
            saleSubSector,
            getCategoryFromCode(mOperation.getOperationCode())
        );
    }

    /**
     * A null detail gives null, and a missing orderHistory gives null validation and delivery
     * dates.
     */
    public static OrderTrackingData toOrderTrackingModel(OrderDetailResult.OrderDetail orderDetail) {
        if (orderDetail == null) {
            return null;
        }
        return new OrderTrackingData(
            orderDetail.orderId,
            orderDetail.status,
            orderDetail.orderHistory != null ? orderDetail.orderHistory.validationDate : null,
            orderDetail.orderHistory != null ? orderDetail.orderHistory.deliveryDate : null
        );
    }

    /**
     * A null family gives null instead of a tracking object.
     */
    public static ProductFamilyTrackingData toProductFamilyTrackingModel(ProductFamily productFamily) {
        if (productFamily == null) {
            return null;
        }
        return new ProductFamilyTrackingData(productFamily.getProductLabel(), productFamily.id,
            productFamily.price, productFamily.hasStock());
    }

    /**
     * Valid positions are 0 to 2; anything else throws ArrayIndexOutOfBoundsException.
     */
    public static String getSortLabel(int pos) {
        String[] listSortType = {"Pertinence", "Ascendant", "Descendant"};
        return listSortType[pos];
    }

    /**
     * Position 0 and unknown positions fall back to small. Position 2 is large on tablets and
     * medium elsewhere, and position 3 is always medium.
     */
    public static String getThumbnailSizeLabel(int pos, boolean isTablet) {
        String sizeSelection = "Small thumbnail";
        switch (pos) {
            case 1:
                sizeSelection = "Large thumbnail";
                break;
            case 2:
                sizeSelection = isTablet ? "Large thumbnail" : "Medium thumbnail";
                break;
            case 3:
                sizeSelection = "Medium thumbnail";
                break;
        }
        return sizeSelection;
    }

    /**
     * Value 1 gives "Male", 2 gives "Female", and any other value gives "NA".
     */
    public static String getGenderLabel(@GenderType int gender) {
        String genderStr = "NA";
        switch (gender) {
            case 2:
                genderStr = "Female";
                break;
            case 1:
                genderStr = "Male";
                break;
        }
        return genderStr;
    }
}
