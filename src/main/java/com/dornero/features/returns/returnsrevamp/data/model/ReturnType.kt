/*
 * Return variants with numeric subject codes; none overrides the label, so every variant is
 * labelled "Return".
 */
package com.dornero.features.returns.returnsrevamp.data.model

enum class ReturnType(val code: Int, val label: String = "Return") {
    RETURN_DEFAULT(3031),
    RETURN_BULKY(3041),
    RETURN_NEGATIVE(3042),
    RETURN_NOT_ELIGIBLE(3043),
    RETURN_NOT_MODIFIABLE(3044),
    RETURN_ELIGIBLE(3045);
}
