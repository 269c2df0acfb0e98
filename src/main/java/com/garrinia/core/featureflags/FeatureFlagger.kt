package com.garrinia.core.featureflags

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import timber.log.Timber

@Suppress("UNCHECKED_CAST")
object FeatureFlagger {

    private val overrides: MutableMap<String, Any> = HashMap()

    fun <T> createProxy(clazz: Class<T>): T {
        // Each interface method call is routed to handleInvocation; arguments and the proxy itself
        // are ignored.
        return Proxy.newProxyInstance(clazz.classLoader, arrayOf<Class<*>>(clazz)
        ) { _, method, _ -> handleInvocation(method) } as T
    }

    /**
     * One hour, used both as the fetch interval and as the fetch timeout setting.
     */
    private val fetchIntervalSeconds = TimeUnit.HOURS.toSeconds(1)

    private val firebaseRemoteConfig: FirebaseRemoteConfig by lazy {
        val firebaseConfig = FirebaseRemoteConfig.getInstance()

        firebaseConfig.x(
            FirebaseRemoteConfigSettings.Builder()
                .e(fetchIntervalSeconds)
                .d(fetchIntervalSeconds)
                .build()
        )

        firebaseConfig
    }

    fun fetchConfig() {
        firebaseRemoteConfig.i().c { onFetchComplete(it) }
    }

    private fun onFetchComplete(task: Task<*>) {
        if (task.t()) Timber.a("RemoteConfig Fetch Succeeded") else Timber.f(task.o(), "RemoteConfig Fetch Failed")
    }

    private fun handleInvocation(method: Method): Any {
        // Every proxied method must carry RemoteFeatureFlag; without it the cast fails and the
        // call throws.
        val featureToggleAnnotation: RemoteFeatureFlag = method.annotations.firstOrNull { it is RemoteFeatureFlag } as RemoteFeatureFlag
        val abTestAnnotation: FeatureToggle? = method.annotations.firstOrNull { it is FeatureToggle } as FeatureToggle?

        return if (featureToggleAnnotation.workInProgress) parseDefaultValue(method.returnType, featureToggleAnnotation.defaultValue)
        else fetchFlagValue(method.returnType, featureToggleAnnotation)
    }

    private fun fetchFlagValue(returnType: Class<*>, remoteFeatureFlag: RemoteFeatureFlag) = run {
        // Each flag read records its default in overrides and pushes the whole map again, so
        // defaults accumulate as flags are first read.
        overrides[remoteFeatureFlag.flagName] = remoteFeatureFlag.defaultValue
        firebaseRemoteConfig.y(HashMap<String, Any>(overrides))

        when (returnType) {
            Boolean::class.javaPrimitiveType -> firebaseRemoteConfig.j(remoteFeatureFlag.flagName)
            String::class.java -> firebaseRemoteConfig.o(remoteFeatureFlag.flagName)
            Long::class.javaPrimitiveType -> firebaseRemoteConfig.n(remoteFeatureFlag.flagName)
            Double::class.javaPrimitiveType -> firebaseRemoteConfig.k(remoteFeatureFlag.flagName)
            else -> firebaseRemoteConfig.p(remoteFeatureFlag.flagName)
        }
    }

    private fun parseDefaultValue(returnType: Class<*>, defaultValue: String) = when (returnType) {
        Boolean::class.javaPrimitiveType -> defaultValue.toBoolean()
        // A default that does not parse as a number throws here, for example "abc" for a Long
        // flag.
        Long::class.javaPrimitiveType -> defaultValue.toLong()
        Double::class.javaPrimitiveType -> defaultValue.toDouble()
        else -> defaultValue
    }
}
