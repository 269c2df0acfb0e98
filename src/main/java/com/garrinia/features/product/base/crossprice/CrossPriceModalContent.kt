package com.garrinia.features.product.base.crossprice

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents the custom modal content of the cross price modal.
 * @property title title of the modal
 * @property content content text or url displayed in the modal
 * @property actionButtonLabel text displayed in the action button of the modal
 */
@Parcelize
data class CrossPriceModalContent(
    val title: String?,
    val content: String?,
    val actionButtonLabel: String?
) : Parcelable
