/*
 * Maps a carrier code from pickup point data to that carrier's drawable icon and string label.
 * Each constant pairs a short code with its two resources. The companion lookups scan the
 * constants in order and fall back to generic pickup point resources when no code matches.
 */
package com.garrinia.ui.pup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garrinia.ui.common.R

enum class PickupPointCarrier(
    private val code: String,
    @DrawableRes private val iconRes: Int,
    @StringRes private val labelRes: Int
) {

    COLLISSIMO("COL", R.drawable.ic_colissimo, R.string.checkout_pickup_point_collisimo),
    MONDIAL_RELAY("MRL", R.drawable.ic_mondial_relay, R.string.checkout_pickup_point_mondial_relay),
    RELAY_COLIS("RCL", R.drawable.ic_relais_colis, R.string.checkout_pickup_point_relaycolis),
    CORREOS("COR", R.drawable.ic_correos, R.string.checkout_pickup_point_correos),
    POSTE_ITALIENE("PIT", R.drawable.ic_poste_italiane, R.string.checkout_pickup_point_poste_italiane),
    ASM("ASM", R.drawable.ic_asm, R.string.checkout_pickup_point_asm),
    GLS("GLS", R.drawable.ic_gls, R.string.checkout_pickup_point_gls),
    /**
     * MRW has its own icon but reuses the generic label, so it reads the same as an unknown
     * carrier.
     */
    MRW("MRW", R.drawable.ic_mrw, R.string.checkout_pickup_point_generic),
    BPOST("BPO", R.drawable.ic_bpost, R.string.checkout_pickup_point_bpost);

    companion object {
        /**
         * Matching is exact and case-sensitive: "GLS" gives ic_gls, while "gls", "XYZ" or null
         * match no constant and give ic_pickup_point.
         */
        fun getIconForCode(code: String?): Int = values().find { it.code == code }?.iconRes ?: R.drawable.ic_pickup_point

        /**
         * Uses the same lookup as getIconForCode, so any code that falls back to the generic icon
         * also falls back to the generic label.
         */
        fun getLabelForCode(code: String?): Int = values().find { it.code == code }?.labelRes ?: R.string.checkout_pickup_point_generic
    }
}
