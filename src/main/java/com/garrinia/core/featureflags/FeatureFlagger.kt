/*
 * Turns an interface of annotated methods into feature-flag values backed by Firebase Remote
 * Config. createProxy sends each call to handleInvocation, which uses the FeatureFlag default for
 * work-in-progress flags and otherwise fetchFlagValue. fetchFlagValue records the flag's default
 * in the shared overrides map and pushes the map as Remote Config defaults before reading.
 * fetchConfig pulls remote values, and the Remote Config instance is built lazily by whichever
 * path runs first.
 */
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

    /**
     * Flag name to default string, growing as flags are read and never cleared, so each defaults
     * push carries every flag seen so far.
     */
    private val overrides: MutableMap<String, Any> = HashMap()

    fun <T> createProxy(clazz: Class<T>): T {
        // Each interface method call is routed to handleInvocation; equals, hashCode and toString
        // are answered from the proxy's identity.
        return Proxy.newProxyInstance(clazz.classLoader, arrayOf<Class<*>>(clazz)
        ) { proxy, method, args ->
            if (method.declaringClass == Any::class.java) when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                else -> clazz.name + "@" + Integer.toHexString(System.identityHashCode(proxy))
            } else handleInvocation(method)
        } as T
    }

    /**
     * 3600 seconds, used as both minimum fetch interval and fetch timeout.
     */
    private val fetchIntervalSeconds = TimeUnit.HOURS.toSeconds(1)

    private val firebaseRemoteConfig: FirebaseRemoteConfig by lazy {
        val firebaseConfig = FirebaseRemoteConfig.getInstance()

        // Applied asynchronously; the instance is returned without waiting.
        firebaseConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(fetchIntervalSeconds)
                .setFetchTimeoutInSeconds(fetchIntervalSeconds)
                .build()
        )

        firebaseConfig
    }

    /**
     * Asynchronous; proxy calls made before activation see defaults or earlier values.
     */
    fun fetchConfig() {
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { onFetchComplete(it) }
    }

    private fun onFetchComplete(task: Task<*>) {
        if (task.isSuccessful) Timber.d("RemoteConfig Fetch Succeeded") else Timber.e(task.exception, "RemoteConfig Fetch Failed")
    }

    private fun handleInvocation(method: Method): Any {
        // Every proxied method must carry FeatureFlag; without it the cast fails and the
        // call throws.
        val featureToggleAnnotation: FeatureFlag = method.annotations.firstOrNull { it is FeatureFlag } as FeatureFlag
        val abTestAnnotation: FeatureToggle? = method.annotations.firstOrNull { it is FeatureToggle } as FeatureToggle?

        return if (featureToggleAnnotation.workInProgress) parseDefaultValue(method.returnType, featureToggleAnnotation.defaultValue)
        else fetchFlagValue(method.returnType, featureToggleAnnotation)
    }

    private fun fetchFlagValue(returnType: Class<*>, remoteFeatureFlag: FeatureFlag) = run {
        overrides[remoteFeatureFlag.flagName] = remoteFeatureFlag.defaultValue
        // A copy is passed so later additions to overrides don't change the map given to the async
        // call.
        firebaseRemoteConfig.setDefaultsAsync(HashMap<String, Any>(overrides))

        val remoteValue = firebaseRemoteConfig.getValue(remoteFeatureFlag.flagName)
        // Static source means no fetched or default value exists for the key yet, so primitives
        // and String fall back to the parsed annotation default.
        if (remoteValue.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC &&
            (returnType.isPrimitive || returnType == String::class.java)) {
            parseDefaultValue(returnType, remoteFeatureFlag.defaultValue)
        } else when (returnType) {
            Boolean::class.javaPrimitiveType -> firebaseRemoteConfig.getBoolean(remoteFeatureFlag.flagName)
            String::class.java -> firebaseRemoteConfig.getString(remoteFeatureFlag.flagName)
            Long::class.javaPrimitiveType -> firebaseRemoteConfig.getLong(remoteFeatureFlag.flagName)
            Double::class.javaPrimitiveType -> firebaseRemoteConfig.getDouble(remoteFeatureFlag.flagName)
            else -> firebaseRemoteConfig.getValue(remoteFeatureFlag.flagName)
        }
    }

    /**
     * Example: boolean with "true" gives true, with "yes" false; long with "abc" throws
     * NumberFormatException; other types get the string.
     */
    private fun parseDefaultValue(returnType: Class<*>, defaultValue: String) = when (returnType) {
        Boolean::class.javaPrimitiveType -> defaultValue.toBoolean()
        Long::class.javaPrimitiveType -> defaultValue.toLong()
        Double::class.javaPrimitiveType -> defaultValue.toDouble()
        else -> defaultValue
    }
}
