@file:JvmName("ActionStateKt")

package com.dornero.features.userengagement.welcome.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Emits [ActionState.Loading] first, then each value as [ActionState.Success],
 * and turns an upstream failure into [ActionState.Error].
 */
public fun <T> Flow<T>.asActionStateFlow(): Flow<ActionState<T>> = this
    .map<T, ActionState<T>> { ActionState.Success(it) }
        .onStart { emit(ActionState.Loading()) }
        .catch { cause -> emit(ActionState.Error(cause)) }
