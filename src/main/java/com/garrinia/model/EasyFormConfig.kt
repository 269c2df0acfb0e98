/*
 * Wraps one mutable form configuration in a single holder object.
 */
package com.garrinia.model

data class EasyFormConfig(var formConfig: FormConfig)
