package com.dornero.features.returns.returns.ui.common.di

import javax.inject.Scope

/**
 * Dagger scope of one return flow: what it marks is made once per return-order component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerReturnFlow
