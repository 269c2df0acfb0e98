/*
 * Declares operations on an order held as RevampOrderPresentation. getOrders exposes it as
 * LiveData, and setOrder and clearOrders replace or empty it. Per-product setters change the
 * comment, flag, return switch and quantity. createDeclaration, findOrder and updateQuantity each
 * return a RevampProductPresentation.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.manager;

import androidx.lifecycle.LiveData;

import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampOrderPresentation;
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampProductPresentation;
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnProductDetailPresentation;

public interface ReturnsOrderManager {
    RevampProductPresentation createDeclaration(long productId, RevampReturnProductDetailPresentation product);

    RevampProductPresentation findOrder(long orderId);

    void removeOrder(long oldId);

    void setComment(long productId, String comment);

    void setOrderFlag(long productId, boolean newState);

    void setReturnEnabled(long productId, boolean isEnabled);

    RevampProductPresentation updateQuantity(long productId, int quantity);

    LiveData<RevampOrderPresentation> getOrders();

    void clearOrders();

    void setOrder(RevampOrderPresentation revampOrder);
}
