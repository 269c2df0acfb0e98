/*
 * Declares operations on a return order and its declaration. getOrder and setOrder read and
 * replace the order, and separate setters edit the comment, quantity, flag and return switch per
 * item. observeState, selectReturnMethod, submitDeclaration and loadOrder have the same signatures
 * as in ReturnDeclarationManager. ReturnsCoordinatorFactory builds ReturnsFeatureManagerImpl from
 * both a ReturnDeclarationManager and a ReturnsOrderManager.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.manager;

import androidx.lifecycle.LiveData;

import com.dornero.features.returns.returns.presentation.common.model.ReturnMode;
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnDeclarationPresentation;
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation;
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampOrderPresentation;
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnProductDetailPresentation;

public interface ReturnsFeatureManager {
    void applyFilter(long orderId, RevampReturnProductDetailPresentation protagonist);

    void cancelReturn(long updateId);

    /**
     * Both getOrder and observeState return LiveData, so readers observe updates rather than
     * polling.
     */
    LiveData<RevampOrderPresentation> getOrder();

    LiveData<ReturnDeclarationPresentation> observeState();

    void refresh();

    void reset();

    void selectReturnMethod(ReturnMethodPresentation presentation);

    void setComment(long productId, String comment);

    void setOrder(RevampOrderPresentation order);

    void setOrderFlag(long orderId, boolean newState);

    void setQuantity(long orderId, int increment);

    void setReturnEnabled(long productId, boolean isEnabled);

    void submitDeclaration(ReturnMode returnMode);

    void loadOrder(long orderId);
}
