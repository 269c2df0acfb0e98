/*
 * Describes the modify-my-return screen as having nothing to show, as content holding one boolean
 * that defaults to false, or as a wrapped notification to display.
 */
package com.dornero.features.returns.returnsrevamp.presentation.modifymyreturn.state

import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.Notification as NotificationState

sealed class ModifyMyReturnUiState {
    object Empty : ModifyMyReturnUiState()

    class Content(
        val value: Boolean = false,
    ) : ModifyMyReturnUiState()
    class Notification(
        val notification: NotificationState,
    ) : ModifyMyReturnUiState()
}
