/*
 * Child component contract with one inject overload for each fragment of the return flow, covering
 * product and reason selection, return type, summary, terms, confirmation and related screens.
 * Java picks the overload from the argument's static type, so the caller must pass the concrete
 * fragment type. A reference typed only as Fragment matches none of these overloads.
 */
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

public interface RevampReturnOrderFragmentComponent {
    void inject(MessageSentFragment messageSentFragment);

    void inject(ReturnTypeSelectionFragment returnTypeSelectionFragment);

    void inject(RevampReturnReasonFragment returnReasonFragment);

    void inject(TermsAndConditionsFragment termsAndConditionsFragment);

    void inject(ConfirmationFragment confirmationFragment);

    void inject(UserSelectionFragment userSelectionFragment);

    void inject(SummaryFragment summaryFragment);

    void inject(RevampProductSelectionFragment productSelectionFragment);

    /**
     * Each overload fills only the fields of its declared fragment type, so a new fragment needs
     * its own overload before it can be injected through this component.
     */
    void inject(ModifyMyReturnFragment modifyMyReturnFragment);
}
