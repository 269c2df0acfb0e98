package com.dornero.features.returns.returnsrevamp.ui.common.di;

import com.dornero.features.returns.returnsrevamp.ui.confirmation.ConfirmationFragment;
import com.dornero.features.returns.returnsrevamp.ui.messagesent.fragment.MessageSentFragment;
import com.dornero.features.returns.returnsrevamp.ui.modifymyreturn.fragment.ModifyMyReturnFragment;
import com.dornero.features.returns.returnsrevamp.ui.productsselection.fragment.RevampProductSelectionFragment;
import com.dornero.features.returns.returnsrevamp.ui.returnreason.fragment.RevampReturnReasonFragment;
import com.dornero.features.returns.returnsrevamp.ui.returntypeselection.fragment.ReturnTypeSelectionFragment;
import com.dornero.features.returns.returnsrevamp.ui.summary.fragment.SummaryFragment;
import com.dornero.features.returns.returnsrevamp.ui.termsandconditions.fragment.TermsAndConditionsFragment;
import com.dornero.features.returns.returnsrevamp.ui.userselection.UserSelectionFragment;

/**
 * Subcomponent for the return flow screens; each fragment calls its own inject method to receive
 * its dependencies.
 */
public interface RevampReturnOrderFragmentComponent {
    void injectMessageSent(MessageSentFragment messageSentFragment);

    void injectReturnTypeSelection(ReturnTypeSelectionFragment returnTypeSelectionFragment);

    void injectReturnReason(RevampReturnReasonFragment returnReasonFragment);

    void injectTermsAndConditions(TermsAndConditionsFragment termsAndConditionsFragment);

    void injectConfirmation(ConfirmationFragment confirmationFragment);

    void injectUserSelection(UserSelectionFragment userSelectionFragment);

    void injectSummary(SummaryFragment summaryFragment);

    void injectProductSelection(RevampProductSelectionFragment productSelectionFragment);

    /**
     * Adding a new fragment to the flow needs a matching inject method here, or its fields will
     * never be set.
     */
    void injectModifyMyReturn(ModifyMyReturnFragment modifyMyReturnFragment);
}
