/*
 * Identifies which app variant is running from an Android package name and lets callers branch on
 * that variant. Each sealed group holds singleton objects carrying a package name fragment.
 * fromPackageName returns the variant whose fragment appears anywhere in the given name. on
 * dispatches on the group, and each group's match then dispatches on the singleton within it.
 */
package com.dornero.vpcore.app

sealed class App(val packageName: String) {

    sealed class FlagTypeC(packageName: String) : App(packageName) {

        object DefaultSingleton : FlagTypeC("com.garrinia")

        fun <T> match(all: () -> T): T =
            when (this) {
                DefaultSingleton -> all()
            }
    }

    sealed class BelgiumFlavor(packageName: String) : App(packageName) {

        object VexSingleton : BelgiumFlavor("vex.android")

        fun <T> match(all: () -> T): T =
            when (this) {
                VexSingleton -> all()
            }
    }

    sealed class FlagTypeB(packageName: String) : App(packageName) {

        object EsSingleton : FlagTypeB("com.privalia.privalia")

        object ItSingleton : FlagTypeB("com.privalia.it")

        fun <T> match(es: () -> T, it: () -> T): T =
            when (this) {
                EsSingleton -> es()
                ItSingleton -> it()
            }
    }

    companion object {
        /**
         * The scan goes in this order and the first match wins, so a fragment that contains
         * another must come before it.
         */
        private val APPS =
            listOf(FlagTypeC.DefaultSingleton, BelgiumFlavor.VexSingleton, FlagTypeB.EsSingleton, FlagTypeB.ItSingleton)

        fun fromPackageName(packageName: String): App {
            // The match is a substring test, so "com.privalia.it.debug" contains "com.privalia.it"
            // and resolves to ItSingleton. A name matching no entry throws
            // IllegalArgumentException instead of returning null.
            return APPS.firstOrNull { packageName.contains(it.packageName) }
                ?: throw IllegalArgumentException("Failed to find app for packageName $packageName")
        }
    }

    /**
     * The when is exhaustive over the three sealed groups, so adding a group forces a new branch
     * here.
     */
    fun <T> on(privalia: (FlagTypeB) -> T, dornero: (FlagTypeC) -> T, vex: (BelgiumFlavor) -> T) =
        when (this) {
            is FlagTypeB -> privalia(this)
            is FlagTypeC -> dornero(this)
            is BelgiumFlavor -> vex(this)
        }
}
