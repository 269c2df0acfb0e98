/*
 * Turns the cart timer's remaining-seconds LiveData into TimerState values, using startTime to
 * mark that a countdown is running.
 */
package com.dornero.orderpipe.common.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.garrinia.ui.cart.CartTimer

internal class TimerStatusProvider {
    val status: LiveData<TimerState> =
        Transformations.map(CartTimer.CartTimerState.remainingSecondsLiveData) { remaining ->
            toStatus(remaining)
        }

    private var startTime = 0L

    fun toStatus(remaining: Long?): TimerState =
        when {
            remaining == null -> null
            startTime == 0L && remaining > 0 -> {
                startTime = remaining
                TimerState.Started(remaining)
            }
            remaining > 0 -> TimerState.Progress(remaining)
            // Resetting startTime lets a later positive value start a new countdown; e.g. 30, 29,
            // 0 gives Started(30), Progress(29), Finished.
            startTime > 0L && remaining == 0L -> {
                startTime = 0
                TimerState.Finished
            }
            else -> TimerState.Idle
        } ?: TimerState.Idle
}
