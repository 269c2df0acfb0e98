/*
 * Holds one rule: a message string resource, its regex compiled once at construction, and a
 * mutable match state.
 */
package com.dornero.kawaui.atom.textinput.regex.model

import androidx.annotation.StringRes
import java.util.regex.Pattern

data class RegexModel(
    @StringRes val message: Int,
    val regex: String,
    val pattern: Pattern = Pattern.compile(regex),
    var state: RegexMatchState = RegexMatchState.IDLE
)
