/*
 * A paginated catalog list runs as a state machine: each action goes through transition, which
 * picks the next CatalogState from the current one and may emit effects through a callback.
 * CatalogData keeps the current state and runs transition on every dispatch. It tells
 * stateListener about changed states, or about any NoopAction. It hands effects to a single-thread
 * executor, which pushes them onto a subject that subscribers read on mainScheduler. LoadPage
 * effects request page loads, and NewPage and PageError are the actions that carry a page result
 * back into the machine.
 */
package com.dornero.catalog.presentation

import com.dornero.catalog.ui.adapter.products.CatalogItem
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.Executors

object CatalogContract2 {
    sealed class PaginatorAction {
        object RefreshAction : PaginatorAction()
        object ResetAction : PaginatorAction()
        object NextPageAction : PaginatorAction()
        data class PageError(val error: Throwable) : PaginatorAction()
        /**
         * In LoadingState and Refresh, total decides the next state: items.size below total gives
         * Data, otherwise FullData.
         */
        data class NewPage(val pageNumber: Int, val items: List<CatalogItem>, val total: Int) :
            PaginatorAction()

        object NoopAction : PaginatorAction()
    }

    /**
     * Effects are not returned by transition; they are passed to its callback while the new state
     * is being chosen.
     */
    sealed class PaginatorEffect {
        /**
         * Refresh and reset ask for page 0; a next-page request asks for pageCount + 1.
         */
        data class LoadPage(val currentPage: Int) : PaginatorEffect()
        data class ErrorEvent(val error: Throwable) : PaginatorEffect()
        data class Completed(val currentPage: Int) : PaginatorEffect()
    }

    /**
     * Data, NewPageProgress, Refresh and FullData all carry the last loaded page number, the
     * accumulated items and the total.
     */
    sealed class CatalogState {
        object IdleState : CatalogState()
        object LoadingState : CatalogState()
        data class Data(val pageCount: Int, val data: List<CatalogItem>, val total: Int) :
            CatalogState()

        data class NewPageProgress(val pageCount: Int, val data: List<CatalogItem>, val total: Int) :
            CatalogState()

        data class Refresh(val pageCount: Int, val data: List<CatalogItem>, val total: Int) :
            CatalogState()

        data class FullData(val pageCount: Int, val data: List<CatalogItem>, val total: Int) :
            CatalogState()

        data class EmptyError(val error: Throwable) : CatalogState()
    }

    /**
     * Only the callback has side effects. Any action and state pair not handled below returns the
     * state unchanged.
     */
    private fun transition(
        action: PaginatorAction,
        state: CatalogState,
        function: (sideEffect: PaginatorEffect) -> Unit
    ): CatalogState {
        var newState = state

        when (action) {
            is PaginatorAction.RefreshAction -> {
                // LoadPage(0) is emitted for every refresh, even from LoadingState or Refresh,
                // where the state itself stays the same.
                function.invoke(PaginatorEffect.LoadPage(0))
                when (state) {
                    is CatalogState.IdleState -> {
                        newState = CatalogState.LoadingState
                    }
                    is CatalogState.EmptyError -> {
                        newState = CatalogState.LoadingState
                    }
                    is CatalogState.Data -> {
                        // Refresh keeps the loaded items visible while page 0 reloads.
                        newState = CatalogState.Refresh(state.pageCount, state.data, state.total)
                    }
                    is CatalogState.NewPageProgress -> {
                        newState = CatalogState.Refresh(state.pageCount, state.data, state.total)
                    }
                    is CatalogState.Refresh -> Unit
                    is CatalogState.LoadingState -> Unit
                    is CatalogState.FullData -> {
                        newState = CatalogState.Refresh(state.pageCount, state.data, state.total)
                    }
                }
            }
            is PaginatorAction.ResetAction -> {
                // Reset discards loaded items: every state except LoadingState moves to
                // LoadingState.
                function.invoke(PaginatorEffect.LoadPage(0))
                when (state) {
                    is CatalogState.IdleState -> newState = CatalogState.LoadingState
                    is CatalogState.EmptyError -> newState = CatalogState.LoadingState
                    is CatalogState.Data -> newState = CatalogState.LoadingState
                    is CatalogState.Refresh -> newState = CatalogState.LoadingState
                    is CatalogState.NewPageProgress -> newState = CatalogState.LoadingState
                    is CatalogState.LoadingState -> {
                        Unit
                    }
                    is CatalogState.FullData -> {
                        newState = CatalogState.LoadingState
                    }
                }
            }
            is PaginatorAction.NextPageAction -> {
                // Only Data can start a next page. In NewPageProgress, FullData and other states
                // the action is ignored, so no duplicate LoadPage is emitted while a page is
                // loading.
                when (state) {
                    is CatalogState.Data -> {
                        // Example: pageCount 2 emits LoadPage(3), and pageCount stays 2 until the
                        // page arrives.
                        function.invoke(PaginatorEffect.LoadPage(state.pageCount + 1))
                        newState = CatalogState.NewPageProgress(state.pageCount, state.data, state.total)
                    }
                    else -> Unit
                }
            }
            is PaginatorAction.NewPage -> {
                when (state) {
                    is CatalogState.LoadingState -> {
                        // An empty first page goes back to IdleState rather than to an empty Data.
                        if (action.items.isEmpty())
                            newState = CatalogState.IdleState
                        else {
                            // Example: 20 items with total 50 gives Data(0, ...); 50 items with
                            // total 50 gives FullData.
                            if (action.items.size < action.total)
                                newState = CatalogState.Data(0, action.items, action.total)
                            else
                                newState = CatalogState.FullData(0, action.items, action.total)
                        }

                    }
                    is CatalogState.Refresh -> {
                        // A refreshed first page replaces the old items entirely and resets
                        // pageCount to 0.
                        if (action.items.isEmpty())
                            newState = CatalogState.IdleState
                        else {
                            if (action.items.size < action.total)
                                newState = CatalogState.Data(0, action.items, action.total)
                            else
                                newState = CatalogState.FullData(0, action.items, action.total)
                        }
                    }
                    is CatalogState.NewPageProgress -> {
                        // An empty next page is treated as the end of the list.
                        if (action.items.isEmpty()) {
                            newState = CatalogState.FullData(state.pageCount, state.data, state.total)
                        } else {
                            val newData = state.data + action.items
                            // Example: 20 held, total 50, 20 new gives 40 < 50, so Data with
                            // pageCount + 1.
                            if (newData.size < state.total) {
                                newState = CatalogState.Data(state.pageCount + 1, newData, state.total)
                            } else {
                                // When the count exactly reaches total, Completed(0) is emitted
                                // and the state stays NewPageProgress under action.pageNumber, so
                                // later NextPageActions are ignored.
                                if (newData.size == state.total) {
                                    function.invoke(PaginatorEffect.Completed(currentPage = 0))
                                    newState = CatalogState.NewPageProgress(action.pageNumber, newData, state.total)
                                } else if (newData.size < (state.total + action.total)) {
                                    newState = CatalogState.Data(action.pageNumber, newData, action.total)
                                } else {
                                    newState = CatalogState.FullData(state.pageCount, newData, action.total)
                                }
                            }
                        }
                    }
                    else -> Unit
                }
            }
            is PaginatorAction.PageError -> {
                when (state) {
                    is CatalogState.LoadingState -> {
                        // A failed first load has no items to show, so it becomes EmptyError and
                        // emits no effect.
                        newState = CatalogState.EmptyError(action.error)
                    }
                    is CatalogState.Refresh -> {
                        // A failed refresh keeps the old items and returns to Data, even if they
                        // were FullData before; the error goes out as an ErrorEvent.
                        function.invoke(PaginatorEffect.ErrorEvent(action.error))
                        newState = CatalogState.Data(state.pageCount, state.data, state.total)
                    }
                    is CatalogState.NewPageProgress -> {
                        function.invoke(PaginatorEffect.ErrorEvent(action.error))
                        newState = CatalogState.Data(state.pageCount, state.data, state.total)

                    }
                    else -> Unit
                }
            }
            is PaginatorAction.NoopAction -> newState = state
        }
        return newState
    }

    class CatalogData(
        mainScheduler: Scheduler,
    ) {

        /**
         * The state starts idle and changes only through dispatch.
         */
        var state: CatalogState = CatalogState.IdleState
        /**
         * Setting a listener immediately replays the current state to it.
         */
        var stateListener: (state: CatalogState) -> Unit = {}
            set(value) {
                field = value
                field.invoke(state)
            }

        /**
         * Effects are handed over one at a time, in the order they were submitted, on a thread
         * other than the caller's.
         */
        private val executor = Executors.newSingleThreadExecutor()
        private val sideEffects = PublishSubject.create<PaginatorEffect>()
        /**
         * hide stops subscribers from casting back to the subject. Because it is a PublishSubject,
         * a subscriber only sees effects emitted after it subscribes.
         */
        val sideEffectStream: Observable<PaginatorEffect> =
            sideEffects.hide()
                .observeOn(mainScheduler)

        fun dispatch(action: PaginatorAction) {
            Timber.d("Action: ${action.javaClass}")
            // Effects are submitted asynchronously, so a subscriber may receive them after
            // dispatch has returned and the listener has run.
            val newState: CatalogState = transition(action, state) { sideEffect ->
                executor.submit {
                    sideEffects.onNext(sideEffect)
                }
            }
            Timber.d("New state: ${newState.javaClass}")
            // NoopAction always re-sends the current state. Other actions notify only when the
            // state differs by equals; data states with equal fields count as unchanged.
            when (action) {
                is PaginatorAction.NoopAction -> stateListener(newState)
                else -> {
                    if (state != newState) {
                        state = newState
                        stateListener.invoke(state)
                    }
                }
            }
        }
    }
}
