/*
 * Declares the operations on a return declaration: adding, changing and cancelling products,
 * choosing a return method, loading, removing and submitting.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.manager;

import androidx.lifecycle.LiveData;

import com.dornero.features.returns.returns.presentation.common.model.ReturnMode;
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnDeclarationPresentation;
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation;
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampProductPresentation;

public interface ReturnDeclarationManager {
    void cancelDeclaration(RevampProductPresentation product);

    /**
     * Returns LiveData, so a lifecycle-aware observer receives each new
     * ReturnDeclarationPresentation instead of polling for it.
     */
    LiveData<ReturnDeclarationPresentation> observeState();

    void removeReturn(long updateId);

    void loadOrder(long productId);

    void selectReturnMethod(ReturnMethodPresentation presentation);

    void submitDeclaration(ReturnMode returnMode);

    void updateDeclaration(RevampProductPresentation product);
}
