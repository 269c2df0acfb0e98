/*
 * Three exclusive form states: hidden, failed with a throwable, or visible with field text, button
 * text and url.
 */
package com.garrinia.features.home.domain.model

sealed class FormState {
    object Hidden : FormState()
    data class Error(val throwable: Throwable) : FormState()
    data class Visible(val fieldText: String, val buttonText: String, val url: String) :
        FormState()
}
