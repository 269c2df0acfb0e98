/*
 * Holds the immutable UI state of a multi-step form: the loading flag, the current page index, the
 * form model and an error. The companion helpers build each new state by copying rather than
 * mutating. The derived properties are computed once at construction, except `previousStepTitle`.
 */
package com.garrinia.features.userengagement.registration.presentation

import com.garrinia.features.userengagement.registration.presentation.model.PageModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.StepFormModel

internal data class StepFormState(
        val isLoading: Boolean = false,
        val currentStepIndex: Int = 0,
        val stepFormModel: StepFormModel? = null,
        val throwable: Throwable? = null
) {

    companion object {
        /**
         * Keeps step and model but clears any error; with no prior state, starts a fresh loading
         * state at step 0.
         */
        fun withLoading(stepFormState: StepFormState?): StepFormState = stepFormState?.copy(isLoading = true, throwable = null)
                ?: StepFormState(isLoading = true)

        fun withError(stepFormState: StepFormState?, throwable: Throwable): StepFormState = stepFormState?.copy(throwable = throwable, isLoading = false)
                ?: StepFormState(throwable = throwable)

        /**
         * Writes the message into the page's `pageResult` and into `previousPageResult` of every
         * subtitle field on that page.
         */
        fun withStepMessage(pageModel: PageModel, message: String?): PageModel {
            return pageModel.copy(pageResult = message,
                    fields = pageModel.fields.map {
                        if (it is RegistrationFieldModel.SubtitleFieldModel) {
                            it.copy(previousPageResult = message)
                        } else {
                            it
                        }
                    }
            )
        }

        /**
         * Only the page at `index` changes; an out-of-range index leaves every page as it was.
         */
        fun withMessageAt(stepFormModel: StepFormModel, message: String?, index: Int): StepFormModel {
            return stepFormModel.copy(pages = stepFormModel.pages.mapIndexed { i, pageModel ->
                if (i == index) {
                    withStepMessage(pageModel, message)
                } else {
                    pageModel
                }
            })
        }

        /**
         * The result is never loading and has no error; a null model stays null.
         */
        fun createFor(stepIndex: Int = 0, stepFormModel: StepFormModel?, message: String? = null): StepFormState {
            return StepFormState(
                    currentStepIndex = stepIndex,
                    stepFormModel = stepFormModel?.let { withMessageAt(it, message, stepIndex) })
        }
    }

    /**
     * With 3 pages the last step is index 2; with no model, null never equals the index, so this
     * is false.
     */
    val isLastStep: Boolean = stepFormModel?.pageCount?.minus(1) == currentStepIndex

    val isFirstStep: Boolean = currentStepIndex == 0

    val stepCount: Int = stepFormModel?.pageCount ?: 0

    /**
     * The index must be within `pages`, since `get` throws otherwise.
     */
    val currentStepTitle: String = stepFormModel?.pages?.get(currentStepIndex)?.stepName ?: ""

    /**
     * Lazy, so `get(currentStepIndex - 1)` runs only when read; on the first step it would be
     * index -1.
     */
    val previousStepTitle: String? by lazy {
        stepFormModel?.pages?.get(currentStepIndex - 1)?.pageResult
    }

    /**
     * True when the last page holds any sponsorship field; false with no model or no pages.
     */
    val hasFieldErrors: Boolean = stepFormModel?.pages?.lastOrNull()?.fields?.filterIsInstance<RegistrationFieldModel.SponsorshipFieldModel>()?.isNotEmpty()
            ?: false
}
