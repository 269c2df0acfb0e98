/*
 * Declares one injection method for each of eleven fragment types, from ReturnReasonFragment to
 * ReturnPreviewFragment. Each method takes a fragment instance whose members the implementation
 * fills. ReturnOrderComponent.getFragmentComponent is how this interface is reached, so a
 * ReturnOrderComponent must exist before any of these fragments can be injected.
 */
package com.dornero.features.returns.returns.ui.common.di;

import com.dornero.features.returns.returns.ui.additems.fragment.AddItemsFragment;
import com.dornero.features.returns.returns.ui.addressbook.fragment.AddressBookFragment;
import com.dornero.features.returns.returns.ui.messagesent.fragment.MessageSentFragment;
import com.dornero.features.returns.returns.ui.modifyreturn.fragment.ModifyReturnFragment;
import com.dornero.features.returns.returns.ui.pickoption.fragment.PickOptionFragment;
import com.dornero.features.returns.returns.ui.pickreturntype.fragment.PickReturnTypeFragment;
import com.dornero.features.returns.returns.ui.pickuppointschedule.fragment.PickupPointScheduleDialogFragment;
import com.dornero.features.returns.returns.ui.pickuppointselection.fragment.PickupPointSelectionFragment;
import com.dornero.features.returns.returns.ui.returnpreview.fragment.ReturnPreviewFragment;
import com.dornero.features.returns.returns.ui.returnreason.fragment.ReturnReasonFragment;
import com.dornero.features.returns.returns.ui.sendmessage.fragment.SendMessageFragment;

public interface ReturnOrderFragmentComponent {
    void injectReturnReasonFragment(ReturnReasonFragment fragment);

    /**
     * For AddressBookFragment this covers the two fields that AddressBookFragmentMembersInjector
     * sets.
     */
    void injectAddressBookFragment(AddressBookFragment fragment);

    void injectPickOptionFragment(PickOptionFragment fragment);

    void injectMessageSentFragment(MessageSentFragment fragment);

    void injectPickReturnTypeFragment(PickReturnTypeFragment fragment);

    void injectModifyReturnFragment(ModifyReturnFragment fragment);

    /**
     * PickupPointScheduleDialogFragment is a dialog fragment but is injected through this same
     * interface.
     */
    void injectPickupPointScheduleDialogFragment(PickupPointScheduleDialogFragment fragment);

    void injectSendMessageFragment(SendMessageFragment fragment);

    /**
     * Its members are the activityViewModelFactory and viewModelFactory fields that
     * AddItemsFragmentMembersInjector writes.
     */
    void injectAddItemsFragment(AddItemsFragment fragment);

    void injectPickupPointSelectionFragment(PickupPointSelectionFragment fragment);

    void injectReturnPreviewFragment(ReturnPreviewFragment fragment);
}
