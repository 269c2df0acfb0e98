/*
 * Formats a remaining duration as whole days, then zero-padded hours, minutes and seconds, so
 * 3,723,000 ms becomes "0j - 01:02:03". Days never wrap, so 40 days shows as 40j.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate

import java.util.concurrent.TimeUnit

fun formatCountdownText(millisUntilFinished: Long): String {
    val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
    val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
    return String.format(
        "%dj - %02d:%02d:%02d",
        days,
        hours,
        minutes,
        seconds
    )
}
