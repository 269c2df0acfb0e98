package com.garrinia.features.gdpr.adotmob

/**
 * The three outcomes the Adot dialog reacts to, one for each button.
 */
sealed class AdotmobState {
    object AcceptState : AdotmobState()
    object CustomizeState : AdotmobState()
    object NavigateToAccountState : AdotmobState()
}
