package com.dornero.orderpipe.common.view

/**
 * Idle covers both a missing value and zero remaining time with no countdown started.
 */
internal sealed class TimerState {
    /**
     * The timer is in unknown state and should be hide.
     */
    object Idle : TimerState()

    /**
     * The expiration timer has been started.
     * This state holds the initial countdown time.
     */
    data class Started(val expirationTime: Long) : TimerState()

    /**
     * The timer is in progress.
     * This state holds the current countdown time.
     *
     * @param currentTime The remaining time.
     */
    data class Progress(val currentTime: Long) : TimerState()

    /**
     * The expiration timer is finished.
     */
    object Finished : TimerState()
}
