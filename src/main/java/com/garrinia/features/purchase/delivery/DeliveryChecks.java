/*
 * Static checks and minimums over a list of CartOperationDetails, comparing shipping flags,
 * package costs and relay costs; they keep no state.
 */
package com.garrinia.features.purchase.delivery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrinia.ws.model.CartOperationDetails;

import java.util.List;

public class DeliveryChecks {
    /**
     * True only when every operation has its cost included and a package cost of zero or below; an
     * empty list yields true.
     */
    public static boolean allShippingCostIncluded(List<CartOperationDetails> operations) {
        for (CartOperationDetails op : operations) {
            if (!op.shippingCostIncluded || op.shippingCostPackage > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Skips the operation whose id equals ignoredOperationId; any other with
     * remainingAmountDeliveryOffered of -1 or above 0 gives false. An empty list gives false, yet
     * a list holding only the ignored operation gives true.
     */
    public static boolean hasOtherOperationsWithoutRemainingDelivery(List<CartOperationDetails> operations, int ignoredOperationId) {
        if (operations.isEmpty()) {
            return false;
        }
        for (CartOperationDetails operation : operations) {
            if (operation.operationId == ignoredOperationId) {
                continue;
            }
            if (operation.remainingAmountDeliveryOffered == -1 || operation.remainingAmountDeliveryOffered > 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean allShippingCostsEqual(List<CartOperationDetails> operations) {
        // Reads index 0 first, so an empty list throws IndexOutOfBoundsException; callers must
        // pass at least one operation.
        float previousShippingCost = operations.get(0).shippingCostPackage;
        boolean equal = true;
        for (CartOperationDetails op : operations) {
            // Compares neighbours only, but any change clears the flag for good, so costs 5, 5, 7
            // end as false.
            if (previousShippingCost != op.shippingCostPackage) {
                equal = false;
            }
            previousShippingCost = op.shippingCostPackage;
        }
        return equal;
    }


    public static boolean allRelayCostsEqual(List<CartOperationDetails> operations) {
        boolean equal = true;
        Float previousShippingCost = null;
        for (CartOperationDetails op : operations) {
            // If not the first item, we test the relay cost equality
            if (previousShippingCost != null && (op.shippingCostRelayPackage != null && !op.shippingCostRelayPackage.equals(previousShippingCost) ||
                    op.shippingCostRelayPackage == null && op.shippingCostPackage != previousShippingCost)) {
                equal = false;
            }
            // Each operation's effective cost is its relay cost, or its package cost when relay is
            // null; for example, relay null with package 4 followed by relay 4 stays equal.
            previousShippingCost = op.shippingCostRelayPackage != null ? op.shippingCostRelayPackage : op.shippingCostPackage;
        }
        return equal;
    }

    public static float minShippingCost(List<CartOperationDetails> operations) {
        // Seeded from index 0, so an empty list throws; costs 6, 3, 9 return 3.
        float minShippingCost = operations.get(0).shippingCostPackage;
        for (CartOperationDetails op : operations) {
            if (op.shippingCostPackage < minShippingCost) {
                minShippingCost = op.shippingCostPackage;
            }
        }
        return minShippingCost;
    }

    @Nullable
    public static Float minRelayShippingCost(@NonNull List<CartOperationDetails> operations) {
        boolean noRelay = true;
        Float minRelayShippingCost = null;
        for (CartOperationDetails op : operations) {
            if (op.shippingCostRelayPackage != null) {
                noRelay = false;
                if (minRelayShippingCost == null || op.shippingCostRelayPackage < minRelayShippingCost) {
                    minRelayShippingCost = op.shippingCostRelayPackage;
                }
            } else if (minRelayShippingCost == null || op.shippingCostPackage < minRelayShippingCost) {
                minRelayShippingCost = op.shippingCostPackage;
            }
        }
        // Minimum of the relay cost or, where that is absent, the package cost, but null when no
        // operation has a relay cost. For example, package 2 with no relay plus relay 5 returns 2.
        return noRelay ? null : minRelayShippingCost;
    }

}
