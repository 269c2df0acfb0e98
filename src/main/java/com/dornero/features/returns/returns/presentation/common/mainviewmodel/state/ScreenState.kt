/*
 * Models what a screen shows: its initial state, success, navigation away from a fragment, a
 * failure, or loaded content. Failure and Loaded are nested sealed classes, so code can match a
 * whole group or one specific case. Each Failure keeps the exception that caused it.
 */
package com.dornero.features.returns.returns.presentation.common.mainviewmodel.state

import androidx.fragment.app.Fragment
import com.dornero.features.returns.returns.presentation.common.model.PickupPointListItem.PickupPointPresentation
import com.dornero.features.returns.returns.presentation.common.model.ReturnDocumentPresentation

sealed class ScreenState {
    object Initial : ScreenState()
    /**
     * A class with no fields, so every instance is distinct and equality compares identity.
     */
    class Success : ScreenState()
    class FragmentNavigation(
        val fromFragment: Fragment
        ) : ScreenState()

    /**
     * Only NetworkFailure and GenericFailure extend this, and both pass their exception straight
     * up.
     */
    sealed class Failure(
        val exception: Exception
    ) : ScreenState() {
        class NetworkFailure(
            exception: Exception
        ) : Failure(exception)

        class GenericFailure(
            exception: Exception
        ) : Failure(exception)
    }

    /**
     * Loading and Idle sit here alongside the two cases that carry data.
     */
    sealed class Loaded : ScreenState() {
        object Loading : Loaded()
        object Idle : Loaded()

        class PickupPointsLoaded(
            val pickupPointList: List<PickupPointPresentation>
        ) : Loaded()

        class DocumentLoaded(
            val returnDocumentPresentation: ReturnDocumentPresentation
        ) : Loaded()
    }
}
