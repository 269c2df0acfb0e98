/*
 * Base for the success and error results; its empty companion object can host extensions.
 */
package com.garrinia.features.home.presentation.singlehome

abstract class Result {
    companion object
}
