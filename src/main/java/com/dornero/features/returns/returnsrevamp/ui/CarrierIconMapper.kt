/*
 * Picks the drawable for a carrier from its code and falls back to the pickup point icon.
 */
package com.dornero.features.returns.returnsrevamp.ui

import androidx.annotation.DrawableRes
import com.dornero.features.returns.returns.ui.R

object CarrierIconMapper {

    @DrawableRes
    fun getCarrierDrawable(carrierId: String?): Int {
        // Kept when the id is null, blank or matches no CarrierType, so for example "XYZ" returns
        // ic_pickup_point.
        var drawable = R.drawable.ic_pickup_point
        if (!carrierId.isNullOrBlank()) {
            CarrierType.findIconRes(carrierId)?.let { drawable = it }
        }
        return drawable
    }

    /**
     * Matching is exact and case-sensitive, so "col" does not find COLLISSIMO; each code appears
     * once, so at most one entry can match.
     */
    private enum class CarrierType(private val code: String, @DrawableRes private val iconRes: Int) {
        COLLISSIMO("COL", R.drawable.ic_colissimo),
        MONDIAL_RELAY("MRL", R.drawable.ic_mondial_relay),
        RELAY_COLIS("RCL", R.drawable.ic_relais_colis),
        CORREOS("COR", R.drawable.ic_correos),
        POSTE_ITALIENE("PIT", R.drawable.ic_poste_italiane),
        ASM("ASM", R.drawable.ic_asm),
        MRW("MRW", R.drawable.ic_mrw),
        BPOST("BPO", R.drawable.ic_bpost);

        companion object {
            // Icon of the carrier whose code matches, or null when the code is unknown
            fun findIconRes(carrierId: String): Int? =
                values().firstOrNull { it.code == carrierId }?.iconRes
        }
    }
}
