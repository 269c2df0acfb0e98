/*
 * Fetches a ViewModel scoped to an activity or a fragment, built by the given factory or, when it
 * is null, by the provider's default factory; the reified overloads take the class from the type
 * argument.
 */
@file:JvmName("ViewModelExtensionsKt")

package com.garrinia.core.utils.kotlinx.android.arch.lifecycle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The provider returns the instance already made for this owner and class, if there is one.
 */
fun <T : ViewModel?> FragmentActivity.activityViewModel(modelClass: Class<T>, factory: ViewModelProvider.Factory? = null): T =
    (factory
        ?.let { ViewModelProvider(this, it) }
        ?: ViewModelProvider(this))
        .get(modelClass)

fun <T : ViewModel?> Fragment.fragmentViewModel(modelClass: Class<T>, factory: ViewModelProvider.Factory?): T =
    (factory
        ?.let { ViewModelProvider(this, it) }
        ?: ViewModelProvider(this))
        .get(modelClass)

inline fun <reified T : ViewModel?> FragmentActivity.activityViewModel(factory: ViewModelProvider.Factory?): T =
    activityViewModel(T::class.java, factory)

inline fun <reified T : ViewModel?> Fragment.fragmentViewModel(factory: ViewModelProvider.Factory?): T =
    fragmentViewModel(T::class.java, factory)
