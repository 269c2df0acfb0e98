/*
 * A form field whose string value can be read and replaced.
 */
package com.garrinia.features.userengagement.registration.presentation.model

interface Valuable {

    var value: String
}
