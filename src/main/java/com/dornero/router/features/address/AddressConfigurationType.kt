package com.dornero.router.features.address

/**
 * Where the address screens are opened from; parcelled by name.
 */
enum class AddressConfigurationType {
    ACCOUNT,
    BILLING,
    CHECKOUT,
    POST_SALES
}
