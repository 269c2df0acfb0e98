/*
 * Picks the toolbar title and up indicator for the current return screen by testing the fragment's
 * runtime type. The title is either operationName, injected through the "operationName" binding,
 * or a localized string resolved with the given context. Every branch uses the gray arrow except
 * ReturnPreviewFragment, which shows the clear icon. MessageSentFragment also sets
 * showHomeAsUpIndicator to false, so that screen shows no up button. Fragments that match no
 * branch get the operation name with the gray arrow, the same result that ModifyReturnFragment and
 * PickOptionFragment get explicitly.
 */
package com.dornero.features.returns.returns.ui.common.manager

import android.content.Context
import androidx.fragment.app.Fragment
import com.dornero.features.returns.returns.presentation.common.model.ToolbarState
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returns.ui.additems.fragment.AddItemsFragment
import com.dornero.features.returns.returns.ui.addressbook.fragment.AddressBookFragment
import com.dornero.features.returns.returns.ui.messagesent.fragment.MessageSentFragment
import com.dornero.features.returns.returns.ui.modifyreturn.fragment.ModifyReturnFragment
import com.dornero.features.returns.returns.ui.pickoption.fragment.PickOptionFragment
import com.dornero.features.returns.returns.ui.pickreturntype.fragment.PickReturnTypeFragment
import com.dornero.features.returns.returns.ui.pickuppointschedule.fragment.PickupPointScheduleDialogFragment
import com.dornero.features.returns.returns.ui.pickuppointselection.fragment.PickupPointSelectionFragment
import com.dornero.features.returns.returns.ui.returnpreview.fragment.ReturnPreviewFragment
import com.dornero.features.returns.returns.ui.returnreason.fragment.ReturnReasonFragment
import com.dornero.features.returns.returns.ui.sendmessage.fragment.SendMessageFragment
import com.garrinia.utils.ResourceStrings

/**
 * [ToolbarManager] implementation choosing the toolbar state for each return screen.
 *
 * @property operationName Operation name, used as the default title.
 */
internal class ToolbarManagerImpl(private val operationName: String) : ToolbarManager {

    /**
     * The branches are checked from top to bottom and the first matching type wins, so a fragment
     * that subclasses two listed types gets the earlier branch. PickReturnTypeFragment and
     * PickupPointScheduleDialogFragment share the same selection-header string. For example, a
     * MessageSentFragment yields the form-header title, a hidden indicator and the gray arrow
     * drawable, which stays set even though it is not shown. A new screen without its own branch
     * silently falls into else and shows the operation name, so add a branch above else when it
     * needs a different title or icon.
     */
    override fun createToolbar(fragment: Fragment, context: Context) =
        when (fragment) {
            is ModifyReturnFragment ->
                ToolbarState(
                    title = operationName,
                    homeAsUpIndicator = R.drawable.ic_arrow_gray
                )
            is PickOptionFragment ->
                ToolbarState(
                    title = operationName,
                    homeAsUpIndicator = R.drawable.ic_arrow_gray
                )
            is PickReturnTypeFragment ->
                ToolbarState(
                    title = ResourceStrings.getStringById(
                        R.string.mobile_postsales_returns_label_selection_header_label,
                        context
                    ),
                    homeAsUpIndicator = R.drawable.ic_arrow_gray
                )
            is PickupPointSelectionFragment ->
                ToolbarState(
                    title = ResourceStrings.getStringById(
                        R.string.mobile_postsales_returns_pickup_selection_header_label,
                        context
                    ),
                    homeAsUpIndicator = R.drawable.ic_arrow_gray
                )
            is PickupPointScheduleDialogFragment ->
                ToolbarState(
                    title = ResourceStrings.getStringById(
                        R.string.mobile_postsales_returns_label_selection_header_label,
                        context
                    ),
                    homeAsUpIndicator = R.drawable.ic_arrow_gray
                )
            is AddItemsFragment ->
                ToolbarState(
                    title = ResourceStrings.getStringById(
                        R.string.mobile_postsales_returns_return_update_header,
                        context
                    ),
                    homeAsUpIndicator = R.drawable.ic_arrow_gray
                )
            is ReturnReasonFragment ->
                ToolbarState(
                    title = ResourceStrings.getStringById(
                        R.string.mobile_postsales_returns_motif_header_label,
                        context
                    ),
                    homeAsUpIndicator = R.drawable.ic_arrow_gray
                )
            is AddressBookFragment ->
                ToolbarState(
                    title = ResourceStrings.getStringById(
                        R.string.mobile_postsales_returns_send_documents_header_label,
                        context
                    ),
                    homeAsUpIndicator = R.drawable.ic_arrow_gray
                )
            is SendMessageFragment ->
                ToolbarState(
                    title = ResourceStrings.getStringById(
                        R.string.mobile_postsales_returns_return_update_edit_title,
                        context
                    ),
                    homeAsUpIndicator = R.drawable.ic_arrow_gray
                )
            is ReturnPreviewFragment ->
                ToolbarState(
                    title = ResourceStrings.getStringById(
                        R.string.mobile_postsales_returns_confirmation_header_label,
                        context
                    ),
                    homeAsUpIndicator = R.drawable.ic_clear_material
                )
            is MessageSentFragment ->
                ToolbarState(
                    title = ResourceStrings.getStringById(
                        R.string.mobile_postsales_returns_srm_form_header_label,
                        context
                    ),
                    showHomeAsUpIndicator = false,
                    homeAsUpIndicator = R.drawable.ic_arrow_gray
                )
            else ->
                ToolbarState(
                    title = operationName,
                    homeAsUpIndicator = R.drawable.ic_arrow_gray
                )
        }
}
