/*
 * Address value that adds three Boolean flags (isActive, isLastDeliveryAddres,
 * isLastInvoiceAddress) and writes equality, hash and text form by hand over all seventeen
 * properties. Equality requires every property, flags included, to match. The hash folds the same
 * properties in the same order, so equal instances hash alike. Because the type check demands
 * EnrichAddress, an instance never equals an Address2 that holds identical address fields.
 */
package com.dornero.features.returns.returns.domain.model

class EnrichAddress(
    val isActive: Boolean,
    val isLastDeliveryAddres: Boolean,
    val isLastInvoiceAddress: Boolean,
    val addressName: String,
    val firstName: String,
    val lastName: String,
    val companyName: String,
    val digiCode: String,
    val floor: Int,
    val addressId: Long,
    val address1: String,
    val address2: String,
    val address3: String,
    val zipCode: String,
    val phoneNumber: String,
    val email: String,
    val city: String
) {
    /**
     * The flags are compared first, then the address fields in constructor order, and the first
     * difference returns false. A new property must be added both here and in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnrichAddress) return false

        if (isActive != other.isActive) return false
        if (isLastDeliveryAddres != other.isLastDeliveryAddres) return false
        if (isLastInvoiceAddress != other.isLastInvoiceAddress) return false
        if (addressName != other.addressName) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (companyName != other.companyName) return false
        if (digiCode != other.digiCode) return false
        if (floor != other.floor) return false
        if (addressId != other.addressId) return false
        if (address1 != other.address1) return false
        if (address2 != other.address2) return false
        if (address3 != other.address3) return false
        if (zipCode != other.zipCode) return false
        if (phoneNumber != other.phoneNumber) return false
        if (email != other.email) return false
        if (city != other.city) return false

        return true
    }

    override fun hashCode(): Int {
        // Booleans hash as 1/0
        var result = if (isActive) 1 else 0
        // The flags seed the hash. With isActive true and both other flags false, result is 1,
        // then 31, then 961 before addressName is folded in.
        result = 31 * result + (if (isLastDeliveryAddres) 1 else 0)
        result = 31 * result + (if (isLastInvoiceAddress) 1 else 0)
        result = 31 * result + addressName.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + companyName.hashCode()
        result = 31 * result + digiCode.hashCode()
        result = 31 * result + floor
        // addressId uses Long.hashCode, which folds the upper 32 bits into the lower ones.
        // Non-negative ids that fit in an Int, such as 42, therefore contribute their own value.
        result = 31 * result + addressId.hashCode()
        result = 31 * result + address1.hashCode()
        result = 31 * result + address2.hashCode()
        result = 31 * result + address3.hashCode()
        result = 31 * result + zipCode.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + city.hashCode()
        return result
    }

    override fun toString(): String {
        return "EnrichAddress(" +
            "isActive=$isActive, " +
            "isLastDeliveryAddres=$isLastDeliveryAddres, " +
            "isLastInvoiceAddress=$isLastInvoiceAddress, " +
            "addressName=$addressName, " +
            "firstName=$firstName, " +
            "lastName=$lastName, " +
            "companyName=$companyName, " +
            "digiCode=$digiCode, " +
            "floor=$floor, addressId=$addressId, " +
            "address1=$address1, " +
            "address2=$address2, " +
            "address3=$address3, " +
            "zipCode=$zipCode, " +
            "phoneNumber=$phoneNumber, " +
            "email=$email, " +
            "city=$city" +
            ")"
    }
}
