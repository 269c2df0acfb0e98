package com.dornero.kawaui.atom.textinput.regex.model

/**
 * Drives the text colour and icon chosen in RegexViewHolder.bind.
 */
enum class RegexMatchState {
    IDLE, // Initial state
    MATCHING, // The regex is matched
    NOT_MATCHING // The regex is not matched
}
