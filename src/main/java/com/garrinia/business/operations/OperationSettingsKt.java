/*
 * Static readers that pull display and feature flags out of an OperationInfo, mostly through its
 * OperationSettings and the Vbi nested inside those settings. Every settings-based reader first
 * calls getSettings, so a null operation and an operation without settings are treated alike.
 * Readers that return a boxed Boolean or Integer pass that absence on as null. Readers that return
 * a primitive boolean fold it into false. The short-named methods at the end forward to these
 * readers one to one and keep their return types.
 */
package com.garrinia.business.operations;

import com.garrinia.features.operation.model.OperationInfo;
import com.garrinia.features.operation.model.OperationSettings;
import com.garrinia.features.operation.model.Vbi;

import java.util.List;

public final class OperationSettingsKt {
    /**
     * Shared first step of the settings readers: a null operation gives null instead of an
     * exception, otherwise the operation's own settings come back, which may themselves be null.
     */
    public static final OperationSettings getSettings(OperationInfo operationInfo) {
        if (operationInfo == null) {
            return null;
        }
        return operationInfo.getSettings();
    }

    /**
     * Returns null, not false, when there is no operation or no settings, so callers can tell an
     * unknown visibility from a hidden one.
     */
    public static final Boolean getRetailPriceVisibility(OperationInfo operationInfo) {
        OperationSettings settings = getSettings(operationInfo);
        if (settings == null) {
            return null;
        }
        return Boolean.valueOf(settings.getShowRetailPrice());
    }

    /**
     * Same three-way result as getRetailPriceVisibility: null when settings are absent, otherwise
     * the showDiscounts flag.
     */
    public static final Boolean getDiscountsVisibility(OperationInfo operationInfo) {
        OperationSettings settings = getSettings(operationInfo);
        if (settings == null) {
            return null;
        }
        return Boolean.valueOf(settings.getShowDiscounts());
    }

    /**
     * Reads the second element of the display range, not the first. For a range list of [5, 20,
     * 60] this returns 20. For [5] or an empty list it returns null, as it does when the
     * operation, the settings or the list is absent.
     */
    public static final Integer getDiscountRangeStart(OperationInfo operationInfo) {
        OperationSettings settings = getSettings(operationInfo);
        Integer rangeStart = null;
        if (settings != null) {
            List<Integer> discountDisplayRange = settings.getDiscountDisplayRange();
            if (discountDisplayRange != null) {
                // element at index 1, or null when the list is too short
                rangeStart = kotlin.collections.CollectionsKt.getOrNull(discountDisplayRange, 1);
            }
        }
        return rangeStart;
    }

    /**
     * Takes the last element whatever the list length: [5, 20, 60] gives 60 and [5] gives 5, while
     * an empty or absent list gives null.
     */
    public static final Integer getDiscountRangeEnd(OperationInfo operationInfo) {
        OperationSettings settings = getSettings(operationInfo);
        Integer rangeEnd = null;
        if (settings != null) {
            List<Integer> discountDisplayRange = settings.getDiscountDisplayRange();
            if (discountDisplayRange != null) {
                rangeEnd = kotlin.collections.CollectionsKt.lastOrNull(discountDisplayRange);
            }
        }
        return rangeEnd;
    }

    public static final boolean isQuantityHidden(OperationInfo operationInfo) {
        OperationSettings settings = getSettings(operationInfo);
        // Starts as true, but both branches below clear it unless settings and a Vbi exist and the
        // Vbi reports quantity selection as hidden, so the result is true only in that one case.
        boolean quantityHidden = true;
        if (settings != null) {
            Vbi vbi = settings.getVbi();
            if (vbi == null || !vbi.isQuantitySelectionHidden()) {
                quantityHidden = false;
            }
        } else {
            quantityHidden = false;
        }
        return quantityHidden;
    }

    /**
     * Null when the operation, its settings or the Vbi is missing; otherwise the Vbi's own
     * call-to-action value is returned unchanged.
     */
    public static final String getCallToActionText(OperationInfo operationInfo) {
        OperationSettings settings = getSettings(operationInfo);
        String callToAction = null;
        if (settings != null) {
            Vbi vbi = settings.getVbi();
            if (vbi != null) {
                callToAction = vbi.getCallToAction();
            }
        }
        return callToAction;
    }

    /**
     * Unlike the other readers it skips getSettings and reads the operation itself, so it gives a
     * value for any non-null operation even when settings are missing.
     */
    public static final Integer getSectorIdValue(OperationInfo operationInfo) {
        if (operationInfo == null) {
            return null;
        }
        return Integer.valueOf(operationInfo.getOperationSectorID());
    }

    public static final Boolean isRetailLinkedToDiscount(OperationInfo operationInfo) {
        OperationSettings settings = getSettings(operationInfo);
        if (settings == null) {
            return null;
        }
        return Boolean.valueOf(settings.isRetailPriceLinkedToDiscount());
    }

    /**
     * Absent settings count as disabled. The five boolean readers that follow use the same
     * pattern, returning true only when settings exist and the matching flag is set.
     */
    public static final boolean isColorFilterEnabled(OperationInfo operationInfo) {
        OperationSettings settings = getSettings(operationInfo);
        boolean colorFilterEnabled = false;
        if (settings != null && settings.isColorFilterDisplayed()) {
            colorFilterEnabled = true;
        }
        return colorFilterEnabled;
    }

    public static final boolean isZeroPriceDisplayed(OperationInfo operationInfo) {
        OperationSettings settings = getSettings(operationInfo);
        boolean zeroPriceDisplayed = false;
        if (settings != null && settings.getShowZeroPrices()) {
            zeroPriceDisplayed = true;
        }
        return zeroPriceDisplayed;
    }

    public static final boolean isAutoCrossSellEnabled(OperationInfo operationInfo) {
        OperationSettings settings = getSettings(operationInfo);
        boolean autoCrossSellEnabled = false;
        if (settings != null && settings.isAutoCrossSellActivated()) {
            autoCrossSellEnabled = true;
        }
        return autoCrossSellEnabled;
    }

    public static final boolean isDeliveryPassAvailable(OperationInfo operationInfo) {
        OperationSettings settings = getSettings(operationInfo);
        boolean deliveryPassAvailable = false;
        if (settings != null && settings.isDeliveryPassEligible()) {
            deliveryPassAvailable = true;
        }
        return deliveryPassAvailable;
    }

    public static final boolean isAutoRankingEnabled(OperationInfo operationInfo) {
        OperationSettings settings = getSettings(operationInfo);
        boolean autoRankingEnabled = false;
        if (settings != null && settings.isAutoRankingActivated()) {
            autoRankingEnabled = true;
        }
        return autoRankingEnabled;
    }

    public static final boolean isShippingVisible(OperationInfo operationInfo) {
        OperationSettings settings = getSettings(operationInfo);
        boolean shippingVisible = false;
        if (settings != null && settings.isShippingDisplayed()) {
            shippingVisible = true;
        }
        return shippingVisible;
    }

    // Delegating accessors.
    public static final boolean hasColorFilter(OperationInfo operationInfo) {
        return isColorFilterEnabled(operationInfo);
    }

    /**
     * Boxed results pass through unchanged, so this and the other Boolean or Integer wrappers can
     * return null exactly as their targets do.
     */
    public static final Boolean showsDiscounts(OperationInfo operationInfo) {
        return getDiscountsVisibility(operationInfo);
    }

    public static final String callToActionText(OperationInfo operationInfo) {
        return getCallToActionText(operationInfo);
    }

    public static final boolean hasDeliveryPass(OperationInfo operationInfo) {
        return isDeliveryPassAvailable(operationInfo);
    }

    public static final Integer discountRangeStart(OperationInfo operationInfo) {
        return getDiscountRangeStart(operationInfo);
    }

    public static final Integer discountRangeEnd(OperationInfo operationInfo) {
        return getDiscountRangeEnd(operationInfo);
    }

    public static final Integer sectorId(OperationInfo operationInfo) {
        return getSectorIdValue(operationInfo);
    }

    public static final boolean quantityHidden(OperationInfo operationInfo) {
        return isQuantityHidden(operationInfo);
    }

    public static final boolean autoCrossSellEnabled(OperationInfo operationInfo) {
        return isAutoCrossSellEnabled(operationInfo);
    }

    public static final boolean autoRankingEnabled(OperationInfo operationInfo) {
        return isAutoRankingEnabled(operationInfo);
    }

    public static final Boolean retailLinkedToDiscount(OperationInfo operationInfo) {
        return isRetailLinkedToDiscount(operationInfo);
    }

    public static final boolean shippingVisible(OperationInfo operationInfo) {
        return isShippingVisible(operationInfo);
    }

    public static final Boolean retailPriceVisibility(OperationInfo operationInfo) {
        return getRetailPriceVisibility(operationInfo);
    }

    public static final boolean zeroPriceDisplayed(OperationInfo operationInfo) {
        return isZeroPriceDisplayed(operationInfo);
    }
}
