/*
 * A parcelable parameter with an optional address and a main-address flag.
 */
package com.dornero.features.address.editing.ui.common

import com.dornero.vpcore.route.link.ParcelableParameter

interface AddressFormFragmentParameter : ParcelableParameter {
  val address: AddressFormParameter?

  fun isMainAddress(): Boolean
}
