/*
 * Runs app-wide initializers in one ordered pass after androidx.startup creates them. Each
 * create() only adds the instance to a shared companion set. initializeAll must then be called
 * with the Application: it sorts the set by each entry's priority ordinal, runs every entry, logs
 * each class name, then empties the set. Initializers created after that call wait for the next
 * call.
 */
package com.dornero.vpcore.initialization.app

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber

/**
 * Base class for androidx.startup initializers: each one registers itself when created and
 * [initializeAll] then runs every registered initializer ordered by its priority.
 */
@Suppress("unused")
abstract class BaseInitializer : Initializer<Unit>, AppInitializer {

    companion object {
        private val initializers = mutableSetOf<AppInitializer>()

        fun getInitializers(): MutableSet<AppInitializer> {
            return initializers
        }

        fun initializeAll(app: Application) {
            // sortedBy copies the set into a stable-sorted list, so equal priorities keep
            // insertion order and clearing the set below cannot disturb this pass.
            getInitializers().sortedBy { it.priority.ordinal }.let { initializers ->
                initializers.forEach {
                    // One failing initializer is only logged and does not stop the rest.
                    runCatching {
                        it.initialize(app)
                    }.onFailure { throwable ->
                        Timber.e(throwable)
                    }
                }
                initializers.forEach {
                    Timber.d(it::class.toString())
                }
            }
            getInitializers().clear()
        }
    }

    override fun create(context: Context) {
        registerInitializer(context)
    }

    open fun registerInitializer(context: Context) {
        initializers.add(this@BaseInitializer)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
