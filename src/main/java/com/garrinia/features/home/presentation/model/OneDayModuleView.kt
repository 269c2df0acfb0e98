/*
 * Module view that forwards the BannerModuleData members to a wrapped delegate and reads its
 * header from that same delegate.
 */
package com.garrinia.features.home.presentation.model

class OneDayModuleView(
    val moduleDelegate: BannerModuleDelegate<SaleBannerView>
) : ModuleView(), BannerModuleData<SaleBannerView> by moduleDelegate {
    override val header: ModuleHeaderView?
        get() = moduleDelegate.header

    /**
     * Equality and hashing rest solely on the delegate, so two instances match exactly when their
     * delegates are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneDayModuleView) return false
        if (moduleDelegate != other.moduleDelegate) return false
        return true
    }

    override fun hashCode(): Int {
        return moduleDelegate.hashCode()
    }

    override fun toString(): String {
        return "OneDayModuleView(moduleDelegate=$moduleDelegate)"
    }
}
